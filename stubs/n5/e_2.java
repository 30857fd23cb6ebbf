// Stand-in for Play Core's TaskExecutors (called n5.e_2 by the code).
package n5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    /** Posts each runnable to the main looper. */
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
