/*
 * Builds an ImageSelectorViewModel whatever modelClass is asked for. Both of its photo sources
 * wrap one shared fallback source, which combines camera capture and gallery picking for the given
 * activity.
 */
package unnamed

import androidx.fragment.app.e
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory4(
    val activity: e,
    val dependencies: DependenciesHolder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fallbackDataSource = FallbackDataSource(
            CameraCaptureHandler(activity),
            GalleryFilePicker(activity)
        )

        val photoSource = PhotoSource(fallbackDataSource)
        val somePhotoSource = PhotoSource(fallbackDataSource)

        @Suppress("UNCHECKED_CAST")
        return ImageSelectorViewModel(somePhotoSource, photoSource, dependencies) as T
    }
}
