// Stand-in for AndroidX ActivityResultLauncher: starts what a registered contract describes.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** launch(input, options); options may be null or a Bundle of activity options. */
    public abstract void launch(I input, Object options);
}
