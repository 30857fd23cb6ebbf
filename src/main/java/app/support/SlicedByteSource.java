/*
 * ByteSource view over a window of another source. The constructor clamps the start and end into
 * the source, and size is end minus start. openStream turns offsets relative to the window into
 * source offsets kept inside the window, then delegates.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {
    public final ByteSource source;
    public final long start;
    public final long end;

    /**
     * Both ends are clamped into the source; size 100, offset 90 and length 20 give 90..100.
     */
    public SlicedByteSource(final ByteSource source, final long offset, final long length) {
        this.source = source;
        this.start = this.clamp(offset);
        this.end = this.clamp(this.start + length);
    }

    /**
     * Limits position to the range 0 to the source size.
     */
    public final long clamp(final long position) {
        if (position < 0L) {
            return 0L;
        }
        long size;
        // The source size is read on each call, so the upper bound follows the source's size at
        // the moment of clamping.
        if ((size = position) > this.source.size()) {
            size = this.source.size();
        }
        return size;
    }

    /**
     * Closing the slice does nothing; the wrapped source is not closed here.
     */
    @Override
    public final void close() {
    }

    @Override
    public final InputStream openStream(long clamp, long size) throws IOException {
        // Example with start 10, end 50, a 200-byte source, offset 5 and length 100. The stream
        // start becomes min(15, 50) = 15 and the stream end becomes min(115, 50) = 50, so 35 bytes
        // are read from source offset 15.
        clamp = Math.min(this.clamp(this.start + clamp), this.end);
        size = Math.min(this.clamp(size + clamp), this.end);
        return this.source.openStream(clamp, size - clamp);
    }

    @Override
    public final long size() {
        return this.end - this.start;
    }
}
