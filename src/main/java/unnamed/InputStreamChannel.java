/*
 * Adapts an InputStream to a ReadableByteChannel. Reads copy straight into array-backed buffers,
 * or go through a bounded temporary array for other buffers. Closing is guarded so the stream is
 * closed at most once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InputStreamChannel implements ReadableByteChannel {
    public final InputStream stream;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public InputStreamChannel(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() throws IOException {
        // compareAndSet lets only the first close call, even among concurrent ones, reach the
        // stream.
        if (open.compareAndSet(true, false)) {
            stream.close();
        }
    }

    @Override
    public final boolean isOpen() {
        return open.get();
    }

    @Override
    public final int read(ByteBuffer dst) throws IOException {
        int totalBytesRead;

        if (dst.hasArray()) {
            byte[] buffer = dst.array();
            int offset = dst.arrayOffset() + dst.position();
            totalBytesRead = stream.read(buffer, offset, dst.remaining());
            // The position moves only on a positive count, so an end-of-stream -1 is returned with
            // the buffer untouched.
            if (totalBytesRead > 0) {
                ((Buffer) dst).position(dst.position() + totalBytesRead);
            }
        } else {
            int availableBytes = stream.available();
            int bufferSize = Math.max(availableBytes, 4096);
            // Size is max(available, 4096), capped by remaining and by 16384. Available 0 with
            // 10000 remaining gives 4096; available 50000 with 10000 remaining gives 10000; with
            // 100000 remaining the 16384 cap applies.
            int bufferSizeToRead = Math.min(16384, Math.min(bufferSize, dst.remaining()));
            byte[] buffer = new byte[bufferSizeToRead];
            totalBytesRead = stream.read(buffer);

            if (totalBytesRead > 0) {
                dst.put(buffer, 0, totalBytesRead);
            }
        }
        return totalBytesRead;
    }
}
