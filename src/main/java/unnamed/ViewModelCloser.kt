/*
 * Collects AutoCloseables, some under string keys, so they can be closed together later. Anything
 * added once disposed is set is closed immediately instead of stored, and a keyed put closes
 * whichever closeable it replaces. addCloseable and putCloseable mutate the map and set under
 * lock, while disposed is volatile and read outside it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ViewModelCloser {
    val lock = LockObject()
    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    var disposed = false

    constructor()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables += closeables
    }

    /**
     * Registers the scope under a fixed key, so a later putCloseable with that key closes it and
     * takes its place.
     */
    constructor(scope: CoroutineScope) {
        putCloseable(
            key = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            closeable = CloseableCoroutineScope(scope.coroutineContext),
        )
    }

    constructor(scope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable(
            key = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            closeable = CloseableCoroutineScope(scope.coroutineContext),
        )
        this.closeables += closeables
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (disposed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables += closeable }
    }

    fun putCloseable(
        key: String,
        closeable: AutoCloseable,
    ) {
        if (disposed) {
            closeQuietly(closeable)
            return
        }
        val oldValue = synchronized(lock) { keyedCloseables.put(key, closeable) }
        // The replaced closeable is closed outside the lock, and it is null when the key was new,
        // which closeQuietly ignores.
        closeQuietly(oldValue)
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    CloseHelpers.close(closeable)
                } catch (e: Exception) {
                    ErrorHelpers.handle(e)
                }
            }
        }
    }
}
