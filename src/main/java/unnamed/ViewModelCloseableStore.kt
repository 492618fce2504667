package unnamed

/**
 * Holds closeables to close later, some by key and some without. The maps are guarded by lock.
 */
class ViewModelCloseableStore() {

    @Volatile
    var isCleared: Boolean = false

    // Keyed closeables
    private val closeablesByKey: MutableMap<String, AutoCloseable> =
        mutableMapOf()

    // Unkeyed closeables
    private val closeables: MutableSet<AutoCloseable> =
        mutableSetOf()

    // single lock to ensure thread-safe mutable structures
    private val lock = AppHelpers()

    constructor(scope: CoroutineScopeHolder, vararg closeables: AutoCloseable) : this() {
        // The coroutine scope is stored under a key, so a later replaceCloseable with that key
        // closes it.
        replaceCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableScope(scope.coroutineContext),
        )
        // closeables is a set, so a duplicate instance is stored once.
        this.closeables.addAll(closeables)
    }

    constructor(scope: CoroutineScopeHolder) : this() {
        replaceCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableScope(scope.coroutineContext),
        )
    }

    constructor(vararg closeables: AutoCloseable) : this() {
        this.closeables.addAll(closeables)
    }

    /**
     * Add a closeable that does not participate in keyed retrieval.
     * Safe to call from any thread.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // If already cleared, close it immediately so it never leaks
        if (isCleared) {
            // Once the store is cleared, a new closeable is closed at once instead of being
            // stored.
            closeQuietly(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    /**
     * Replaces/puts a closeable by key. If an old closeable had the same key, it is closed.
     * Safe to call from any thread.
     */
    fun replaceCloseable(key: String, newCloseable: AutoCloseable) {
        // If already cleared, close immediately
        if (isCleared) {
            closeQuietly(newCloseable)
            return
        }

        var oldCloseable: AutoCloseable? = null

        synchronized(lock) {
            // put returns any previous closeable under the lock. Closing it happens outside the
            // lock, so a slow close does not block other callers.
            oldCloseable = closeablesByKey.put(key, newCloseable)
        }

        // Always close old if returned
        closeQuietly(oldCloseable)
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    AutoCloseables.close(closeable)
                } catch (e: Exception) {
                    throwRuntimeWithCause(e)
                }
            }
        }
    }
}
