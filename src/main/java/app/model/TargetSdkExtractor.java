/*
 * Reports the app's targetSdkVersion as text, or an empty string when ApplicationInfo is null, and
 * passes JSON parsing straight to d6.b_2.c. The kind argument is never stored, so INSTANCE holds
 * no state of its own.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import java.io.IOException;

public final class TargetSdkExtractor implements k7.g_2.a_2, d6.b_2.a_2 {
    public static final TargetSdkExtractor INSTANCE = new TargetSdkExtractor(0);

    public TargetSdkExtractor(int kind) {
    }

    @Override
    public String c(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return d6.b_2.c(jsonReader);
    }
}
