// Stand-in for the AndroidX annotation RecentlyNonNull: marks a value that is never null.
package androidx.annotation;

public @interface RecentlyNonNull {
}
