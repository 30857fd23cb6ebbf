// Stand-in for AndroidX FragmentContainerView: a FrameLayout that creates the fragment named by its
// android:name attribute and adds it into itself through the activity's fragment manager.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the AndroidX view, this stub adds the named fragment at once through its own manager,
 * never checks for an android:id, and builds the fragment by its no-arg constructor without a
 * fragment factory.
 */
public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.name});
        String name = a.getString(0);
        a.recycle();
        if (name == null) {
            return;
        }
        Context c = context;
        while (!(c instanceof q_2) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof q_2)) {
            throw new IllegalStateException("FragmentContainerView must be within a FragmentActivity"
                    + " to use android:name=" + name);
        }
        n_2 fragment;
        try {
            fragment = (n_2) Class.forName(name, true, context.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, ex);
        }
        ((q_2) c).G().add(this, fragment);
    }
}
