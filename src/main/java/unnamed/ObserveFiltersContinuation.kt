/*
 * Returns a suspend block that collects the repository's filter flow until it is cancelled. For
 * each emission it first calls applyFilters, then rewrites uiState piece by piece: filter groups,
 * aspect ratio label, selected count, colour and style values, and the loaded and refreshed flags.
 */
package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel
import kotlinx.coroutines.flow.update

/**
 * Keeps the search UI state in sync with every emitted set of filters.
 */
fun ObserveFiltersContinuation(viewModel: SearchActivityViewModel): suspend pk2.() -> Unit = {
    viewModel.getFiltersUseCase.repository.getFilters()
        .collect { filters ->
            viewModel.applyFilters(filters = filters)
            // These are read after applyFilters, so anything it changes in them is already visible
            // to the updates below.
            val filtersState = viewModel.filtersState
            val contentType = viewModel.contentType
            val uiState = viewModel.uiState

            // Filters
            uiState.update { it.copy(filterGroups = viewModel.filterGroupsFor(contentType)) }

            // Aspect ratio
            val aspectRatio = filtersState.value.filters.aspectRatio
            uiState.update { it.copy(aspectRatioLabel = viewModel.aspectRatioLabel(aspectRatio)) }
            // Each update is separate, so a collector of uiState may see the state partly
            // refreshed between these steps.
            uiState.update { it.copy(activeFiltersCount = filtersState.value.filters.countSelected()) }

            // Colors and style
            val current = filtersState.value.filters
            // Each visibility flag is true only when that filter has a value, so clearing the
            // colour or style hides its chip.
            uiState.update {
                it.copy(
                    colorValue = viewModel.colorValue(current.color),
                    styleValue = viewModel.styleValue(current.style),
                    isColorFilterVisible = current.color != null,
                    isStyleFilterVisible = current.style != null
                )
            }

            // Visibility
            val latestContentType = viewModel.contentType
            // contentType is read again here rather than reusing the earlier value, so a change
            // made during the preceding steps is picked up.
            uiState.update {
                it.copy(
                    loaded = ContentTypeUtils.isLoaded(latestContentType),
                    refreshed = ContentTypeUtils.isRefreshed(latestContentType)
                )
            }
        }
}
