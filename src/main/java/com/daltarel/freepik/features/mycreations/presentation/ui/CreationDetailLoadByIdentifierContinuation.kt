/*
 * Loads one creation by its identifier and publishes it to the view model's UI state. The fetch,
 * the search for a matching creation and the fallback build can each suspend. label records which
 * one the frame is waiting on, and L$1 and L$2 carry the owner and the response across them. A
 * failed fetch ends with an error in the state. A successful one sets the project name, folder and
 * source type on the view model, publishes the creation and requests at least one page.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.BranchErrors
import unnamed.Continuation
import unnamed.CoroutineScope
import unnamed.CoroutineSingletons
import unnamed.CreationMappers
import unnamed.CreationRepository
import unnamed.CreationResponse
import unnamed.CreationView
import unnamed.DataResult
import unnamed.DebugMetadata
import unnamed.ErrorUtils
import unnamed.Function2
import unnamed.ResultKt
import unnamed.SuspendLambda
import kotlin.Unit

@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel\$loadCreationByIdentifier\$2", f = "CreationDetailActivityViewModel.kt", l = [254,266,266], m = "invokeSuspend", v = 2)
class CreationDetailLoadByIdentifierContinuation(
    private val viewModel: CreationDetailActivityViewModel,
    private val identifier: String, continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var `I$0`: Int = 0

    var `I$1`: Int = 0

    var `L$0`: Any? = null

    var `L$1`: Any? = null

    var `L$2`: Any? = null

    var label: Int = 0

    /**
     * Builds a fresh frame bound to the same view model and identifier, starting at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CreationDetailLoadByIdentifierContinuation(viewModel, identifier, completion)

    /**
     * Launch entry: runs a new frame from label 0 with Unit as its first result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as CreationDetailLoadByIdentifierContinuation)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val owner: CreationDetailActivityViewModel
        val response: CreationResponse
        var creation: CreationView?
        if (label == 3) {
            // Resumed after buildCreation: the owner and response come back from the saved fields,
            // and the result is the built creation.
            response = `L$2` as CreationResponse
            owner = `L$1` as CreationDetailActivityViewModel
            ResultKt.throwOnFailure(result)
            creation = result as CreationView
        } else {
            val savedSecond: Int
            val savedFirst: Int
            val found: Any?
            if (label == 2) {
                // Resumed after findCreation, whose result may be null and then leads to the build
                // step.
                savedSecond = `I$1`
                savedFirst = `I$0`
                response = `L$2` as CreationResponse
                owner = `L$1` as CreationDetailActivityViewModel
                ResultKt.throwOnFailure(result)
                found = result
            } else {
                val outcome: Any?
                when (label) {
                    // The first run starts the fetch; if it suspends, the frame is resumed with
                    // label 1 and the fetch outcome as its result.
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        outcome = CreationRepository.fetchCreation(
                            viewModel.creationRepository,
                            identifier,
                            this
                        )
                        if (outcome === suspended) return suspended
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
                owner = viewModel
                // Only Success and Failure are handled; any other outcome reaches
                // noWhenBranchMatched.
                if (outcome !is DataResult.Success<*>) {
                    if (outcome is DataResult.Failure<*>) {
                        val stateFlow = owner.uiStateFlow
                        // Rereads the state and retries compareAndSet until it succeeds, so a
                        // concurrent update is not overwritten.
                        while (true) {
                            val current = stateFlow.value
                            if (stateFlow.compareAndSet(
                                    current,
                                    current.copy(isLoading = false, error = "Failed to load creation")
                                )
                            ) break
                        }
                        return Unit
                    }
                    BranchErrors.noWhenBranchMatched()
                    return null
                }
                // The owner and response are saved before findCreation because a suspension leaves
                // this method and its locals are lost.
                response = outcome.value as CreationResponse
                `L$0` = null
                `L$1` = owner
                `L$2` = response
                savedSecond = 0
                `I$0` = 0
                `I$1` = 0
                label = 2
                found = owner.findCreation(identifier, response, this)
                if (found === suspended) return suspended
                savedFirst = 0
            }
            creation = found as CreationView?
            // No matching creation was found, so build one from the response.
            if (creation == null) {
                `L$0` = null
                `L$1` = owner
                `L$2` = response
                `I$0` = savedFirst
                `I$1` = savedSecond
                label = 3
                val built = owner.buildCreation(response, this)
                if (built === suspended) return suspended
                creation = built as CreationView
            }
        }
        // A null or blank name is replaced only when the view model has a non-blank fallback;
        // otherwise the creation keeps its own name.
        if (creation.projectName.isNullOrBlank()) {
            val fallbackName = owner.fallbackProjectName
            if (!fallbackName.isNullOrBlank()) {
                creation = creation.copy(projectName = owner.fallbackProjectName)
            }
        }
        owner.projectName = creation.projectName
        val folder = response.folder
        val origin = response.origin
        // The response folder stays unless the origin clears it. An upload origin always clears it
        // and sets sourceType, another origin clears it only when excludesFolder is true, and a
        // null origin keeps it with sourceType null.
        owner.folder = folder
        if (origin?.type() == "upload") {
            owner.sourceType = "upload"
            owner.folder = null
        } else {
            owner.sourceType = null
            if (origin != null && origin.excludesFolder()) {
                owner.folder = null
            }
        }
        val stateFlow = owner.uiStateFlow
        // Publishes the final creation with its mapped media items and loading off, using the same
        // retry loop as the failure path.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(
                    current,
                    current.copy(
                        creation = creation,
                        mediaItems = CreationMappers.toMediaItems(creation),
                        isLoading = false
                    )
                )
            ) break
        }
        val totalPages = response.totalPages
        // At least one page is requested: totalPages of 0 or below gives loadPages(1), while 4
        // gives loadPages(4).
        owner.loadPages(if (totalPages >= 1) totalPages else 1)
        return Unit
    }
}
