// Stand-in for AndroidX MutableLiveData (called androidx.lifecycle.s_2 by the code): holds a value
// and tells its observers each new one; an activity's observers go when the activity is destroyed.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class s_2<T> {
    private final List<q_2> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public s_2() {
    }

    /** observe(owner, observer): it gets the current value, if one was set, at once. */
    public void d(Object owner, q_2 observer) {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            if (activity.isDestroyed()) {
                return;
            }
            activity.registerActivityLifecycleCallbacks(new OwnerWatch(observer));
        }
        observers.add(observer);
        if (set) {
            observer.b(value);
        }
    }

    /** setValue: keeps the value and tells every observer. */
    public void i(T value) {
        this.value = value;
        set = true;
        for (q_2 observer : new ArrayList<>(observers)) {
            observer.b(value);
        }
    }

    /** Drops its observer when the owner activity is destroyed. */
    private final class OwnerWatch implements Application.ActivityLifecycleCallbacks {
        private final q_2 observer;

        OwnerWatch(q_2 observer) {
            this.observer = observer;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            observers.remove(observer);
            activity.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }
}
