/*
 * Callbacks for a DeferrableSurface: a result code with an optional ImageLoader, detachment, and
 * start.
 */
package unnamed

import androidx.camera.core.impl.DeferrableSurface

interface SurfaceListener {
    fun onSurfaceResult(code: Int, surface: DeferrableSurface, stats: ImageLoader?)
    fun onSurfaceDetached(surface: DeferrableSurface)
    fun onStart()
}
