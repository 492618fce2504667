/*
 * Wraps a byte array as an upload body that copies its bytes out in chunks into buffers the caller
 * supplies. The callback is told after each chunk is written and after each rewind.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferBodies {

    public static final class ByteBufferBody extends UploadBody {
        public final ByteBuffer buffer;

        public ByteBufferBody(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public final long getContentLength() {
            // The length is the buffer's limit, so it stays the full size of the wrapped array
            // however much has already been read.
            return this.buffer.limit();
        }

        @Override
        public final void rewind(AbstractRowEncoder callback) {
            ((Buffer) this.buffer).position(0);
            // With the position back at 0, the next writeChunk starts again from the first byte.
            callback.onRewound();
        }

        @Override
        public final void writeChunk(AbstractRowEncoder callback, ByteBuffer allocatedBuffer) {
            if (allocatedBuffer.hasRemaining()) {
                // When the destination has room for every remaining byte, one put moves them all
                // and advances the source position to its limit.
                if (allocatedBuffer.remaining() >= this.buffer.remaining()) {
                    allocatedBuffer.put(this.buffer);
                } else {
                    // Copy only as much as fits, then restore the original limit.
                    int iLimit = this.buffer.limit();
                    ByteBuffer byteBuffer = this.buffer;
                    ((Buffer) byteBuffer).limit(byteBuffer.position() + allocatedBuffer.remaining());
                    allocatedBuffer.put(this.buffer);
                    ByteBuffer byteBuffer2 = this.buffer;
                    ((Buffer) byteBuffer2).limit(iLimit);
                }
                callback.onChunkWritten();
                return;
            }
            // A destination with no free space is an error here, so it never succeeds by writing
            // zero bytes.
            WindowInsetsHandler.throwIllegalState("Cronet passed a buffer with no bytes remaining");
        }
    }

    public static ByteBufferBody wrap(byte[] array) {
        // slice gives a buffer whose position 0 and limit match the array's bounds.
        return new ByteBufferBody(ByteBuffer.wrap(array, 0, array.length).slice());
    }
}
