/*
 * Loads paged background lists and AI-generated images for the background selector into one
 * UiState flow. UiReady stores the remover and fetches a page only when no list is shown yet.
 * LoadMorePageRequest moves to the next page, shows a progress item, and fetches that page.
 * loadImages adds each fetched page to loadedData and publishes the whole list. GeneratePrompt
 * runs a separate request, and its result goes only to aiImages.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import editing.BgRemover
import gallery.ImageItem
import history.BgHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.AdapterItem
import mapping.AiImageListMapper
import selection.BgSelectorRepository
import tracking.AnalyticsTracker

class BgSelectorFragmentViewModel(
    private val repository: BgSelectorRepository,
    private val historyRepository: BgHistoryRepository,
    private val analytics: AnalyticsTracker,
    private val listMapper: AiImageListMapper
) : ViewModel() {
    var bgRemover: BgRemover? = null
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Page numbering starts at 1. It is raised before each load-more fetch, so the first such
     * request asks for page 2.
     */
    var currentPage = 1
    /**
     * Holds every page fetched so far. listData is rebuilt from this, not from the shown list,
     * which may end with the progress item.
     */
    private var loadedData: List<AdapterItem> = emptyList()

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val emptyView: Boolean = false,
        val listData: List<AdapterItem> = emptyList(),
        val aiImages: List<ImageItem>? = null,
    )

    sealed interface Event {
        data class UiReady(val bgRemover: BgRemover?) : Event

        data class GeneratePrompt(val prompt: String) : Event

        data object LoadMorePageRequest : Event
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                bgRemover = event.bgRemover

                // This skips a refetch when the screen comes back while data is already held. If
                // page 1 came back empty, listData stays empty, and a later UiReady fetches
                // currentPage again.
                if (mutableUiState.value.listData.isEmpty()) {
                    loadImages()
                }
            }
            is Event.GeneratePrompt -> generatePrompt(event.prompt)
            Event.LoadMorePageRequest -> {
                // For example, after page 1 is loaded, this makes currentPage 2. The load below
                // then sets loadedData to page 1 followed by page 2.
                currentPage++
                // Append the loading item while the next page is requested
                val listData = listMapper.addProgressItemCol(uiState.value.listData)
                mutableUiState.update {
                    it.copy(listData = listData)
                }

                loadImages()
            }
        }
    }

    private fun loadImages() {
        viewModelScope.launch {
            val listData = loadedData + repository.getBackgrounds(currentPage)
            loadedData = listData
            mutableUiState.update {
                // Replaces listData with all loaded pages, which also removes the progress item added on
                // LoadMorePageRequest. An empty list turns on the empty view.
                it.copy(loading = false, emptyView = listData.isEmpty(), listData = listData)
            }
        }
    }

    private fun generatePrompt(prompt: String) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(loading = true) }
            val aiImages = repository.generateImages(prompt)
            // aiImages is stored apart from listData, so generation never changes the paged list.
            mutableUiState.update { it.copy(loading = false, aiImages = aiImages) }
        }
    }
}
