/*
 * Runnable that shuts down the held resource. Kind 0 closes it as a texture frame consumer; any
 * other kind passes it to a static routine of the default frame processor. Anything thrown,
 * checked or not, leaves run unchanged.
 */
package unnamed;

import androidx.media3.common.util.ThrowingRunnable;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.effect.GlTextureFrameConsumer;

public final class ThrowingCloser implements ThrowingRunnable {
    public final AutoCloseable target;
    public final byte kind;

    public ThrowingCloser(AutoCloseable target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            byte kind = this.kind;
            AutoCloseable target = this.target;
            switch (kind) {
                case 0:
                    ((GlTextureFrameConsumer) target).close();
                    return;
                default:
                    DefaultGlFrameProcessor.p((DefaultGlFrameProcessor) target);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only marks the branch as ending; the caller
            // gets the original throwable, not a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
