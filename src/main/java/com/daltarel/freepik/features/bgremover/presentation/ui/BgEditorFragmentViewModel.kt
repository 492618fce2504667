/*
 * Drives the background editor screen through one UiState flow. UiReady takes the remover, editor,
 * section, image list and selected position. It then starts three coroutines, which fill in the
 * edited image, the thumbnail list and the custom background. Picking a thumbnail points the
 * editor at that image and refreshes the edited image and the custom background. Save,
 * image-loaded and scale events only change flags. Each job writes only its own fields through
 * update, so the jobs can finish in any order without undoing each other.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import config.RemoteConfig
import editing.BgEditor
import editing.BgRemover
import gallery.ImageItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.AdapterItem
import providers.AppContext
import settings.PreferencesStore
import storage.ImageRepository
import tracking.AnalyticsTracker

class BgEditorFragmentViewModel(
    private val imageRepository: ImageRepository,
    private val preferences: PreferencesStore,
    private val analytics: AnalyticsTracker,
    private val remoteConfig: RemoteConfig,
    private val resources: AppContext
) : ViewModel() {
    var bgRemover: BgRemover? = null
    var bgEditor: BgEditor? = null
    var imageList: List<ImageItem>? = null
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
    var section = ""
    var selectedPosition = -1

    /**
     * loading starts true. It turns false on ImageLoaded, when UiReady gets a null remover or
     * editor, or when a save ends.
     */
    data class UiState(
        val loading: Boolean = true,
        val customBg: Bitmap? = null,
        val imageEdited: Bitmap? = null,
        val downloadSuccess: Boolean = false,
        val bgScaleCropped: Boolean = true,
        val adapterList: List<AdapterItem>? = null,
        val error: String? = null
    )

    sealed interface Event {
        data class UiReady(
            val bgRemover: BgRemover?,
            val bgEditor: BgEditor?,
            val section: String,
            val imageList: List<ImageItem>?,
            val selectedPosition: Int
        ) : Event
        data class OnPreviewImageSelected(val position: Int) : Event
        data class SaveImage(val bitmap: Bitmap) : Event
        data object ImageLoaded : Event
        data object ChangeBgScale : Event
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                bgRemover = event.bgRemover
                bgEditor = event.bgEditor
                section = event.section
                // map gives this ViewModel its own list instance, and each item also goes through
                // copy().
                imageList = event.imageList?.map { it.copy() }
                selectedPosition = event.selectedPosition

                // The error is set, but the loads below still run. A null remover makes
                // imageEdited null, and a null editor makes customBg null.
                if (bgRemover == null || bgEditor == null) {
                    mutableUiState.update {
                        it.copy(
                            loading = false,
                            error = resources.getString(R.string.bgUndefinedParams)
                        )
                    }
                }

                // Update uiState with selected image
                updateEditorImage()

                // Update Thumbnails uiState
                loadThumbnails()

                // Load the custom background of the selected image
                loadCustomBg()
            }
            // when you select one of BgThumbnails
            is Event.OnPreviewImageSelected -> {
                // The position is not range-checked. getOrNull turns an index past the end into a
                // null bitmap and model. If bgEditor is null it stays null, because of the ?.let.
                selectedPosition = event.position

                bgEditor = bgEditor?.let {
                    it.copy(
                        bitmap = imageList?.getOrNull(event.position)?.bitmap,
                        model = imageList?.getOrNull(event.position)?.modelName
                    )
                }

                updateEditorImage()

                // Update editor CustomBg when a CustomBg is selected
                loadCustomBg()
            }
            is Event.SaveImage -> saveImage(event.bitmap)
            Event.ImageLoaded -> mutableUiState.update { it.copy(loading = false) }
            Event.ChangeBgScale -> mutableUiState.update {
                // Each event flips the flag, so the default true becomes false and a second event
                // brings it back to true.
                it.copy(bgScaleCropped = !uiState.value.bgScaleCropped)
            }
        }
    }

    private fun updateEditorImage() {
        viewModelScope.launch {
            // With no remover, the repository is not called and imageEdited becomes null.
            val imageEdited = bgRemover?.let { remover ->
                imageRepository.getEditedImage(remover, bgEditor)
            }
            mutableUiState.update {
                // downloadSuccess is reset so that a success from an earlier save is not shown for
                // the newly selected image.
                it.copy(imageEdited = imageEdited, downloadSuccess = false)
            }
        }
    }

    private fun loadThumbnails() {
        viewModelScope.launch {
            // A null list is sent as an empty list. The selected index is passed along with it.
            val adapterList = imageRepository.getThumbnails(imageList.orEmpty(), selectedPosition)
            mutableUiState.update { it.copy(adapterList = adapterList) }
        }
    }

    private fun loadCustomBg() {
        viewModelScope.launch {
            // A null editor clears customBg instead of keeping the previous image's background.
            val customBg = bgEditor?.let { imageRepository.getCustomBg(it) }
            mutableUiState.update { it.copy(customBg = customBg) }
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        viewModelScope.launch {
            // loading is raised before the suspending save and lowered after it. downloadSuccess
            // takes the repository's Boolean result.
            mutableUiState.update { it.copy(loading = true) }
            val saved = imageRepository.saveImage(bitmap)
            mutableUiState.update {
                it.copy(loading = false, downloadSuccess = saved)
            }
        }
    }
}
