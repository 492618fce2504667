/*
 * Keeps a coroutine in the given scope suspended until owner calls back through the resume it
 * registered. cancel takes effect once: it cancels that coroutine, then from a new coroutine calls
 * owner.release if the shared count is zero. A ScopedResourceRef's release lowers that count under
 * the same lock only when its flag's tryAcquire succeeds. When the count reaches zero before
 * cancel, it starts a fresh waiting coroutine.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScopedResourceHolder(
    private val scope: CoroutineScope,
    private val owner: DispatchingAction2
) {

    private val lock = Any()
    private var activeCount: Int = 0
    private var cancelled: Boolean = false
    private var job: Job? = null

    init {
        synchronized(lock) {
            job = scope.launch {
                suspendCoroutine<Nothing?> { continuation ->
                    owner.register(continuation::resume)
                }
            }
        }
    }

    fun cancel() {
        synchronized(lock) {
            // Later calls return here, so at most one release attempt is ever scheduled.
            if (cancelled) return
            cancelled = true
            job?.cancel()
            job = null
        }
        scope.launch {
            // The count is read when the launched coroutine runs, not when cancel was called, so
            // releases in between are counted.
            if (synchronized(lock) { activeCount == 0 }) {
                owner.release()
            }
        }
    }

    inner class ScopedResourceRef : ReleasableResource {
        private val acquired = StateFactoriesKt.createBooleanState(false)

        override fun isAcquired() = acquired.isSet()

        override fun release(): Boolean {
            if (acquired.tryAcquire()) {
                synchronized(lock) {
                    activeCount--
                    if (activeCount == 0 && !cancelled) {
                        job = scope.launch {
                            suspendCoroutine<Nothing?> { continuation ->
                                owner.register(continuation::resume)
                            }
                        }
                    }
                }
                return true
            }
            // False means the flag was not taken and the count and job are left unchanged.
            return false
        }
    }
}
