/*
 * Adapts a byte array into an upload data provider for Cronet. Its length is the buffer's limit,
 * each read copies as much as the provided buffer can take, and rewind starts over from the first
 * byte.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RequestBodies {
    public static ByteBufferUploadProvider fromBytes(byte[] bytes) {
        // slice starts the view at position 0 with its limit equal to the array length, which both
        // rewind and getLength rely on.
        return new ByteBufferUploadProvider(ByteBuffer.wrap(bytes, 0, bytes.length).slice());
    }

    public static final class ByteBufferUploadProvider extends DataSink {
        public final ByteBuffer buffer;

        public ByteBufferUploadProvider(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public final long getLength() {
            return this.buffer.limit();
        }

        @Override
        public final void readData(EntityInsertionAdapter uploadDataHandler, ByteBuffer buffer) {
            if (buffer.hasRemaining()) {
                if (buffer.remaining() >= this.buffer.remaining()) {
                    buffer.put(this.buffer);
                } else {
                    // The limit is lowered so that put copies only what fits. For example,
                    // position 40, limit 100 and 30 free bytes give limit 70; put copies 30 bytes,
                    // and the limit then returns to 100.
                    int originalLimit = this.buffer.limit();
                    int newLimit = this.buffer.position() + buffer.remaining();
                    this.buffer.limit(newLimit);
                    buffer.put(this.buffer);
                    this.buffer.limit(originalLimit);
                }
                uploadDataHandler.onReadSucceeded();
            } else {
                ContinuationErrors.fail("Cronet passed a buffer with no bytes remaining");
            }
        }

        @Override
        public final void rewind(EntityInsertionAdapter uploadDataHandler) {
            this.buffer.position(0);
            uploadDataHandler.onRewindSucceeded();
        }
    }
}
