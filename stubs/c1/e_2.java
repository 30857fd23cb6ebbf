// Stand-in for AndroidX PreferenceInflater (called c1.e_2 by the code): builds Preference objects
// from a preferences XML resource; a tag is a class of androidx.preference (or a full class name)
// and nested tags become the children of a PreferenceGroup.
package c1;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class e_2 {
    private final Context context;

    /** The manager is not needed here: the caller attaches the inflated tree to it. */
    public e_2(Context context, androidx.preference.e_2 manager) {
        this.context = context;
    }

    /**
     * Inflates the parser's document; returns its root preference, or, given a root group, adds
     * the document's root to it and returns that group.
     */
    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": no start tag found");
            }
            Preference top = create(parser, attrs);
            addChildren(parser, top, attrs);
            if (root == null) {
                return top;
            }
            root.add(top);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e.getMessage(), e);
        }
    }

    private void addChildren(XmlPullParser parser, Preference parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if (!(parent instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": "
                        + parent.getClass().getSimpleName() + " cannot hold " + parser.getName());
            }
            Preference child = create(parser, attrs);
            ((PreferenceGroup) parent).add(child);
            addChildren(parser, child, attrs);
        }
    }

    private Preference create(XmlPullParser parser, AttributeSet attrs) {
        String name = parser.getName();
        String cls = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        try {
            return (Preference) Class.forName(cls).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException(parser.getPositionDescription() + ": error inflating " + cls, e);
        }
    }
}
