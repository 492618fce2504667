/*
 * Moves each filter group whose title matches to its next expand state, then publishes the rebuilt
 * filter list through the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun FiltersViewModel.deployedSection(title: String, state: FilterSectionState) {
    val filters = uiState.value.filters.map { filter ->
        when {
            filter is FiltersButtonsGroup && filter.title == title -> filter.copy(groupMode = InternalUtils.nextExpandState(state))
            filter is FiltersSwitchGroup && filter.title == title -> filter.copy(groupMode = InternalUtils.nextExpandState(state))
            filter is FiltersColorsGroup && filter.title == title -> filter.copy(groupMode = InternalUtils.nextExpandState(state))
            else -> filter
        }
    }
    // update swaps only the filters field and keeps every other part of the current UI state.
    _uiState.update { it.copy(filters = filters) }
}
