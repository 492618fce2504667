/*
 * Adapts a velocity callback into a suspend function of scope and velocity, forwarding the
 * velocity and ignoring the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetSettleContinuation(
    private val settleToDismiss: (velocity: Float) -> Unit,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        settleToDismiss(velocity)
    }
}
