/*
 * Each call to get builds a new w6.a_2 from the stored context, module.c() and the result of
 * module.d.a(p6.c_2.class).
 */
package app.model;

import android.content.Context;

public final class ProviderFactory implements r6.b_2 {
    public final com.google.firebase.a_2 module;

    public final Context context;

    public ProviderFactory(com.google.firebase.a_2 firebaseComponentContainer, Context context) {
        this.module = firebaseComponentContainer;
        this.context = context;
    }

    @Override
    public final Object get() {
        return new w6.a_2(context, module.c(), module.d.a(p6.c_2.class));
    }
}
