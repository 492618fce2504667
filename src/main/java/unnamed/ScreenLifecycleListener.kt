package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The default no-op bodies let implementers override only the callbacks they need.
 */
interface ScreenLifecycleListener : DefaultLifecycleObserver {
    fun onPause() { /* Do nothing. */
    }

    fun onResume() { /* Do nothing. */
    }

    fun start() { /* Do nothing */
    }
}
