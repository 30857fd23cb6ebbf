// Stand-in for AndroidX ActivityResultRegistry (the unnamed type of g.h_2.u): gives launchers that
// start an activity for a result under a request code it picks, and hands each result that comes
// back to the callback registered for that code.
package androidx.activity.result;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    /** Request codes start above the 16 bits that code passes by hand. */
    private static final int FIRST_CODE = 0x10000;
    private final Activity activity;
    private final Map<Integer, b_2> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /**
     * register(key, owner, contract, callback). The only contract here is StartActivityForResult
     * (e.c_2): the input is the Intent to start, the result an Instrumentation.ActivityResult.
     */
    public <I> ActivityResultLauncher<I> c(String key, Object owner, Object contract, b_2 callback) {
        int requestCode = FIRST_CODE + callbacks.size();
        callbacks.put(requestCode, callback);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Object options) {
                activity.startActivityForResult((Intent) input, requestCode,
                        options instanceof Bundle ? (Bundle) options : null);
            }
        };
    }

    /** Gives a result to the callback registered for its code; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        b_2 callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.a(new Instrumentation.ActivityResult(resultCode, data));
        return true;
    }
}
