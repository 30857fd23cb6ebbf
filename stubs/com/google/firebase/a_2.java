// Stand-in for FirebaseApp (called com.google.firebase.a_2 by the code): a named app with a
// container of registered components.
package com.google.firebase;

public final class a_2 {
    private final String name;
    public final Components d;

    public a_2(String name, Object... components) {
        this.name = name;
        this.d = new Components(components);
    }

    /** The key the app's stored settings are kept under: its name. */
    public String c() {
        return name;
    }

    /** The app's registered components, looked up by type. */
    public static final class Components {
        private final Object[] components;

        Components(Object[] components) {
            this.components = components.clone();
        }

        /** The first registered component of the type, or null when there is none. */
        public <T> T a(Class<T> type) {
            for (Object component : components) {
                if (type.isInstance(component)) {
                    return type.cast(component);
                }
            }
            return null;
        }
    }
}
