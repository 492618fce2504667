package unnamed

import androidx.camera.core.impl.DeferrableSurface

/**
 * Only the closed surface is reported; the exception is not rethrown.
 */
suspend fun setupSurfaceContinuation(adapter: SessionConfigAdapter, e: DeferrableSurface.SurfaceClosedException) {
    // Reports the surface that turned out to be closed as invalid.
    adapter.reportSurfaceInvalid(e.deferrableSurface)
}
