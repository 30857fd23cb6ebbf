// Stand-in for Firebase's data-collection config storage (called w6.a_2 by the code): holds the
// context, the app's persistence key and its event publisher.
package w6;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public final String key;
    public final p6.c_2 publisher;

    public a_2(Context context, String key, p6.c_2 publisher) {
        this.context = context;
        this.key = key;
        this.publisher = publisher;
    }
}
