/*
 * Snaps an item's placement animation to a zero offset, then clears the item's placement delta and
 * placing flag. invokeSuspend is a label-driven state machine: the first call starts snapTo with
 * this object as its continuation, and a later resume with label 1 goes straight to the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Coroutine body of LazyLayoutItemAnimation.cancelPlacementAnimation.
internal class CancelPlacementContinuation(
    private val itemAnimation: LazyLayoutItemAnimation,
    completion: Continuation<in CancelPlacementContinuation>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before the snap has started, 1 after it has started, and any other value is
     * rejected.
     */
    private var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = CancelPlacementContinuation(itemAnimation, completion as Continuation<in CancelPlacementContinuation>)

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>,
    ): Any? = (create(scope, continuation) as CancelPlacementContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val placementAnimation = itemAnimation.placementAnimation
            val target = IntOffset.Zero
            // Set before starting the snap so that, if it suspends, resuming re-enters the label 1
            // branch instead of starting the snap a second time.
            this.label = 1
            val snapped = suspend {
                placementAnimation.snapTo(target)
            }.startCoroutineUninterceptedOrReturn(this)
            // When snapTo suspends, the marker goes up to the caller, and the reset lines run
            // later, on resume.
            if (snapped === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // Both branches reach this point only once the snap has completed, so the delta and flag
        // are never cleared while it is still running.
        itemAnimation.placementDelta = IntOffset.Zero
        itemAnimation._isPlacing.value = false
        return Unit
    }
}
