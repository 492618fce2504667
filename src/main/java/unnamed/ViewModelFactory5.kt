/*
 * Builds an ImageUploadViewModel whose video thumbnail loader is backed by camera and gallery
 * helpers tied to the given activity.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory5(
    private val context: Context,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val creationsFetcher: CreationsFetcher,
    private val filteredItemsLoader: FilteredItemsLoader,
    private val itemBuilder: ItemBuilder
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call makes new helper instances. These feed a FallbackDataSource, which the
        // thumbnail loader receives.
        val cameraCaptureHandler = CameraCaptureHandler(activity)
        val galleryFilePicker = GalleryFilePicker(activity)
        val fallbackDataSource = FallbackDataSource(cameraCaptureHandler, galleryFilePicker)
        val videoThumbnailLoader = VideoThumbnailLoader(context, fallbackDataSource)
        return ImageUploadViewModel(videoThumbnailLoader, creationsFetcher, filteredItemsLoader, itemBuilder) as T
    }
}
