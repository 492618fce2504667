/*
 * Coroutine block that calls state.g with state.k() minus one only when that value is at least
 * zero; for example, k() = 0 does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollToPreviousPage(
    private val state: up8
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetPage = state.k() - 1
        if (targetPage >= 0) {
            state.g(state.k() - 1)
        }
    }
}
