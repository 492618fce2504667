/*
 * Keeps the paged list of created files for a detail screen, and changes it only through onEvent.
 * UiReady shows the skeleton and loads the current page as a fresh list. LoadMorePageRequest
 * advances pageNumber, shows loading items from listMapper, appends the next page and then removes
 * those items. A successful delete resets pageNumber to 1 and reloads, while a failed one sets
 * deleteError until SnackBarClosed clears it. Every path writes through mutableUiState, and views
 * read the read-only uiState.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.DownloadManager
import domain.FileRepository
import files.FileResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitems.FilterListItem
import mapper.ListMapper
import resources.ResourceManager

class MyCreationsDetailFragmentViewModel(
    private val fileRepository: FileRepository,
    private val downloadManager: DownloadManager,
    private val listMapper: ListMapper,
    private val resourceManager: ResourceManager
) : ViewModel() {

    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val deleteError: Boolean = false,
        val listAdapter: List<FilterListItem> = emptyList()
    )

    sealed interface MyCreationsDetailEvent {
        data object UiReady : MyCreationsDetailEvent
        data object LoadMorePageRequest : MyCreationsDetailEvent
        data object SnackBarClosed : MyCreationsDetailEvent
        data class DownloadFile(val resource: FileResource) : MyCreationsDetailEvent
        data class DeleteFile(val resource: FileResource) : MyCreationsDetailEvent
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * This is the page that the next loadPages call fetches; only LoadMorePageRequest raises it,
     * and a successful delete sets it back to 1.
     */
    var pageNumber: Int = 1
        private set

    fun onEvent(
        event: MyCreationsDetailEvent
    ) {
        when(event) {
            is MyCreationsDetailEvent.LoadMorePageRequest -> {
                pageNumber++
                val previousList = uiState.value.listAdapter
                val newList: MutableList<FilterListItem> = listMapper.addLoadingItem(previousList)
                // Placeholders are found by equality against the old list, so an old list [a, b]
                // and a new list [a, b, L] give [L]; they are kept so they can be removed once the
                // page arrives.
                val loadingItems = newList.filterNot { item -> item in previousList }
                mutableUiState.update {
                    it.copy(listAdapter = newList)
                }
                // loadPages appends the page after the placeholders, which leaves them in the
                // middle of the list; the second update removes every item equal to one of them
                // and recomputes emptyView from what is left.
                viewModelScope.launch {
                    loadPages(false, )
                    mutableUiState.update {
                        val list = it.listAdapter.filterNot { item -> item in loadingItems }
                        it.copy(emptyView = list.isEmpty(), listAdapter = list)
                    }
                }
            }
            is MyCreationsDetailEvent.UiReady -> {
                // skeleton stays true until loadPages finishes and sets it back to false.
                mutableUiState.update {
                    it.copy(skeleton = true)
                }
                viewModelScope.launch {
                    loadPages(true, )
                }
            }
            is MyCreationsDetailEvent.SnackBarClosed -> {
                mutableUiState.update {
                    it.copy(deleteError = false)
                }
            }
            is MyCreationsDetailEvent.DownloadFile -> {
                viewModelScope.launch {
                    downloadFile(event.resource, )
                }
            }
            is MyCreationsDetailEvent.DeleteFile -> {
                viewModelScope.launch {
                    deleteFile(event.resource, )
                }
            }
        }
    }

    // The first page replaces the list, later pages are appended to it
    private suspend fun loadPages(isFirstPage: Boolean) {
        val items = fileRepository.getFiles(pageNumber)
        mutableUiState.update {
            // it is the state at the moment of the update, so items added in the meantime, such as
            // loading placeholders, are kept when a page is appended.
            val list = if (isFirstPage) items else it.listAdapter + items
            it.copy(skeleton = false, emptyView = list.isEmpty(), listAdapter = list)
        }
    }

    private suspend fun downloadFile(resource: FileResource) {
        downloadManager.download(resource)
    }

    private suspend fun deleteFile(resource: FileResource) {
        // Only a true result resets paging, and the whole list is then reloaded from page 1 rather
        // than dropping the single item.
        if (fileRepository.deleteFile(resource)) {
            pageNumber = 1
            loadPages(true)
        } else {
            mutableUiState.update {
                it.copy(deleteError = true)
            }
        }
    }
}
