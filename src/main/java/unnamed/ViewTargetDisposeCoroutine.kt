/*
 * Tears down the manager's current request by cancelling its job and removing it, and any observer
 * target, from its lifecycle. It then clears the reference, even when there was no request.
 */
package unnamed

import androidx.lifecycle.Lifecycle

internal fun disposeViewTarget(manager: ViewTargetRequestManager) {
    val present = manager.currentRequest
    if (present != null) {
        val lifecycle: Lifecycle = present.lifecycle
        present.job.cancel(null)
        val vtv = present.target
        when (vtv) {
            is ObserverTarget -> {
                lifecycle.removeObserver(vtv)
            }
        }
        lifecycle.removeObserver(present)
    }
    manager.currentRequest = null
}
