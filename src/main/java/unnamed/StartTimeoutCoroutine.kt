/*
 * Waits one second, then, only if f was clear and d zero, calls b.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun WakeLock.startTimeoutCoroutine() {
    delay(1000L)

    synchronized(c) {
        if (f) return
        if (d != 0) return
        e = null
        f = true
    }

    b()
}
