/*
 * Holds the state of the user's collections screen as one UiState in a StateFlow that the view
 * observes. When the ViewModel is created, init launches two coroutines in viewModelScope, one for
 * collection state and one for user login. Both coroutines are cancelled when the ViewModel is
 * cleared. resetState hides the delete confirmation dialog. showError stops the skeleton and the
 * refresh indicator and stores the error.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import flags.FeatureFlags
import interactors.CollectionsUseCase
import interactors.DeleteUseCase
import interactors.SharingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lists.FilterListItem
import models.UserCollection
import profile.UserProfile
import scopes.ScopeProvider
import session.UserSession
import usecases.CollectionActions
import usecases.CollectionRepository

@HiltViewModel
class CollectionsFragmentViewModel @Inject constructor(
    val collectionRepository: CollectionRepository,
    val collectionsUseCase: CollectionsUseCase,
    val scopeProvider: ScopeProvider,
    val sharingUseCase: SharingUseCase,
    val userProfile: UserProfile,
    val userSession: UserSession,
    val deleteUseCase: DeleteUseCase,
    val featureFlags: FeatureFlags,
    val collectionActions: CollectionActions,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * All flags default to false and every nullable field to null, so nothing is shown, selected
     * or shared until an update sets it.
     */
    data class UiState(
        val isUserLogged: Boolean? = null,
        val data: List<FilterListItem>? = null,
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val isRefreshing: Boolean = false,
        val scrollToTop: Boolean = false,
        val showDeleteConfirmationDialog: Boolean = false,
        val collectionToShare: UserCollection? = null,
        val collectionChangedToPublic: String? = null,
        val paginationListenerActive: Boolean = false,
        val error: ErrorModel? = null,
    )

    companion object {

        /**
         * Leaves data as it is, including any loading items, and also clears isRefreshing along
         * with the skeleton.
         */
        fun showError(
            viewModel: CollectionsFragmentViewModel,
            errorModel: ErrorModel,
        ) = viewModel.mutableUiState.update { uiState ->
            uiState.copy(
                showSkeleton = false,
                isRefreshing = false,
                error = errorModel,
            )
        }
    }

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    var page = 1
    /**
     * Null while no collection is selected.
     */
    var selectedCollectionId : Int? = null

    /**
     * Runs after mutableUiState is initialized because property initializers and init blocks
     * execute in declaration order. Moving this block above them would let the coroutines start
     * before the flow exists.
     */
    init {
        observeCollectionsState()
        observeUserLogin()
    }

    /**
     * Resets only the dialog flag; scrollToTop, collectionToShare and the other fields keep their
     * current values.
     */
    fun resetState() = mutableUiState.update {
        it.copy(
            showDeleteConfirmationDialog = false,
        )
    }

    private fun observeCollectionsState() = viewModelScope.launch {

    }

    private fun observeUserLogin() = viewModelScope.launch {

    }
}
