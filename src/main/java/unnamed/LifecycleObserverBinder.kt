/*
 * Adds itself to lifecycle in start(), removes itself in resume(), and calls cleanup.k(null) on
 * destroy.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class LifecycleObserverBinder(
    val lifecycle: Lifecycle,
    val cleanup: dx6,
) : ScreenLifecycleListener {
    override fun resume() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: tb7) {
        cleanup.k(null)
    }

    override fun start() {
        lifecycle.addObserver(this)
    }
}
