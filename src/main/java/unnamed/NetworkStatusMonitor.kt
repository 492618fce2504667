package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the last request failed for lack of internet (graph case 13). NetworkFailureInterceptor
 * sets [isMetered] under [lock] and publishes; a later answered request resets it.
 */
class NetworkStatusMonitor(val context: Context, val dispatcher: CoroutineDispatcher) {
    val lock = Any()
    @Volatile var isMetered: Boolean = false
    private val _offline = MutableStateFlow(false)
    val offline: StateFlow<Boolean> = _offline

    fun publishState() {
        _offline.value = isMetered
    }

    fun reset() {
        synchronized(lock) {
            if (isMetered) {
                isMetered = false
                publishState()
            }
        }
    }
}
