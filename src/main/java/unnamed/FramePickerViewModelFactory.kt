package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the factory of a FramePickerModal's view model: the picker's [GalleryType] is known only
 * when the modal is created, the other dependencies come from the graph of [activity].
 */
fun interface FramePickerViewModelFactory {
    fun create(activity: FragmentActivity, galleryType: GalleryType?): ViewModelProvider.Factory
}
