package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.BranchErrors
import unnamed.Continuation
import unnamed.CoroutineScope
import unnamed.CoroutineSingletons
import unnamed.CreationView
import unnamed.DataResult
import unnamed.DebugMetadata
import unnamed.ErrorUtils
import unnamed.Function2
import unnamed.ResultKt
import unnamed.SuspendLambda
import kotlin.Unit
import unnamed.UserTag

@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel\$onRemoveTag\$1", f = "CreationVideoDetailFragmentViewModel.kt", l = [220], m = "invokeSuspend", v = 2)
class VideoDetailRemoveTagContinuation(
    private val viewModel: CreationVideoDetailFragmentViewModel,
    private val projectReference: String, private val creation: CreationView,
    private val tag: UserTag,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 once removeTag has been started; any other value
     * throws as a resume before invoke.
     */
    var label: Int = 0

    /**
     * Each invoke builds a fresh instance with the same captured values, so every run starts again
     * at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VideoDetailRemoveTagContinuation(viewModel, projectReference, creation, tag, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as VideoDetailRemoveTagContinuation)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // label moves to 1 before the call, so a suspended removeTag resumes in branch 1
                // with its result.
                label = 1
                outcome = viewModel.repository.dataSource.removeTag(
                    projectReference,
                    creation.id,
                    tag.id,
                    this
                )
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                outcome = result
            }

            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A Failure leaves the UI state and tags untouched and shows nothing; onTagsChanged is
        // never called.
        when (outcome) {
            is DataResult.Success<*> -> {
                val stateFlow = viewModel.uiStateFlow
                // Retry until the state without the removed tag is applied atomically.
                while (true) {
                    val current = stateFlow.value
                    // Every tag with a matching id is dropped; if none match, the list keeps the
                    // same contents.
                    val remaining = current.tags.filter { it.id != tag.id }
                    if (stateFlow.compareAndSet(current, current.copy(tags = remaining))) break
                }
                // Called only after a Success and after the new tag list has been stored.
                viewModel.onTagsChanged()
            }

            is DataResult.Failure<*> -> {
            }

            else -> {
                BranchErrors.noWhenBranchMatched()
                return null
            }
        }
        return Unit
    }
}
