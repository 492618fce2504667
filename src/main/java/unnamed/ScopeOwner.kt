/*
 * Exposes a coroutine scope together with whether its owner is still active.
 */
package unnamed

interface ScopeOwner {
    fun getCoroutineScope(): kotlinx.coroutines.CoroutineScope

    val isActive: Boolean
}
