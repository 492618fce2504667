/*
 * Releases one SurfaceTexture and its Surface when a surface result arrives, then notifies the
 * owning renderer. accept casts its argument to FrameConfig.SurfaceResult but does not otherwise
 * use it. It detaches the frame listener before releasing the texture, releases the texture and
 * then the surface, decrements the renderer's activeSurfaceCount and calls onSurfaceReleased.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements ResultConsumer {
    public final SurfaceTextureRenderer renderer;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureReleaser(SurfaceTextureRenderer surfaceTextureRenderer, SurfaceTexture surfaceTexture, Surface surface) {
        this.renderer = surfaceTextureRenderer;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        FrameConfig.SurfaceResult result = (FrameConfig.SurfaceResult) obj;
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        SurfaceTextureRenderer surfaceTextureRenderer = this.renderer;
        // The count is lowered before onSurfaceReleased runs, so that callback sees the updated
        // count.
        surfaceTextureRenderer.activeSurfaceCount--;
        surfaceTextureRenderer.onSurfaceReleased();
    }
}
