/*
 * Keeps the state of a text-to-image screen as an immutable UiState inside a MutableStateFlow.
 * Only a read-only view is exposed, so this class is the only one that can change it. Callers set
 * prompt and selectedIds directly. resetState copies the current state with the back-confirmation
 * dialog hidden and keeps the download, navigation and error fields as they were.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import texttoimage.GetImageUseCase
import texttoimage.ImageResultUseCase
import texttoimage.UploadImageUseCase

import prefs.PreferencesStore

import storage.FileRepository
import android.content.SharedPreferences

import downloads.DownloadItem

import errors.ErrorModel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TextToImageFragmentViewModel(
    private val generateImageUseCase: GetImageUseCase,
    private val downloadImageUseCase: UploadImageUseCase,
    private val cancelUseCase: ImageResultUseCase,
    private val fileRepository: FileRepository,
    private val preferences: SharedPreferences,
    private val analytics: PreferencesStore
) : ViewModel() {

    // region UI state

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    // endregion

    var prompt: String? = null
    var selectedIds = listOf<Int>()

    fun resetState() {
        // update applies the copy atomically, so a change made at the same time to another field
        // is not lost.
        mutableUiState.update { it.copy(showBackConfirmationDialog = false) }
    }

    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: DownloadItem? = null,
        val error: ErrorModel? = null,
    )
}
