package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.Creation
import unnamed.toView

/**
 * Reads the user's newest creations (the first page of the creations repository, as the Create
 * tab reads it) and publishes the first 15 displayable creations to the UI state.
 */
internal suspend fun LatestCreationsModalViewModel.startObservingCreations() {
    // A failed read leaves no page, so the modal shows no cells.
    creationsRepository.refresh()
    val combinedCreations: List<Creation> = creationsRepository.lastPage?.items.orEmpty()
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
