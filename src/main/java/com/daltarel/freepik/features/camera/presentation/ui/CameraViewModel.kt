package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import android.util.Size
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.BaseViewModel

/**
 * State of the camera screen (CameraActivity): the photo being taken, the image to preview (shot or
 * picked from the gallery), the zoom and the preview size the use cases were set up for.
 */
class CameraViewModel : BaseViewModel() {

    data class UiState(
        /** ImageCapture's capture mode (0 = maximize quality). */
        val captureMode: Int = 0,
        /** The image to open in the photo preview; cleared once handed over. */
        val capturedImage: Uri? = null,
        val isCapturing: Boolean = false,
        val previewSize: Size? = null,
        val zoomRatio: Float = 1f,
    )

    sealed interface Action {
        data object TakePhoto : Action

        data class SetZoom(val ratio: Float) : Action

        /** The shot was saved ([uri]) or failed (null). */
        data class PhotoCaptured(val uri: Uri?) : Action

        data class PreviewSizeChanged(val size: Size) : Action

        /** The screen opened the captured image. */
        data object CapturedImageShown : Action
    }

    sealed interface Event {
        data class ImageSelected(val uri: Uri) : Event
    }

    internal val uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    fun handleAction(action: Action) {
        when (action) {
            Action.TakePhoto -> uiState.update { it.copy(isCapturing = true) }
            is Action.SetZoom -> uiState.update { it.copy(zoomRatio = action.ratio) }
            is Action.PhotoCaptured -> uiState.update { it.copy(isCapturing = false, capturedImage = action.uri ?: it.capturedImage) }
            is Action.PreviewSizeChanged -> uiState.update { it.copy(previewSize = action.size) }
            Action.CapturedImageShown -> uiState.update { it.copy(capturedImage = null) }
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.ImageSelected -> uiState.update { it.copy(capturedImage = event.uri) }
        }
    }
}
