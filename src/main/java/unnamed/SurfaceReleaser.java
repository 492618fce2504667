/*
 * Releases the encoder input surface tied to an image reader when a frame is consumed. The reader
 * is closed first, and then its Surface is removed from the manager's map. Only if a Surface was
 * mapped does the encoder session release it, after the readiness and non-null checks.
 */
package unnamed;

import android.view.Surface;

import java.io.Closeable;

public final class SurfaceReleaser implements ValueConsumer {
    public final SurfaceManager owner;
    public final ImageReader3 source;

    public SurfaceReleaser(SurfaceManager owner, ImageReader3 source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void accept(Object frame) {
        try {
            ImageReader3.ImageFrame imageFrame = (ImageReader3.ImageFrame) frame;
            Closeable imageReader3 = this.source;
            imageReader3.close();
            SurfaceManager surfaceManager = this.owner;
            // If close() throws, this removal and the release are skipped and the map entry stays.
            Object remove = surfaceManager.surfaces.remove(imageReader3);
            if (remove != null) {
                Surface surface = (Surface) remove;
                EncoderSession encoderSession = surfaceManager.session;
                SurfaceUtils.checkReady(encoderSession.encoder, true);
                SurfaceUtils.checkNotNull(encoderSession.inputSurface);
                encoderSession.releaseSurface(surface, true);
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates as the same throwable rather than being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
