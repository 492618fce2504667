/*
 * Passes every call on to the wrapped sink unchanged: close, flush, size and write each go
 * straight to the delegate, so results and exceptions are the delegate's.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ForwardingSink extends DataSink {
    public final DataSink delegate;

    /**
     * The delegate is stored as given; if it is null, every later call throws
     * NullPointerException.
     */
    public ForwardingSink(DataSink delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void flush(EntityInsertionAdapter target) throws IOException {
        this.delegate.flush(target);
    }

    @Override
    public final long size() throws IOException {
        return this.delegate.size();
    }

    @Override
    public final void write(EntityInsertionAdapter target, ByteBuffer buffer) throws IOException {
        this.delegate.write(target, buffer);
    }
}
