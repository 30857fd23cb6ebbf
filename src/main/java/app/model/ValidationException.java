package app.model;

import androidx.annotation.RecentlyNonNull;

public class ValidationException extends Exception {
    /**
     * The no-argument form leaves the message null and skips the check the other constructors
     * make.
     */
    @Deprecated
    public ValidationException() {
    }

    public ValidationException(@RecentlyNonNull String str) {
        super(str);
        com.google.android.gms.common.internal.b_2.e(str, "Detail message must not be empty");
    }

    public ValidationException(@RecentlyNonNull String str, @RecentlyNonNull Throwable th) {
        super(str, th);
        com.google.android.gms.common.internal.b_2.e(str, "Detail message must not be empty");
    }
}
