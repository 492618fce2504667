/*
 * Wraps another FrameWriter and forwards each method it implements to that writer unchanged,
 * returning the delegate's result. Every forwarding method is final, so subclasses cannot override
 * these calls and can only add new members. The delegate is fixed in the constructor and never
 * replaced.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import androidx.media3.common.video.FrameWriter;

public abstract class ForwardingFrameWriter implements FrameWriter {
    /**
     * Must be non-null; the constructor checks this before storing it.
     */
    public final FrameWriter delegate;

    public ForwardingFrameWriter(FrameWriter delegate) {
        NullChecks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // unnamed.FrameWriter
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override // unnamed.FrameWriter
    public final void connectionPreface() throws IOException {
        // Any IOException from the delegate propagates to the caller unchanged; nothing is caught
        // or retried here.
        this.delegate.connectionPreface();
    }

    @Override // unnamed.FrameWriter
    public final void data(boolean z, int i, DataBuffer dataBuffer, int i2) throws IOException {
        this.delegate.data(z, i, dataBuffer, i2);
    }

    @Override // unnamed.FrameWriter
    public final void windowUpdate(int i, long j) throws IOException {
        this.delegate.windowUpdate(i, j);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Closing this wrapper also closes the wrapped writer.
        this.delegate.close();
    }

    @Override // unnamed.FrameWriter
    public final void goAway(FrameErrorCode errorCode, byte[] bArr) throws IOException {
        this.delegate.goAway(errorCode, bArr);
    }

    @Override // unnamed.FrameWriter
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // unnamed.FrameWriter
    public final void headers(int i, List list, boolean z) throws IOException {
        this.delegate.headers(i, list, z);
    }

    @Override // unnamed.FrameWriter
    public final void settings(FrameSettings frameSettings) throws IOException {
        this.delegate.settings(frameSettings);
    }
}
