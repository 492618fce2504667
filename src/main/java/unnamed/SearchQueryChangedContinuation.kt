/*
 * Runs a template search for a query as a resumable state machine on behalf of
 * TemplateGridFragmentViewModel. At label 0 it updates the UI state with copy(true, false), sets
 * label 1 and calls searchTemplates with itself as the continuation. If that call suspends, it
 * returns COROUTINE_SUSPENDED and is resumed later at label 1 with the result. A Success is
 * filtered by type, mapped to generator items and published as a new state, and a Failure updates
 * the state with copy(false, true).
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.jvm.internal.SuspendLambda

class SearchQueryChangedContinuation(
    private val viewModel: TemplateGridFragmentViewModel,
    private val query: String,
    continuation: Continuation3<SearchQueryChangedContinuation>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Builds a fresh instance with the same view model and query, so each invoke starts again at
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation3<*>?): Continuation3<Unit> {
        val new = SearchQueryChangedContinuation(viewModel, query, completion as Continuation3<SearchQueryChangedContinuation>?)
        return new as Continuation3<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation3<*>?) as SearchQueryChangedContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = this
        val viewModel = coroutineState.viewModel
        var outcome = result
        val state = coroutineState.label
        // Any label other than 0 or 1 throws. Label 1 means searchTemplates has already run and
        // outcome holds its result, which is checked for failure before use.
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(outcome)
        } else {
            ResultUtils.throwOnFailure(outcome)
            viewModel.uiState.update { it.copy(true, false) }
            // Resumed with label 1 once the search result is available
            coroutineState.label = 1
            outcome = viewModel.categoryRepository.source.searchTemplates(coroutineState.query, viewModel.templateType, coroutineState)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        when (val wrapped = outcome) {
            is ResultWrapper.Success -> {
                val filteredResources = viewModel.filterByType((wrapped.value as TemplatePage).items)
                // The result list is presized from the filtered collection's size, falling back to
                // 10.
                val transformed = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(filteredResources, 10))
                for (resource in filteredResources) {
                    transformed.add(TemplateItemMapper.toGeneratorItem(resource))
                }
                // The whole state is replaced: false first, then the mapped items, then true only
                // when no item survived filtering.
                viewModel.uiState.update { TemplateGridFragmentViewModel.UiState(false, transformed, transformed.isEmpty()) }
            }

            is ResultWrapper.Failure -> {
                val error = wrapped.value as ApiError
                viewModel.uiState.update { it.copy(false, true) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
