/*
 * Counts how many tokens hold each Surface and notifies listeners when a surface gets its first
 * token or loses its last. registerSurface raises the count and returns a SurfaceToken, and
 * closing that token lowers it. Both steps change the map under lock and copy the listener set
 * there, then call the listeners after leaving the lock. For example, registering one surface
 * twice gives counts of 1 and then 2 with a single onSurfaceAdded call. Closing both tokens gives
 * 1 and then 0 with a single onSurfaceRemoved call.
 */
package unnamed

import android.view.Surface
import io.sentry.android.core.SentryLogcatAdapter

class SurfaceRegistry {
    private val lock = Any()

    /**
     * Only surfaces with a positive count stay here; a surface's entry is removed when its count
     * reaches zero.
     */
    private val surfaceUseCounts = mutableMapOf<Surface, Int>()

    private val listeners = mutableSetOf<SurfaceListener>()

    interface SurfaceListener {
        fun onSurfaceAdded(surface: Surface)
        fun onSurfaceRemoved(surface: Surface)
    }

    inner class SurfaceToken(private val surface: Surface) : AutoCloseable {
        private val id = tokenIdCounter.acquire()
        private val released = createBooleanState(false)

        override fun close() {
            if (!released.tryAcquire()) {
                return
            }

            val alisteners: Iterable<SurfaceListener>?

            synchronized(lock) {
                // Closing a token whose surface has no entry throws IllegalStateException.
                val currentCount = surfaceUseCounts[surface]
                    ?: error("Surface $surface ($this) has no use count")

                val newUseCount = currentCount - 1 // decrement use count
                surfaceUseCounts[surface] = newUseCount
                alisteners = if (newUseCount == 0) {
                    // no tokens remaining
                    surfaceUseCounts.remove(surface)
                    // Copying the set lets listeners run outside the lock, and they may add or
                    // remove listeners while that happens.
                    listeners.toList()
                } else {
                    null
                }
            }

            alisteners?.forEach { listener -> listener.onSurfaceRemoved(surface) }
        }

        override fun toString() = "SurfaceToken-$id"
    }

    companion object {
        private val tokenIdCounter = createIntState(0)
    }

    fun registerSurface(surface: Surface): SurfaceToken {
        // An invalid surface is only logged; it is still counted and still gets a token.
        if (!surface.isValid) {
            SentryLogcatAdapter.e("CXCP", "registerSurface: Surface $surface isn't valid!")
        }

        val surfaceToken: SurfaceToken
        val alisteners: Iterable<SurfaceListener>?

        synchronized(lock) {
            surfaceToken = SurfaceToken(surface)

            val currentCount = surfaceUseCounts.getOrDefault(surface, 0)
            val newUseCount = currentCount + 1 // increment use count
            surfaceUseCounts[surface] = newUseCount
            alisteners = if (newUseCount == 1) {
                // there was no token registered for this surface, notify observers
                listeners.toList()
            } else {
                null
            }
        }

        alisteners?.forEach { listener -> listener.onSurfaceAdded(surface) }

        return surfaceToken
    }

    fun addSurfaceListener(listener: SurfaceListener) {
        synchronized(lock) { listeners.add(listener) }
    }

    fun removeSurfaceListener(listener: SurfaceListener) {
        synchronized(lock) { listeners.remove(listener) }
    }

}
