package unnamed

import kotlinx.coroutines.flow.update

/**
 * Aplica los filtros actuales y guarda en el estado el resultado de la operación.
 */
internal suspend fun FiltersViewModel.applyFiltersContinuation() {
    val value = filters
    // The cast throws if source is not a FiltersRepository, and the state is then left untouched.
    val success = (dispatcherProvider.source as FiltersRepository).saveFilters(value)
    uiStateFlow.update { state ->
        state.copy(
            filtersSaved = success
        )
    }
}
