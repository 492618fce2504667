/*
 * Exposes an in-memory ByteBuffer to the platform media framework as a MediaDataSource. It reports
 * the buffer's limit as the size and serves each read by moving the buffer's own position.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Nothing is released here, so the buffer stays usable after close.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        // An offset at or past the limit reports end of data with -1.
        if (j >= byteBuffer.limit()) {
            return -1;
        }
        // Cast keeps the Buffer.position(int) signature available on older runtimes
        ((Buffer) byteBuffer).position((int) j);
        // Returns fewer bytes than requested near the end. For example, limit 100, offset 90 and a
        // request of 20 copy 10 bytes and return 10.
        int min = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, min);
        return min;
    }
}
