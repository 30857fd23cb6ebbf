/*
 * Abstract closeable byte source with a known size that opens input streams over an offset and a
 * length.
 */
package app.support;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
    public abstract long size();

    public abstract InputStream openStream(final long offset, final long length) throws IOException;
}
