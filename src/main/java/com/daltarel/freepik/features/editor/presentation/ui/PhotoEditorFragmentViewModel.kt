package com.daltarel.freepik.features.editor.presentation.ui

import unnamed.FileRepository
import unnamed.WebViewCookieSync
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// The photo editor web tool's view model. The restored constructor named three types that exist
// nowhere (upload/session/user packages) and read none of them; the screen needs what the designer
// tool's view model (ItemSourceState) holds: the session cookie sync for its WebView and the file
// repository its downloads go through (EditorDownloadListener's photo editor case).
@HiltViewModel
class PhotoEditorFragmentViewModel @Inject constructor(
    val webSession: WebViewCookieSync,
    val fileRepository: FileRepository,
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
