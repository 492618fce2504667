/*
 * Adapts an InputStreamLike delegate to java.io.InputStream by forwarding every call to it. The
 * reading methods, meaning both read overloads with arguments, the no-argument read and skip,
 * catch any IOException, store it in lastException and rethrow it unchanged. The failure therefore
 * stays readable on the wrapper after it has propagated. The delegate must be assigned before the
 * first call, or each method fails with NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {

    public static final ArrayDeque pool = new ArrayDeque(0);
    public InputStreamLike delegate;
    /**
     * Holds only the latest read or skip failure. A later failure overwrites it, and a successful
     * call does not clear it. Failures from available, close, mark and reset are never stored.
     */
    public IOException lastException;

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int i) {
        this.delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        // Reports true without asking the delegate. The getClass call only makes an unset delegate
        // fail here with NullPointerException.
        this.delegate.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.delegate.skip(j);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.delegate.read(bArr);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.delegate.read(bArr, i, i2);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
