package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleEventObserver] that binds the underlying [handler] to the [lifecycle].
 */
class LifecycleBackObserver(
    private val handler: NavigationEventHandler.Wrapper,
    backHandler: BackHandler,
    private val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    /**
     * Enables the [handler] on start, disables it on stop and disposes it on destroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The enabled state follows the owner: on from ON_START until ON_STOP.
        when (event) {
            Lifecycle.Event.ON_START -> {
                handler.setEnabled(true)
            }

            Lifecycle.Event.ON_STOP -> {
                handler.setEnabled(false)
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Disposed before the observer is removed, and after removal no later event
                // reaches the disposed handler.
                handler.dispose()
                // When the owner gets destroyed, remove this callback from the
                // lifecycle
                lifecycle.removeObserver(this)
            }

            else -> {
                // No-Ops.
            }
        }
    }
}
