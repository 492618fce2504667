package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import unnamed.Creation
import unnamed.FetchState

/**
 * Combines the stored creations (debounced) with the successfully fetched ones that are not stored yet,
 * and publishes the first 15 displayable creations to the UI state.
 */
internal suspend fun LatestCreationsModalViewModel.startObservingCreations() {
        // Combine emits only after both flows have emitted once, then again whenever either
        // changes; debounce collapses bursts of database updates.
        store.dao.observeCreations().debounce(150L)
            .combine(flow = fetcher.fetchStates) { creationsFromDatabase, managerState ->
                val successFromNetworkFetcher = managerState.values.filterIsInstance<FetchState.Success>()

                val mySuccessApiCreations = successFromNetworkFetcher.mapNotNull { it.data }

                val apiCreationsToDisplay = mySuccessApiCreations.filter { apiCreation ->
                    val hasValidId = !apiCreation.id.isNullOrBlank()

                    // Null or blank ids cannot be matched against stored rows, so such items are
                    // dropped rather than risk duplicates.
                    if (!hasValidId) return@filter false

                    val isInCache = creationsFromDatabase.any { it.id == apiCreation.id }

                    !isInCache
                }

                // Stored creations come first; fetched ones are appended only when their id is not
                // already stored.
                creationsFromDatabase + apiCreationsToDisplay
            }
            .collect { combinedCreations: List<Creation> ->
                val creationsWithoutUpscalerType = combinedCreations.filter {
                    (it.content_type?.id != 14)
                }
                // Filtering happens before take(15), so fewer than 15 are shown only when fewer
                // remain.
                val paginationState = LatestCreationsModalViewModel.UiState(
                    isLoadingMoreItems = false,
                    creations = creationViewMapper.toCreationViews(
                        creationsWithoutUpscalerType.take(15),
                        true,
                    ),
                )

                mutableState.update { paginationState }
            }
}
