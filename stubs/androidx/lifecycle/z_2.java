// Stand-in for AndroidX ViewModelProvider.KeyedFactory (called androidx.lifecycle.z_2 by the code).
package androidx.lifecycle;

public abstract class z_2 {
    /** create(key, modelClass). */
    public abstract <T extends w_2> T a(String key, Class<T> modelClass);
}
