/*
 * Parses a JSON object into a c6.e_2 from its "filename" and Base64 "contents" fields, and
 * separately reports an app's minSdkVersion as text. The kind constructor argument is never
 * stored, so INSTANCE_ALT and INSTANCE_BASE behave alike.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class FileContentsAdapter implements k7.g_2.a_2, d6.b_2.a_2 {
    public static final FileContentsAdapter INSTANCE_ALT = new FileContentsAdapter(0);
    public static final FileContentsAdapter INSTANCE_BASE = new FileContentsAdapter(1);

    public FileContentsAdapter(int kind) {
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Unknown keys are consumed with skipValue so that extra fields do not stop parsing; a
            // repeated key keeps its last value.
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = jsonReader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        jsonReader.endObject();
        String missing;
        // A null filename starts the missing text with " filename", and a null contents adds its
        // name through l.f_2.a. A non-empty result throws IllegalStateException before any c6.e_2
        // is built.
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = l.f_2.a(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(l.f_2.a("Missing required properties:", missing));
        }
        return new c6.e_2(filename, contents, null);
    }

    @Override
    public String c(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Returns an empty string when ApplicationInfo is null or the version is below N, since
        // minSdkVersion is only readable from N on; e.g. a minSdkVersion of 21 gives "21".
        return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }
}
