/*
 * Mirrors the SurfaceView surface's lifetime into Compose state, true on creation and false on
 * destruction, which gates media loading in the player; size changes are ignored.
 */
package unnamed

import android.view.SurfaceHolder
import androidx.compose.runtime.MutableState

internal class SurfaceCallback(
    private val surfaceReady: MutableState<Boolean>,
) : SurfaceHolder.Callback {
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady.value = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady.value = false
    }
}
