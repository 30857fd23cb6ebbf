/*
 * Tests small helpers one at a time, each against a fake built inside the test: a local Binder
 * that records the transactions it receives, a shadow package manager with an installed package,
 * and an in-memory byte array behind a byte source. The other tests call value types directly.
 * They check unit conversions, how null is handled, and that a value comes back intact from a
 * Parcel.
 */
package app;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.support.*;
import app.time.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void updateProxySendsOneWayTransactionsTwoAndThree() {
        AppUpdateCallback callback = new AppUpdateCallback() {
        };
        List<String> calls = new ArrayList<>();
        // This in-process Binder plays the update service. onTransact reads each call in the order
        // the proxy must write it: interface token, package name, a presence marker, the Bundle,
        // then the callback binder. It records code, flags, name, the bundle's v value and whether
        // the callback came back as the same object.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
                String name = data.readString();
                // A parcelled Bundle is preceded by a marker of 1 when it is present, so the
                // marker has to be read before the Bundle can be.
                assertEquals(1, data.readInt());
                Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                calls.add(code + " " + flags + " " + name + " " + bundle.getInt("v") + " "
                        + (data.readStrongBinder() == callback));
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("v", 9);
        AppUpdateServiceProxy proxy = new AppUpdateServiceProxy(remote);
        proxy.startUpdate("a.b", bundle, callback);
        proxy.completeUpdate("c.d", bundle, callback);
        // Code 2 is startUpdate and code 3 is completeUpdate. Flags 1 is Binder's FLAG_ONEWAY. A
        // binder passed within one process reads back as the same object, which is why each entry
        // ends in true.
        assertEquals(Arrays.asList("2 1 a.b 9 true", "3 1 c.d 9 true"), calls);
    }

    /**
     * Runs ComponentEnabler with flags 0 on the named component and returns the setting the
     * package manager reports afterwards, so a test can see whether anything changed.
     */
    private static int enable(PackageManager pm, String name) {
        ComponentName component = ComponentName.unflattenFromString(name);
        ComponentEnabler.enableComponent(pm, component, 0);
        return pm.getComponentEnabledSetting(component);
    }

    @Test
    public void componentEnablerEnablesOnlyWhatIsNotEnabled() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "x.y";
        pkg.applicationInfo = new ApplicationInfo();
        // Installs package x.y with two services: S0 is marked enabled in its manifest and S1 is
        // not.
        pkg.services = new ServiceInfo[] {new ServiceInfo(), new ServiceInfo()};
        for (int i = 0; i < 2; i++) {
            pkg.services[i].name = "S" + i;
            pkg.services[i].applicationInfo = pkg.applicationInfo;
            pkg.services[i].enabled = i == 0;
        }
        shadowOf(pm).installPackage(pkg);
        // S0 is enabled by its manifest and left at its default; the others become ENABLED.
        assertArrayEquals(new int[] {0, 1, 1},
                new int[] {enable(pm, "x.y/S0"), enable(pm, "x.y/S1"), enable(pm, "no.such/S")});
        // Setting 2 is COMPONENT_ENABLED_STATE_DISABLED. Once S0 is explicitly disabled, enabling
        // it must give 1 (ENABLED), which shows that the enabler goes by the current setting and
        // not by the manifest flag.
        pm.setComponentEnabledSetting(ComponentName.unflattenFromString("x.y/S0"), 2, 0);
        assertEquals(1, enable(pm, "x.y/S0"));
    }

    @Test
    public void slicedByteSourceClampsAndReadsItsRange() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < 100; i++) {
            data[i] = (byte) i;
        }
        // A 100-byte source where byte i holds the value i, so any slice can be checked against
        // Arrays.copyOfRange on the same array.
        ByteSource source = new ByteSource() {
            @Override
            public long size() {
                return 100;
            }

            @Override
            public InputStream openStream(long offset, long length) {
                return new ByteArrayInputStream(data, (int) offset, (int) length);
            }

            @Override
            public void close() {
            }
        };
        // A slice that starts at 90 and asks for 20 bytes would run past the end at 100, so its
        // size is clamped to 10: bytes 90 to 99.
        SlicedByteSource tail = new SlicedByteSource(source, 90, 20);
        assertEquals(10, tail.size());
        assertArrayEquals(Arrays.copyOfRange(data, 90, 100),
                tail.openStream(0, tail.size()).readAllBytes());
        // With a start of -5 and a length of 3, the slice still reports the full asked size of 3.
        assertEquals(3, new SlicedByteSource(source, -5, 3).size());
        // An offset counts from the slice's start, and a read stops at the slice's end.
        assertArrayEquals(Arrays.copyOfRange(data, 12, 15),
                new SlicedByteSource(source, 10, 5).openStream(2, 10).readAllBytes());
    }

    @Test
    public void delegatingSupplierFailsUntilItHasADelegate() {
        // get throws IllegalStateException while no delegate is set. Once the public delegate
        // field is assigned, get forwards to it.
        DelegatingSupplier<String> supplier = new DelegatingSupplier<>();
        assertThrows(IllegalStateException.class, supplier::get);
        supplier.delegate = () -> "v";
        assertEquals("v", supplier.get());
    }

    @Test
    public void optionalHoldsOnlyNonNullValues() {
        // Optional.of accepts null and returns an empty Optional, and get on that throws
        // NoSuchElementException. The constructor itself rejects null with NullPointerException,
        // so of is the entry point that tolerates null.
        assertFalse(Optional.of(null).isPresent());
        assertThrows(NoSuchElementException.class, () -> Optional.of(null).get());
        assertEquals("v", Optional.of("v").get());
        assertThrows(NullPointerException.class, () -> new Optional<>(null));
    }

    @Test
    public void rateConvertsEachUnitToPerSecond() {
        // toPerSecond divides the count by the span in seconds. 500 per 250 ms is 500 / 0.25 =
        // 2000, and 3 per 2 minutes is 3 / 120 = 0.025. The nanosecond case allows a tolerance of
        // 1 because a double at 2e9 loses precision.
        assertEquals(2000, new Rate(500, 250, MILLISECONDS).toPerSecond(), 1e-9);
        assertEquals(0.025, new Rate(3, 2, MINUTES).toPerSecond(), 1e-9);
        assertEquals(4e6, new Rate(4, 1, MICROSECONDS).toPerSecond(), 1e-3);
        assertEquals(2e9, new Rate(2, 1, NANOSECONDS).toPerSecond(), 1);
    }

    @Test
    public void timestampScalesMicrosAndSurvivesAParcel() {
        Timestamp start = new Timestamp(5);
        // elapsedMicrosSince takes this timestamp from the argument: 7 - 5 = 2.
        assertEquals(2, start.elapsedMicrosSince(new Timestamp(7)));
        Parcel parcel = Parcel.obtain();
        start.writeToParcel(parcel, 0);
        // The parcel's position has to be rewound to 0 before reading; otherwise createFromParcel
        // would start after the written data.
        parcel.setDataPosition(0);
        Timestamp copy = Timestamp.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(5, copy.wallMicros);
        // The restored copy keeps 5 wall microseconds and holds nanos as the microseconds times
        // 1000, which is 5000.
        assertEquals(5000, copy.nanos);
    }

    @Test
    public void safeBundleKeepsItsOwnCopyAndRefusesANullKey() {
        Bundle source = new Bundle();
        source.putString("a", "1");
        // The source holds a null key and SafeBundle copies it at construction. So "b", added
        // afterwards, is not seen, and a query for the null key still answers false.
        source.putString(null, "2");
        SafeBundle safe = new SafeBundle(source);
        source.putString("b", "3");
        assertTrue(safe.hasKey("a"));
        assertFalse(safe.hasKey("b"));
        assertFalse(safe.hasKey(null));
    }
}
