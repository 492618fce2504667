/*
 * Contract for a source of T that can be cleared and has two suspending put operations.
 */
package unnamed

interface ParameterizedSource<T> {
    fun clear()
    suspend fun put(endpoint: T)
    suspend fun putSuspend(endpoint: T)
}
