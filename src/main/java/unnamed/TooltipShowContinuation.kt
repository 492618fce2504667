package unnamed

import kotlinx.coroutines.withTimeout

internal suspend fun VisibilityController.awaitResult(
    mutatePriority: Dispatchers2,
    cancellableShow: suspend () -> Unit
) {
    try {
        // After 1.5 seconds withTimeout cancels the show and throws TimeoutCancellationException.
        withTimeout(1500L) {
            cancellableShow()
        }
    } finally {
        // Runs on success, timeout or cancellation, except for PreventUserInput.
        if (mutatePriority != Dispatchers2.PreventUserInput) {
            dismiss()
        }
    }
}
