/*
 * Holds the editable fields of a collection dialog in one StateFlow that the UI observes through a
 * read-only view. setError and setPublic each change only their own fields. Each of them copies
 * the current state inside update, so the rest of the state stays as it was.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import analytics.Analytics
import androidx.lifecycle.ViewModel
import collections.CollectionsRepository
import core.UpdateCollectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import validation.ValidationError

@HiltViewModel
class EditCollectionDialogViewModel @Inject constructor(
    private val collectionsRepository: CollectionsRepository,
    private val updateCollectionUseCase: UpdateCollectionUseCase,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Only this class can write the state. update reapplies the copy if another update lands in
     * between, so concurrent setter calls don't drop each other's fields.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * The defaults describe an empty, private collection with no error, no loading and editing
     * enabled.
     */
    data class UiState(
        val name: String = "",
        val description: String = "",
        val isPublic: Boolean = false,
        val validationErrors: List<ValidationError>? = null,
        val showLoading: Boolean = false,
        val editingSuccessfully: Boolean = false,
        val editCollectionEnabled: Boolean = true,
        val error: ErrorModel? = null,
    )

    private var counter: Int = 0

    /**
     * Recording an error also sets showLoading to false, so a spinner stops when a failure
     * arrives. Passing null clears the error and also turns loading off.
     */
    fun setError(error: ErrorModel?) {
        mutableUiState.update {
            it.copy(
                error = error,
                showLoading = false
            )
        }
    }

    /**
     * Only isPublic changes. Name, description and every flag keep their current values.
     */
    fun setPublic(isPublic: Boolean) {
        mutableUiState.update {
            it.copy(isPublic = isPublic)
        }
    }
}
