/*
 * Drives a background-removal screen through one state flow. UiReady shows the original image as a
 * preview with loading on and asks the repository to remove the background, storing either the
 * result or an error message. The caller sets imageUri, fallbackName, imageBase64 and
 * downloadTarget before sending UiReady or DownloadFile, since both read them at that moment.
 * OnBgResourceFetch ends loading and switches to the result, and DownloadFile writes the result's
 * image bytes to the target file and reports whether that worked.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BgRemovedData
import unnamed.BgRemoverRepository

class BgRemoverFragmentViewModel(
    private val bgRemoverRepository: BgRemoverRepository,
) : ViewModel() {
    /**
     * Counts failed fetches; nothing here resets it.
     */
    var retryCount = 0
    sealed interface UiEvent {
        data object DownloadFile : UiEvent
        data object UiReady : UiEvent
        data object OnImageSwitches : UiEvent
        data object OnBgResourceFetch : UiEvent
    }

    data class UiState(
        val loading: Boolean = false,
        val previewImg: String? = null,
        val bgRemovedData: BgRemovedData? = null,
        val switchImages: Boolean = false,
        val downloadSuccess: Boolean = false,
        val error: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    var imageUri: Uri? = null
    var fallbackName: String = ""
    /** The picture as base64 when it comes from a local Uri; the service can't read a Uri. */
    var imageBase64: String? = null
    /** Where DownloadFile writes the cut-out PNG. */
    var downloadTarget: File? = null

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.DownloadFile -> viewModelScope.launch {
                downloadImage()
            }

            UiEvent.UiReady -> {
                // The Uri's string form is the preview; without a Uri, fallbackName is shown
                // instead.
                val fallbackImage = imageUri?.toString() ?: fallbackName
                _uiState.update { it.copy(loading = true, previewImg = fallbackImage) }
                viewModelScope.launch {
                    fetchBgRemoved()
                }

            }

            UiEvent.OnBgResourceFetch -> {
                _uiState.update {
                    it.copy(
                        loading = false,
                        switchImages = true,
                    )
                }
            }

            UiEvent.OnImageSwitches -> {
                _uiState.update {
                    it.copy(
                        switchImages = true,
                    )
                }

            }
        }
    }

    private suspend fun fetchBgRemoved() {
        try {
            // Base64 data takes priority over fallbackName when both are set.
            val data = bgRemoverRepository.removeBackground(imageBase64 ?: fallbackName)
            // Loading stays true on success; only OnBgResourceFetch clears it.
            _uiState.update { it.copy(bgRemovedData = data, error = null) }
        } catch (e: Exception) {
            // A failure ends loading and keeps the exception message, or the class name when the
            // message is null.
            retryCount++
            _uiState.update { it.copy(loading = false, error = e.message ?: e.javaClass.simpleName) }
        }
    }

    private suspend fun downloadImage() {
        // Without a result or a target this returns without touching downloadSuccess.
        val data = _uiState.value.bgRemovedData ?: return
        val target = downloadTarget ?: return
        // The write runs on the IO dispatcher; any thrown error becomes downloadSuccess = false.
        val saved = runCatching { withContext(Dispatchers.IO) { target.writeBytes(data.image) } }.isSuccess
        _uiState.update { it.copy(downloadSuccess = saved) }
    }
}
