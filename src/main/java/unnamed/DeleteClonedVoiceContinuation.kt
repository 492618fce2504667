/*
 * Coroutine body that calls the repository's onVoiceItemChanged for one voice id. If that returns
 * a failure outcome, it puts the given earlier voice list back into the view model's UI state,
 * with the error's class name as the message. label is the resume point: 0 starts the call, and 1
 * takes its result after a suspension.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeleteClonedVoiceContinuation(
    private val viewModel: VoicesModalViewModel,
    private val voiceId: Int,
    private val previous: List<ClonedVoice>,
    completion: Continuation4<Any?>?
    ) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation4<Any?>, Any?> {

    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation4<*>
    ): Continuation4<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DeleteClonedVoiceContinuation(viewModel, voiceId, previous, completion as Continuation4<Any?>) as Continuation4<Unit>
    }
    override fun invoke(scope: CoroutineScope, completion: Continuation4<Any?>): Any? {
        // create builds a fresh instance, so each invoke starts at label 0 instead of reusing this
        // one's state.
        return (create(scope, completion) as DeleteClonedVoiceContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                label = 1
                outcome = (viewModel.voiceMapper.repository as VoiceRepository).onVoiceItemChanged(voiceId, this)
                // Returning the suspended marker ends this run, and the next resume enters with
                // label 1.
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
            }

            1 -> {
                ResultKt2.throwOnFailure(result)
                outcome = result
            }

            else -> {
                // Any label other than 0 or 1 means the body was resumed without being started.
                WindowInsetsHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        when (outcome) {
            is Outcome.Success<*> -> {}
            is Outcome.Failure<*> -> {
                val error = outcome.value as AppError
                val state = viewModel.uiState
                // Restore the previous voices and report the error type
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(clonedVoices = previous, errorMessage = error::class.simpleName))) break
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
