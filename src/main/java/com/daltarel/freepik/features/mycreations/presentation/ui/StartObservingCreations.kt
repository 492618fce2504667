package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import unnamed.Creation
import unnamed.toView

/**
 * Follows the stored creations (debounced; the job tracker writes each poll of a run there) with
 * the fetched first page of the creations repository appended where not stored yet, and publishes
 * the first 15 displayable creations to the UI state.
 */
internal suspend fun LatestCreationsModalViewModel.startObservingCreations() {
    // A failed read leaves no page, so only the stored creations are shown.
    creationsRepository.refresh()
    val fetchedCreations: List<Creation> = creationsRepository.lastPage?.items.orEmpty()
    // Emits once, then again whenever the stored creations change; debounce collapses bursts of
    // database updates.
    store.items.debounce(150L).collect { creationsFromDatabase ->
        // Stored creations come first; fetched ones are appended only when their id is not
        // already stored.
        val combinedCreations = creationsFromDatabase + fetchedCreations.filter { apiCreation ->
            creationsFromDatabase.none { it.id == apiCreation.id }
        }
        val creationsWithoutUpscalerType = combinedCreations.filter {
            (it.tool?.id != 14)
        }
        // Filtering happens before take(15), so fewer than 15 are shown only when fewer
        // remain.
        val paginationState = LatestCreationsModalViewModel.UiState(
            isLoading = false,
            cells = creationsWithoutUpscalerType.take(15).map { it.toView() },
        )

        mutableState.update { paginationState }
    }
}
