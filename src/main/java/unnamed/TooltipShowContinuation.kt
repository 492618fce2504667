/*
 * showAndAwait shows the controller and suspends, keeping its continuation in job. awaitResult
 * runs a show call for at most 1500 ms.
 */
package unnamed

import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun VisibilityController.awaitResult(
    mutatePriority: Dispatchers2,
    cancellableShow: suspend () -> Unit
) {
    try {
        withTimeout(1500L) {
            cancellableShow()
        }
    } finally {
        // Runs after success, timeout or cancellation alike, so only PreventUserInput keeps it
        // shown.
        if (mutatePriority != Dispatchers2.PreventUserInput) {
            dismiss()
        }
    }
}

internal suspend fun VisibilityController.showAndAwait() = suspendCancellableCoroutine { continuation ->
    this.visibleFlow.value = true
    this.job = continuation
}
