package unnamed

import androidx.camera.core.CameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * Cancels a pending focus and metering operation after a delay.
 *
 * @param delayMillis Time to wait before cancelling, in milliseconds.
 * @param focusMeteringControl Control whose request state is reset.
 * @param requestControl Controls camera requests.
 * @param resultToCancel Optional result that is failed with a cancellation.
 */
internal class AutoCancelRunnable(
    private val delayMillis: Long,
    private val focusMeteringControl: FocusMeteringControl,
    private val requestControl: RequestControl,
    private val resultToCancel: CompletableDeferred<MeteringResult>?,
) {
    /**
     * Executes the auto-cancel task.
     */
    suspend fun run() {
        // If the coroutine is cancelled during the delay, none of the steps below run.
        delay(delayMillis)
        CameraLog.log(3, "CXCP")
        // Has no effect when the result has already been completed.
        resultToCancel?.completeExceptionally(
            CameraControl.OperationCanceledException("Cancelled by cancelFocusAndMetering()"))
        val requestManager = focusMeteringControl.requestManager
        // The tag is cleared under the manager's lock, before the next request is submitted.
        synchronized(requestManager.lock) {
            requestManager.autoResetRequiredTag = null
            Unit
        }
        // Submitted outside the lock, once the tag is already null.
        requestManager.submitRequest()
        requestControl.cancelFocusAndMetering()
    }
}
