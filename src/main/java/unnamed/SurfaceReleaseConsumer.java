/*
 * On each image frame, closes the captured reader. If a surface was registered under that reader,
 * it also detaches that surface from the encoder session. The frame itself is not used.
 */
package unnamed;

import android.view.Surface;

import java.io.Closeable;
import java.io.IOException;
import android.view.SurfaceHolder;

public final class SurfaceReleaseConsumer implements ValueConsumer {
    public final SurfaceHolder surfaceHolder;
    public final ImageReader3 closeable;

    public SurfaceReleaseConsumer(SurfaceHolder surfaceHolder, ImageReader3 imageReader3) {
        this.surfaceHolder = surfaceHolder;
        this.closeable = imageReader3;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        ImageReader3.ImageFrame it = (ImageReader3.ImageFrame) obj;
        Closeable closeable = this.closeable;
        try {
            closeable.close();
        } catch (IOException e) {
            // A close failure is rethrown unchecked, so the surface cleanup below is skipped.
            throw sneakyThrow(e);
        }
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        // Removing the entry keyed by the reader means a repeat call finds no surface and leaves
        // the session alone.
        Surface surface = (Surface) surfaceHolder.surfaces.remove(closeable);
        if (surface != null) {
            EncoderSession encoderSession = surfaceHolder.session;
            // The session's surface is re-enabled and its sink closed before the removed surface
            // is detached.
            SurfaceUtils.setSurfaceEnabled(encoderSession.surface, true);
            SurfaceUtils.closeSurface(encoderSession.sink);
            encoderSession.removeSurface(surface, true);
        }
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
