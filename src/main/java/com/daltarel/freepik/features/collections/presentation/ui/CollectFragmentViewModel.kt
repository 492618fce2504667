/*
 * Holds a collection list screen's state as one immutable UiState in a StateFlow that the view
 * reads through uiState. Writers change it through mutableUiState.update with copy.
 * loadCollections asks the repository for one page using the page and offset fields. On success it
 * hides the skeleton and turns pagination on only when the result reports more results. On
 * failure, showError hides the skeleton, removes LoadingItem entries from data and stores the
 * error.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import interactors.CollectionEvents
import interactors.CollectionMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lists.FilterListItem
import models.CollectionsFilter
import models.LoadingItem
import scopes.ScopeProvider
import session.UserSession
import usecases.CollectActions
import usecases.CollectionRepository
import wrappers.ListWrapper

@HiltViewModel
class CollectFragmentViewModel @Inject constructor(
    val collectionRepository: CollectionRepository,
    val collectionActions: CollectActions,
    val scopeProvider: ScopeProvider,
    val userSession: UserSession,
    val collectionMapper: CollectionMapper,
    val collectionEvents: CollectionEvents,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Every flag defaults to false and each nullable field to null, so a fresh state shows no
     * skeleton, no data and no error.
     */
    data class UiState(
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val data: List<FilterListItem>? = null,
        val isUserLogged: Boolean? = null,
        val scrollToTop: Boolean = false,
        val onCollectSuccess: Boolean = false,
        val onUnCollectSuccess: Boolean = false,
        val paginationListenerActive: Boolean = false,
        val error: ErrorModel? = null,
    )

    companion object {

        // Keeps the current items except the loading ones and shows the error.
        fun showError(
            viewModel: CollectFragmentViewModel,
            errorModel: ErrorModel,
        ) = viewModel.mutableUiState.update { uiState ->
            uiState.copy(
                showSkeleton = false,
                data = viewModel.uiState.value.data?.filterNot { it is LoadingItem },
                error = errorModel,
            )
        }
    }

    /**
     * update applies each copy against the latest value and retries if another coroutine changed
     * it in between, so concurrent updates do not drop each other's fields.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * lateinit: reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var collectionsFilter: CollectionsFilter

    /**
     * Passed as they are to getCollections; this class reads page and offset but does not change
     * them.
     */
    var page = 1
    var offset = 0
    var query: String = ""
    var orderBy: String = ""

    fun loadCollections() {
        viewModelScope.launch {
            // A null box counts as no more results, so pagination stays off; a box with
            // hasMoreResults = true sets paginationListenerActive to true.
            when (val wrapper = collectionRepository.getCollections(page, offset)) {
                is ListWrapper.ListBox -> mutableUiState.update { uiState ->
                    uiState.copy(
                        showSkeleton = false,
                        paginationListenerActive = wrapper.box?.hasMoreResults ?: false,
                    )
                }

                is ListWrapper.Failure -> showError(
                    viewModel = this@CollectFragmentViewModel,
                    errorModel = wrapper.exception,
                )
            }
        }
    }
}
