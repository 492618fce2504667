/*
 * Waits out the focus timeout, then fails any pending result with a cancellation, clears the
 * pending request under its lock, refreshes state and cancels focus and metering.
 */
package unnamed

import android.util.Log
import androidx.camera.core.CameraControl
import kotlinx.coroutines.delay

suspend fun focusAutoCancelCoroutine(
    focusTimeout: Long,
    control: FocusMeteringControl,
    requestControl: RequestControl,
    resultToCancel: SendEndpoint<FocusResult>?
) {
    delay(focusTimeout)

    if (CXCP.isLoggable(Log.DEBUG, "CXCP")) {
        Log.d("CXCP", "triggerAutoCancel: auto-canceling after $focusTimeout ms")
    }

    resultToCancel?.close(CameraControl.OperationCanceledException("Cancelled by cancelFocusAndMetering()"))

    // update runs only after the lock is released.
    synchronized(control.state.lock) { control.state.pendingRequest = null }.also { control.state.update() }
    requestControl.cancelFocusAndMetering()
}
