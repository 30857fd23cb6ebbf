/*
 * Parcelable time point that pairs wall-clock microseconds with a nanosecond reading. Elapsed
 * times use only the nanos field. The parcel constructor reads the two longs in the order
 * writeToParcel writes them.
 */
package app.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class Timestamp implements Parcelable {
    public long wallMicros, nanos;

    public Timestamp(long wallMicros) {
        // Here nanos is converted from the given microseconds instead of read from nanoTime; for
        // example, 3 µs becomes 3000 ns.
        this.wallMicros = wallMicros;
        nanos = TimeUnit.MICROSECONDS.toNanos(wallMicros);
    }

    public Timestamp() {
        wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanos = System.nanoTime();
    }

    private Timestamp(Parcel parcel) {
        // This read order must match writeToParcel, so changing one order requires changing the
        // other.
        wallMicros = parcel.readLong();
        nanos = parcel.readLong();
    }

    public long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanos);
    }

    public long elapsedMicrosSince(Timestamp from) {
        // The result is positive when from holds the later nanos value. For example, if from is
        // 2,000,000 ns later, the result is 2000.
        return TimeUnit.NANOSECONDS.toMicros(from.nanos - nanos);
    }

    public void reset() {
        wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanos = System.nanoTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallMicros);
        dest.writeLong(nanos);
    }

    public static final Parcelable.Creator<Timestamp> CREATOR
            = new Parcelable.Creator<Timestamp>() {
        public Timestamp createFromParcel(Parcel in) {
            return new Timestamp(in);
        }

        public Timestamp[] newArray(int size) {
            return new Timestamp[size];
        }
    };
}
