package unnamed

import kotlinx.coroutines.withTimeout

/**
 * Acquire a connection from the pool, with a timeout (ms).
 */
suspend fun Pool.acquireWithTimeout(timeoutMs: Long): PooledConnection {
    var connection: PooledConnection? = null
    // If acquire does not finish in time, withTimeout throws, so the non-null assertion is reached
    // only after acquire returned.
    withTimeout(timeoutMs) {
        connection = acquire()
    }
    return connection!!
}
