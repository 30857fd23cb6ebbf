/*
 * Checked exception whose message-taking constructors pass the message to b_2.e with the text
 * "Detail message must not be empty"; the deprecated no-argument constructor makes no such call.
 */
package app.model;

import androidx.annotation.RecentlyNonNull;

public class ValidationException extends Exception {
    @Deprecated
    public ValidationException() {
    }

    public ValidationException(@RecentlyNonNull String message) {
        super(message);
        com.google.android.gms.common.internal.b_2.e(message, "Detail message must not be empty");
    }

    public ValidationException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(message, cause);
        com.google.android.gms.common.internal.b_2.e(message, "Detail message must not be empty");
    }
}
