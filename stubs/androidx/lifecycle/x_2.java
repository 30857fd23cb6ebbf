// Stand-in for AndroidX ViewModelProvider.AndroidViewModelFactory (called androidx.lifecycle.x_2 by
// the code): creates view models with the Application when they take it, else with no arguments.
package androidx.lifecycle;

import android.app.Application;

public class x_2 {
    /** The shared instance, set by the code that first needs it. */
    public static x_2 b;
    private final Application application;

    public x_2(Application application) {
        this.application = application;
    }

    /** create(modelClass) through its public (Application) or no-arg constructor. */
    public <T extends w_2> T a(Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException ex) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }
}
