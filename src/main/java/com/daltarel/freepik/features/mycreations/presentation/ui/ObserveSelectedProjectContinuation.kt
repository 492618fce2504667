/*
 * Runs a coroutine that collects the repository's selected-project flow into a
 * SelectedProjectCollector bound to the view model. Its only suspension point is the collect call.
 * Label 0 starts collection, and label 1 means collect has returned, after which the coroutine
 * completes with Unit.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.Continuation
import unnamed.CoroutineScope
import unnamed.CoroutineSingletons
import unnamed.DebugMetadata
import unnamed.ErrorUtils
import unnamed.Function2
import unnamed.ResultKt
import unnamed.SuspendLambda
import kotlin.Unit

/**
 * Observe the currently selected project for display purposes.
 */
@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivityViewModel\$observeSelectedProject\$1", f = "CreationsSectionActivityViewModel.kt", l = [38], m = "invokeSuspend", v = 2)
class ObserveSelectedProjectContinuation(
    private val viewModel: CreationsSectionActivityViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collection starts and 1 once collect has been called; any other value is rejected.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ObserveSelectedProjectContinuation(viewModel, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as ObserveSelectedProjectContinuation)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val selectedProjects = viewModel.repository.selectedProjectFlow()
                val collector = SelectedProjectCollector<Any?>(viewModel)
                label = 1
                // If collect suspends, the marker is passed up and the coroutine later resumes
                // here at label 1.
                if (selectedProjects.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // A failed collection surfaces here as an exception from throwOnFailure.
                ResultKt.throwOnFailure(result)
            }

            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
