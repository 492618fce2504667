/*
 * Declares a closeable byte source that callers read as unsigned bytes or into a buffer or array,
 * skip, reset, bound with a limit, and copy out to a stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface ByteSource extends Closeable {

    int readUnsignedByte();
    void readIntoBuffer(ByteBuffer bb);
    void skipBytes(int count);
    void readInto(byte[] buffer, int offset, int length);
    void reset();
    int remaining();
    boolean markSupported();
    ByteSource withLimit(int limit);

    void flushBuffer();

    /**
     * Пишет исходное содержимое в out.
     */
    void writeTo(OutputStream out, int maxSize) throws IOException;
}
