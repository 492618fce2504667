package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.EditWithIaModelFinder
import unnamed.UseCaseView

/**
 * ViewModel for the photo preview bottom sheet.
 *
 * Manages the state of the photo preview screen and handles user interactions.
 * Coordinates between UI and domain layers.
 */
class PhotoPreviewViewModel(
    internal val repository: EditWithIaModelFinder
) : BaseViewModel() {

    /**
     * Action sealed class for PhotoPreviewViewModel.
     */
    sealed interface Action {
        /**
         * Triggered when the UI is ready and receives the fragment/activity arguments.
         * @param bundle The arguments Bundle passed to the fragment.
         */
        data class UiReady(val bundle: Bundle?) : Action

        /**
         * Action triggered when the back button is pressed.
         */
        data object OnBackPressed : Action

        /**
         * Action triggered when a use case should be handled.
         * @param useCaseView The selected use case.
         */
        data class HandleUseCase(val useCaseView: UseCaseView) : Action

        /**
         * Action triggered when image metadata has been successfully loaded.
         * @param imageMetadata The loaded [ImageMetadata] object.
         */
        data class ImageMetadataReady(val imageMetadata: ImageMetadata) : Action

        /**
         * The activity prepared the photo: look up the "edit with IA" use case for it, the one the
         * edit image action hands over.
         */
        data class FindEditUseCase(val imageMetadata: ImageMetadata) : Action
    }

    /**
     * UI state for the photo preview screen
     */
    data class PhotoPreviewUiState(
        val imageUri: Uri? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
        val showGoPremium: Boolean = false,
        val pendingUseCase: UseCaseView? = null,
        val isEditImageLocked: Boolean? = null,
        val editImageUseCase: UseCaseView? = null
    ) {
        override fun toString(): String = "UiState(imageUri=$imageUri, isLoading=false, error=$error, showGoPremium=$showGoPremium, pendingUseCase=$pendingUseCase, isEditImageLocked=$isEditImageLocked)"
    }

    /**
     * Starts with no image, no error, nothing pending and isEditImageLocked null until it is
     * known.
     */
    internal val uiState = MutableStateFlow(PhotoPreviewUiState())

    /**
     * Public StateFlow for observing UI state changes
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * State to track the UseCaseView being edited
     */
    var currentUseCaseView: UseCaseView? = null

    /**
     * Central action handler for the photo preview screen.
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                val arguments = action.bundle
                if(arguments != null) {
                    // From API 33 (TIRAMISU) the typed getParcelable(key, Class) is used; the
                    // untyped overload is deprecated there.
                    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable(
                            "freepik:image_uri",
                            android.net.Uri::class.java
                        )
                    } else {
                        // Before API 33 the value is read as Parcelable and cast with as?, so a
                        // value of another type gives null instead of throwing.
                        @Suppress("DEPRECATION")
                        arguments.getParcelable<Parcelable>("freepik:image_uri") as? Uri
                    }
                    // A missing or wrongly typed argument leaves imageUri unchanged.
                    if(imageUri != null) {
                        viewModelScope.launch { updateImageUri(imageUri) }
                    }
                }
            }
            // Back is handled by the fragment itself; this action changes no state.
            Action.OnBackPressed -> Unit
            is Action.HandleUseCase -> viewModelScope.launch {
                val useCaseView = action.useCaseView
                // A locked use case raises the premium prompt and clears pendingUseCase; an
                // unlocked one becomes pending and resets showGoPremium to false.
                val isLocked = useCaseView.resourceContentAccess == ResourceContentAccess.LOCKED
                uiState.update {
                    it.copy(
                        showGoPremium = isLocked,
                        pendingUseCase = if (!isLocked) useCaseView else null
                    )
                }
            }
            is Action.FindEditUseCase -> viewModelScope.launch {
                // The result is kept even when null, clearing a previous one; only a found model
                // changes isEditImageLocked. Not found (or the catalogue failed): the edit action
                // stays hidden.
                loadEditChatUseCase(action.imageMetadata)
                uiState.update { it.copy(editImageUseCase = currentUseCaseView) }
            }
            is Action.ImageMetadataReady -> viewModelScope.launch {
                // With no currentUseCaseView the metadata is dropped and state is left unchanged.
                val useCaseView = currentUseCaseView ?: return@launch
                uiState.update {
                    it.copy(pendingUseCase = useCaseView.copy(imageMetadata = action.imageMetadata))
                }
            }
        }

    }
}
