package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import upload.UploadImageUseCase
import model.BgRemovedData
import domain.BgRemover
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.BgRemoverRepository
import tracking.EventTracker

class BgRemoverFragmentViewModel(
    private val downloadUseCase: UploadImageUseCase,
    bgRemoverRepository: BgRemoverRepository,
    private val analyticsTracker: EventTracker,
) : ViewModel() {
    /**
     * Kept under the BgRemover type, so only BgRemover members are reachable here.
     */
    private val bgRemoverRepository: BgRemover = bgRemoverRepository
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

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.DownloadFile -> viewModelScope.launch {
                downloadImage()
            }

            UiEvent.UiReady -> {
                // Set imageUri or fallbackName before sending UiReady, or the preview is the empty
                // fallback name.
                val fallbackImage = imageUri?.toString() ?: fallbackName
                // Loading is raised before the fetch starts, so the original image shows with a
                // spinner until OnBgResourceFetch.
                _uiState.update { it.copy(loading = true, previewImg = fallbackImage) }
                viewModelScope.launch {
                    fetchBgRemoved()
                }

            }

            // The only event that clears loading.
            UiEvent.OnBgResourceFetch -> {
                _uiState.update {
                    it.copy(
                        loading = false,
                        switchImages = true,
                    )
                }
            }

            // Leaves loading as it is and only flips to the switched view.
            UiEvent.OnImageSwitches -> {
                _uiState.update {
                    it.copy(
                        switchImages = true,
                    )
                }

            }
        }
    }

}
