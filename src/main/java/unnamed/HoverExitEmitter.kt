/*
 * Emits one hover interaction into a MutableInteractionSource as a two-argument suspend lambda.
 * invoke builds a fresh instance through create and starts it with a successful Unit result.
 * invokeSuspend then advances through label, so a resumption never emits twice.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "androidx.compose.foundation.AbstractClickableNode\$emitHoverExit\$1\$1\$1",
    f = "Clickable.kt",
    l = [2172],
    m = "invokeSuspend",
    v = 1,
)
class HoverExitEmitter(
    private val interactionSource: MutableInteractionSource,
    private val interaction: HoverInteraction,
    completion: Continuation<in HoverExitEmitter>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Step index for invokeSuspend: 0 means not started, and 1 means emit has been called.
     */
    private var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as HoverExitEmitter).invokeSuspend(Result.success(Unit))

    /**
     * Each call returns a new instance bound to completion, so every run starts with its own label
     * at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HoverExitEmitter(interactionSource, interaction, completion as Continuation<in HoverExitEmitter>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val isDone = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                // label is advanced before emit, so that a resume after emit suspends lands in
                // state 1 instead of emitting again.
                this.label = 1
                if (interactionSource.emit(interaction, this) == isDone) {
                    return isDone
                }
            }
            // Reached on resume after emit suspended. A failed emit is rethrown here; otherwise
            // control falls through to return Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        return Unit
    }
}
