/*
 * Fetches the limit for one tool key and, on success, writes its remaining count into the view
 * model's UI state. invokeSuspend is a label state machine: label 0 builds a one-element key list
 * and starts fetchLimits with this object as its continuation, label 1 takes the fetched value
 * from the resume result, and both branches then share the result handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine body of ImageEditorFragmentViewModel.refreshActiveToolLimit.
internal class RefreshToolLimitContinuation(
    private val viewModel: ImageEditorFragmentViewModel,
    private val key: String,
    completion: Continuation<in RefreshToolLimitContinuation>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = RefreshToolLimitContinuation(viewModel, key, completion as Continuation<in RefreshToolLimitContinuation>)

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>,
    ): Any? = (create(scope, continuation) as RefreshToolLimitContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // On resume, the fetch result arrives inside the Result passed in, not as a direct
            // return value.
            outcome = result.getOrNull()
        } else {
            result.throwOnFailure()
            // The holder's repository is cast to ToolLimitsRepository, so a repository of another
            // type throws ClassCastException here.
            val holder = viewModel.analyticsEvents
            val keys = listOf(key)
            this.label = 1
            outcome = suspend {
                (holder.repository as ToolLimitsRepository).fetchLimits(keys)
            }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // A Failure leaves the UI state unchanged and reports nothing.
        when (val limitsResult = outcome as Result2<*>) {
            is Result2.Failure<*> -> Unit
            is Result2.Success<*> -> {
                val limits = limitsResult.data as Map<*, *>
                viewModel.uiState.update {
                    // A key that is missing from the map or mapped to null gives 0. For example, a
                    // map holding a limit with remaining 3 under this key gives 3, and tier is set
                    // to true on every success.
                    val remaining = (limits[key] as ToolLimit?)?.remaining ?: 0
                    it.copy(
                        remainingHourly = remaining,
                        tier = true,
                    )
                }
            }
        }
        return Unit
    }
}
