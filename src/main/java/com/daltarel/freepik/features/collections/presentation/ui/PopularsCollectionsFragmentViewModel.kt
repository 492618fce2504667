/*
 * Drives a paged list of popular collections through two events that share currentPage and one
 * UiState. UiReady resets to page 1, shows the skeleton and replaces the list with the first page.
 * LoadMorePageRequest advances the page, passes the current list through the mapper, then appends
 * the fetched page. Each fetch runs in viewModelScope.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import adapteritem.AdapterItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collectiondata.CollectionsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listmapper.AiImageListMapper

class PopularsCollectionsFragmentViewModel(
    private val repository: CollectionsRepository,
    private val collectionMapper: AiImageListMapper
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * The page last requested. It starts at 1 and is raised before each load-more fetch, so the
     * first load-more asks for page 2.
     */
    private var currentPage = 1

    fun onEvent(event: Event) {
        when (event) {
            is Event.LoadMorePageRequest -> {
                currentPage++

                val updatedList = collectionMapper.mapItems(uiState.value.listAdapter)

                mutableUiState.update {
                    it.copy(listAdapter = updatedList)
                }

                viewModelScope.launch {
                    val collections = repository.getPopularCollections(currentPage)
                    mutableUiState.update {
                        // Appends to the list as it stands when the fetch returns, so the mapped
                        // list set above is kept.
                        it.copy(skeleton = false, listAdapter = it.listAdapter + collections)
                    }
                }
            }
            is Event.UiReady -> {
                // Reset so that a repeated UiReady fetches from the first page again.
                currentPage = 1
                mutableUiState.update {
                    it.copy(skeleton = true)
                }

                viewModelScope.launch {
                    val collections = repository.getPopularCollections(currentPage)
                    mutableUiState.update {
                        // Replaces rather than appends, so any pages loaded earlier are discarded.
                        it.copy(skeleton = false, listAdapter = collections)
                    }
                }
            }
        }
    }

    sealed interface Event {
        data object UiReady : Event

        data object LoadMorePageRequest : Event
    }

    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val listAdapter: List<AdapterItem> = emptyList()
    )
}
