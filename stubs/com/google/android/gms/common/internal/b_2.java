// Stand-in for Play services' Preconditions (called com.google.android.gms.common.internal.b_2).
package com.google.android.gms.common.internal;

public final class b_2 {
    private b_2() {
    }

    /** Returns text, or throws IllegalArgumentException(message) when it is null or empty. */
    public static String e(String text, Object message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }
}
