// Stand-in for the Crashlytics frame parser (called o2.j_2 by the code): reads one JSON object
// into a Map of its keys and values.
package o2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class j_2 implements d6.b_2.a_2 {
    public static final j_2 n = new j_2();

    private j_2() {
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), d6.b_2.c(reader));
        }
        reader.endObject();
        return map;
    }
}
