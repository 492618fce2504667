package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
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
class SketchBackConfirmationCheck(
    @JvmField val `this$0`: SketchFragmentViewModel,
    continuation: Continuation<in SketchBackConfirmationCheck>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SketchBackConfirmationCheck(`this$0`, completion as Continuation<in SketchBackConfirmationCheck>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeProvider, p2 as Continuation<*>) as SketchBackConfirmationCheck).invokeSuspend(Unit)
    }

    /**
     * Label 0 starts the preference read, and label 1 resumes with the Boolean it produced. Any
     * other label is an invalid resume.
     */
    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val useCase = `this$0`.showDraftUseCase
            // The label is set before first(), so that if it suspends, the resumed call lands in
            // the label 1 branch.
            this.label = 1
            val data: ValueFlow<StoredPreferences> = DataStores.of(useCase.settings.context).data
            result = FlowTerminals.first(MappedFlow(data, 2.toByte()), this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val viewModel = `this$0`
        // Bits set in the copy mask keep the current value of that field.
        if (result as Boolean) {
            val uiState = viewModel.uiState
            var value: Any?
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, SketchFragmentViewModel.State.`copy$default`(value as SketchFragmentViewModel.State, false, true, false, null, null, 29)))
        } else {
            val uiState = viewModel.uiState
            var value: Any?
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, SketchFragmentViewModel.State.`copy$default`(value as SketchFragmentViewModel.State, false, false, true, null, null, 27)))
        }
        return Unit
    }
}
