// Stand-in for Crashlytics' report JSON transform (called d6.b_2 by the code): reads a JSON array
// through an object parser, and any plain JSON value.
package d6;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** Parses the JSON value at the reader into one object. */
    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }

    /** Reads a JSON array, each element through the parser. */
    public static c6.w_2 b(JsonReader reader, a_2 parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.b(reader));
        }
        reader.endArray();
        return new c6.w_2(items);
    }

    /**
     * Reads the value at the reader: a String, a Long (or Double when not integral), a Boolean,
     * null, a Map for an object or a List for an array.
     */
    public static Object c(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return o2.j_2.n.b(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(c(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
