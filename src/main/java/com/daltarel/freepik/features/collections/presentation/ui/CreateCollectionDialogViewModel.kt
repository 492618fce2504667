/*
 * Holds the create-collection dialog's form and result state as one UiState, exposed read-only
 * through uiState. The form covers the name, description and visibility fields. The result side
 * covers validation errors, the loading flag, the created collection and whether creation is
 * enabled. Hilt supplies the repository, collection creator and user session.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import models.UserCollection
import models.ValidationError
import session.UserSession
import usecases.CollectionCreator
import usecases.CollectionRepository

@HiltViewModel
class CreateCollectionDialogViewModel @Inject constructor(
    val collectionRepository: CollectionRepository,
    val collectionCreator: CollectionCreator,
    val userSession: UserSession,
) : ViewModel() {

    /**
     * The dialog starts with empty text, a private collection, creation disabled, and null for
     * validationErrors, newCollection and error.
     */
    data class UiState(
        val name: String = "",
        val description: String = "",
        val isPublic: Boolean = false,
        val validationErrors: List<ValidationError>? = null,
        val showLoading: Boolean = false,
        val newCollection: UserCollection? = null,
        val createCollectionEnabled: Boolean = false,
        val error: ErrorModel? = null,
    )

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
}
