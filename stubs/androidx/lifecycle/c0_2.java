// Stand-in for AndroidX ViewModelStore (called androidx.lifecycle.c0_2 by the code): view models
// by key; the activity clears them when it is destroyed.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class c0_2 {
    public final Map<String, w_2> a = new HashMap<>();
}
