/*
 * Holds the background choice that the editor screens share, and publishes through bgSelection
 * whether a background is chosen now. Picking an image from a list or a gallery Uri builds a new
 * BgEditor and posts true. ClearBgSelection and UiReady post false, and only ClearBgSelection also
 * drops the editor and list state.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import editing.BgEditor
import editing.BgRemover
import gallery.ImageItem

class BgEditorActivityViewModel(

) : ViewModel() {
    var bgRemover: BgRemover? = null
    var bgEditor: BgEditor? = null
    var imageList: List<ImageItem>? = null
    var section: String? = null
    /**
     * -1 means no list position is chosen. ClearBgSelection sets it back to -1.
     */
    var selectedPosition = -1

    private val mutableBgSelection = MutableLiveData<Boolean>()
    val bgSelection = mutableBgSelection

    sealed interface Event {
        data object UiReady : Event
        data class SelectCustomBg(
            val section: String,
            val images: List<ImageItem>,
            val selectedPos: Int
        ) : Event
        data class SelectImageGallery(val uri: Uri) : Event
        data object ClearBgSelection : Event
    }

    fun handleEvent(event: Event) {
        when (event) {
            Event.ClearBgSelection -> {
                bgEditor = null
                imageList = null
                selectedPosition = -1
                // Setting value on a LiveData posts the change at once, so handleEvent has to run
                // on the main thread.
                mutableBgSelection.value = false
            }
            is Event.SelectCustomBg -> {
                imageList = event.images
                selectedPosition = event.selectedPos
                section = event.section

                // getOrNull means a position outside the list gives a BgEditor with a null bitmap
                // and model instead of throwing. For example, selectedPos 5 in a three-item list
                // does this.
                bgEditor = BgEditor(
                    bitmap = event.images.getOrNull(event.selectedPos)?.bitmap,
                    model = event.images.getOrNull(event.selectedPos)?.modelName
                )

                mutableBgSelection.value = true
            }
            is Event.SelectImageGallery -> {
                // A gallery pick leaves imageList, selectedPosition and section as an earlier
                // SelectCustomBg set them.
                bgEditor = BgEditor(event.uri)

                mutableBgSelection.value = true
            }
            // This only resets the flag. Any bgEditor already built is kept.
            Event.UiReady -> {
                mutableBgSelection.value = false
            }
        }
    }

}
