package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Forwards each search query emitted by the project view model to the template view model.
 */
internal suspend fun CoroutineScope.observeSearchQuery(fragment: TemplateGridFragment) {
    // collectLatest cancels handling of a query as soon as a newer one arrives.
    fragment.projectViewModel.debouncedQuery.collectLatest { query ->
        fragment.templateViewModel.handleAction(TemplatesViewModel.Action.OnSearchQueryChanged(query))
    }
    // This is reached only if debouncedQuery completes, which is treated as an error.
    error("SharedFlow never completes, this call should never return.")
}
