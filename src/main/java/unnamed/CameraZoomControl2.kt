/*
 * Contract for a zoom controller that reports support, current ratio and range, starts a zoom
 * tracked by a deferred, and receives cancellation exceptions.
 */
package unnamed

import android.util.Range
import android.util.Rational
import androidx.camera.core.CameraControl
import kotlinx.coroutines.CompletableDeferred

interface CameraZoomControl2 {
    val isZoomSupported: Boolean
    val zoomRatio: Rational
    val zoomRange: Range<Int>
    fun startZoom(capabilities: ZoomCapabilities, enabled: Boolean): CompletableDeferred<Unit>
    fun onOperationCanceled(exception: CameraControl.OperationCanceledException)
}
