/*
 * Builds a c6.p_2 from a JSON object's "name", "importance" and "frames" fields, reading frames
 * through d6.b_2.b with j_2.n. It also labels the device form factor as "tv", "watch", "auto",
 * "embedded" or an empty string. The kind constructor argument is never stored, so both instances
 * act the same.
 */
package app.model;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import c6.p_2;
import c6.w_2;

import java.io.IOException;
import java.util.Objects;

import o2.j_2;

public final class FrameGroupAdapter implements k7.g_2.a_2, d6.b_2.a_2 {
    public static final FrameGroupAdapter INSTANCE_ALT = new FrameGroupAdapter(0);
    public static final FrameGroupAdapter INSTANCE_BASE = new FrameGroupAdapter(1);

    public FrameGroupAdapter(int kind) {
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        w_2 frames = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // Keys may arrive in any order, unrecognised ones are skipped, and a repeated key
            // overwrites the earlier value.
            switch (key) {
                case "frames":
                    frames = d6.b_2.b(jsonReader, j_2.n);
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                case "importance":
                    // nextInt throws if the value cannot be read as an int, e.g. "high" or 1.5.
                    importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        // Absent fields are named in missing, and a non-empty missing throws IllegalStateException
        // instead of returning.
        if (importance == null) {
            missing = l.f_2.a(missing, " importance");
        }
        if (frames == null) {
            missing = l.f_2.a(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(l.f_2.a("Missing required properties:", missing));
        }
        return new p_2(name, importance, frames, null);
    }

    @Override
    public String c(Object obj) {
        Context context = (Context) obj;
        int sdk = Build.VERSION.SDK_INT;
        // Checks run in a fixed order, so a device reporting both the television and the watch
        // feature is labelled "tv". The automotive check only runs from M, and the embedded check
        // only from O; everything else gives "".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (sdk >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdk < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "";
        }
        return "embedded";
    }
}
