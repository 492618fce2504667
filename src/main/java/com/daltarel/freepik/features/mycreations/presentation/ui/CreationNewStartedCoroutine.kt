package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlin.math.min
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.Event2

internal suspend fun CreationDetailActivityViewModel.creationNewStarted(creationId: Long) {
    // Page 1 comes from the folder listing or the general listing, depending on isFolderListing.
    val firstPageResult = if (isFolderListing) loadFolderPage(1) else loadPage(1)
    val firstPage = when (firstPageResult) {
        is ApiResult.LoadResultSuccess -> pageMapper.map(firstPageResult.value, creationViewMapper, 1)
            .filterIsInstance<Event2>()

        is ApiResult.Failure -> emptyList()
    }

    // Replace the items already shown with their fresh versions from the first page and
    // append the first-page items that aren't shown yet.
    val current = uiStateFlow.value.creations
    val existingIds = current
        .mapTo(mutableSetOf()) { it.id }
    val incomingById = firstPage
        .associateBy { it.id }
    val missing = firstPage.filterNot { it.id in existingIds }
    var creations = current
        .map { existing -> incomingById[existing.id] ?: existing } + missing

    // If the started creation isn't in the list yet, fetch it and append it.
    val stillInList = creations.any { it.id == creationId }
    if (!stillInList) {
        // A failed fetch, or a null result from toCreationView, leaves the list without it.
        val restored = creationRepository.repository.fetch(creationId).getOrNull()
        if (restored != null) {
            val restoredCreation = toCreationView(restored)
            if (restoredCreation != null) {
                creations = creations + listOf(restoredCreation)
            }
        }
    }
    uiStateFlow.update { state ->
        state.copy(
            creations = creations,
            minLoadedPage = min(state.minLoadedPage, 1),
            // Focus the started creation only when it is actually in the list.
            focusCreationId = creationId.takeIf { creations.any { it.id == creationId } },
            focusSerial = state.focusSerial + 1,
        )
    }
    savedState.clear()
}
