/*
 * Contract with a reset plus two suspending update methods that take and return untyped values.
 */
package unnamed

interface SuspendCallbacks<T> {
    fun reset()
    suspend fun update(item: Any?) : Any?
    suspend fun updateSuspend(item: Any?) : Any?
}
