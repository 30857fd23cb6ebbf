/*
 * Tests the JSON adapters, the SDK and device-type readers, a provider factory and an exception.
 * parse feeds a string through an adapter's b method. missing parses an empty object and returns
 * the IllegalStateException message that lists the absent required keys. withInfo wraps the test
 * application so that getApplicationInfo returns a chosen value, null included, which lets the
 * readers be tested without a real package.
 */
package app.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private static Object parse(d6.b_2.a_2 parser, String text) throws IOException {
        return parser.b(new JsonReader(new StringReader(text)));
    }

    private static String missing(d6.b_2.a_2 parser) {
        return assertThrows(IllegalStateException.class, () -> parse(parser, "{}")).getMessage();
    }

    private static Context withInfo(ApplicationInfo info) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
    }

    @Test
    public void fileContentsAdapterReadsAFileAndNamesMissingKeys() throws IOException {
        // The unknown key x, which holds an array, is skipped. filename is read as a string, and
        // the contents string is turned into bytes, here the bytes of "hi".
        c6.e_2 file = (c6.e_2) parse(FileContentsAdapter.INSTANCE_BASE,
                "{\"x\":[1],\"filename\":\"a.txt\",\"contents\":\"aGk=\"}");
        assertEquals("a.txt", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        // An empty object makes INSTANCE_ALT list every missing required key in one message, in
        // the order filename then contents.
        assertEquals("Missing required properties: filename contents",
                missing(FileContentsAdapter.INSTANCE_ALT));
    }

    @Test
    public void frameGroupAdapterReadsAThreadAndNamesMissingKeys() throws IOException {
        // The nested object under x is skipped. frames becomes a list of maps whose whole numbers
        // come back as Long, so pc 7 is 7L.
        c6.p_2 thread = (c6.p_2) parse(FrameGroupAdapter.INSTANCE_BASE, "{\"name\":\"main\","
                + "\"x\":{\"y\":1},\"importance\":4,\"frames\":[{\"pc\":7,\"symbol\":\"run\"}]}");
        assertEquals("main", thread.name);
        assertEquals(Integer.valueOf(4), thread.importance);
        assertEquals(Arrays.asList(Map.of("pc", 7L, "symbol", "run")), thread.frames);
        assertEquals("Missing required properties: name importance frames",
                missing(FrameGroupAdapter.INSTANCE_ALT));
        // A non-numeric importance fails with NumberFormatException while it is being read, before
        // the check for missing keys.
        assertThrows(NumberFormatException.class,
                () -> parse(FrameGroupAdapter.INSTANCE_BASE, "{\"importance\":\"high\"}"));
    }

    @Test
    public void targetSdkExtractorReadsAnyJsonValue() throws IOException {
        // The parser maps any JSON value to a Java value: whole numbers to Long, decimals to
        // Double, then strings, booleans, null kept as a list element, and an empty object as an
        // empty map.
        assertEquals(Map.of("a", Arrays.asList(1L, 2.5, "s", true, null), "b", Map.of()),
                parse(TargetSdkExtractor.INSTANCE, "{\"a\":[1,2.5,\"s\",true,null],\"b\":{}}"));
    }

    @Test
    public void extractorsReadMinAndTargetSdk() {
        ApplicationInfo info = new ApplicationInfo();
        info.minSdkVersion = 21;
        info.targetSdkVersion = 34;
        // c returns an SDK level as text taken from the context's ApplicationInfo: minSdkVersion
        // for FileContentsAdapter.INSTANCE_BASE and targetSdkVersion for TargetSdkExtractor.
        // Without an ApplicationInfo, both return an empty string.
        assertEquals("21", FileContentsAdapter.INSTANCE_BASE.c(withInfo(info)));
        assertEquals("34", TargetSdkExtractor.INSTANCE.c(withInfo(info)));
        assertEquals("", FileContentsAdapter.INSTANCE_BASE.c(withInfo(null)));
        assertEquals("", TargetSdkExtractor.INSTANCE.c(withInfo(null)));
    }

    @Test
    public void deviceTypeFollowsFeaturesInPriorityOrder() {
        Application app = RuntimeEnvironment.getApplication();
        String[] features = {"embedded", "automotive", "watch", "television"};
        String[] types = {"embedded", "auto", "watch", "tv"};
        // With no type feature set the answer is empty. Each pass adds one feature and keeps the
        // earlier ones, so the answer following the newest feature proves the priority order:
        // television over watch over automotive over embedded.
        assertEquals("", FrameGroupAdapter.INSTANCE_BASE.c(app));
        for (int i = 0; i < 4; i++) {
            shadowOf(app.getPackageManager())
                    .setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(types[i], FrameGroupAdapter.INSTANCE_BASE.c(app));
        }
    }

    @Test
    public void providerFactoryBuildsANewStorageEachCall() {
        p6.c_2 publisher = new p6.c_2() {
        };
        Context context = RuntimeEnvironment.getApplication();
        // The factory takes the storage key from the first string, "app", and not from the second.
        // Each get builds a new w6.a_2 holding the context, that key and the publisher.
        ProviderFactory factory =
                new ProviderFactory(new com.google.firebase.a_2("app", "other", publisher), context);
        w6.a_2 first = (w6.a_2) factory.get();
        assertNotSame(first, factory.get());
        assertSame(context, first.context);
        assertEquals("app", first.key);
        assertSame(publisher, first.publisher);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void validationExceptionRefusesAnEmptyMessage() {
        // The no-argument constructor leaves the message null. The message constructors reject
        // both an empty string and null with IllegalArgumentException.
        assertNull(new ValidationException().getMessage());
        assertEquals("Detail message must not be empty", assertThrows(IllegalArgumentException.class,
                () -> new ValidationException("", new Throwable())).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new ValidationException(null));
    }
}
