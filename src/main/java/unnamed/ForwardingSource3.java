/*
 * Forwards every ByteSource operation to a wrapped delegate without changing arguments or results,
 * so length, reads, flushes and closing all act on the delegate.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ForwardingSource3 extends ByteSource {
    /**
     * Set once by the constructor, which makes no null check.
     */
    public final ByteSource delegate;

    public ForwardingSource3(ByteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getLength() throws IOException {
        return this.delegate.getLength();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void readInto(AbstractRowEncoder sink, ByteBuffer buffer) throws IOException {
        this.delegate.readInto(sink, buffer);
    }

    @Override
    public final void flush(AbstractRowEncoder sink) throws IOException {
        this.delegate.flush(sink);
    }
}
