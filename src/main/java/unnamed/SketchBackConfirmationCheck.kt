/*
 * Runs the sketch screen's back check. It reads whether back confirmation is enabled through the
 * view model's showDraftUseCase, then sets either showBackConfirmationDialog or goBack in the UI
 * state. Because the read may suspend, label records progress: 0 runs the read, 1 resumes with the
 * read's Boolean as the result, and any other value is refused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
@DebugMetadata(
    c = "com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel\$checkBackConfirmationDialog\$1",
    f = "SketchFragmentViewModel.kt",
    l = [59],
    m = "invokeSuspend",
    v = 2
)
internal class SketchBackConfirmationCheck(
    @JvmField val `this$0`: SketchFragmentViewModel,
    continuation: Continuation<in SketchBackConfirmationCheck>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SketchBackConfirmationCheck(`this$0`, completion as Continuation<in SketchBackConfirmationCheck>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation builds a new instance at label 0 and starts it with a successful Unit
        // result.
        return (create(p1, p2 as Continuation<*>) as SketchBackConfirmationCheck).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // getOrThrow rethrows a failure delivered on resume, so a failed read ends the coroutine
        // before the Boolean cast.
        var result: Any? = o.getOrThrow()
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            val useCase = `this$0`.showDraftUseCase
            // The label is set before the read, so that if it suspends, the resumed call lands in
            // the label 1 branch.
            this.label = 1
            // The member reference is cast to a two-argument function so that the use case and
            // this continuation can be passed directly; it returns either the value or
            // COROUTINE_SUSPENDED.
            val read = UserPreferences::isSketchBackConfirmationEnabled as (Any?, Continuation<Any?>) -> Any?
            result = read(useCase, this)
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val viewModel = `this$0`
        // The dialog is asked for while the confirmation is on; otherwise the screen goes back.
        if (result as Boolean) {
            val uiState = viewModel.uiState
            var value: SketchFragmentViewModel.State
            do {
                // Each branch retries compare-and-set with a fresh copy, so a concurrent state
                // change is not lost.
                value = uiState.value
            } while (!uiState.compareAndSet(value, value.copy(showBackConfirmationDialog = true)))
        } else {
            val uiState = viewModel.uiState
            var value: SketchFragmentViewModel.State
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, value.copy(goBack = true)))
        }
        return Unit
    }
}
