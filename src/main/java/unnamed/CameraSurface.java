/*
 * Wraps a SurfaceRequest as a deferrable camera surface of the given size, handing out the
 * request's surface future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraSurface extends DeferrableSurface {

    public final SurfaceRequest surfaceRequest;

    public CameraSurface(SurfaceRequest surfaceRequest, Size size) {
        super(34, size);
        this.surfaceRequest = surfaceRequest;
    }

    @Override // androidx.camera.core.impl.DeferrableSurface
    public final ListenableFuture<Surface> f() {
        return this.surfaceRequest.surfaceFuture;
    }
}
