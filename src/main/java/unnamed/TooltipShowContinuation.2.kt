package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the view, then suspends until job is resumed or cancelled.
 */
internal suspend fun VisibilityController.showAndAwait() = suspendCancellableCoroutine { continuation ->
    this.visibleFlow.value = true
    this.job = continuation
}
