package com.daltarel.freepik.features.editor.presentation.ui

import upload.UploadImageUseCase
import user.UserRepository
import session.SessionRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PhotoEditorFragmentViewModel @Inject constructor(
    private val editorRepository: UploadImageUseCase,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Both flags start false, so there is no dialog and no back navigation until the state is
     * updated.
     */
    data class UiState(
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    var imageId: String? = null

    /**
     * Clears only the dialog flag; goBack keeps its current value.
     */
    fun resetUiState() {
        mutableUiState.update { currentState ->
            currentState.copy(showBackConfirmationDialog = false)
        }
    }
}
