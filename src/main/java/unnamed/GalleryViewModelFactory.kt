/*
 * Builds a GalleryViewModel from a file picker and a camera handler placed behind one
 * FallbackDataSource. Two PhotoSource instances share that source, and new GallerySettings are
 * created.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryViewModelFactory(
    val activity: FragmentActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val h = GalleryFilePicker(activity)
        val c = CameraCaptureHandler(activity)
        val source = FallbackDataSource(h, c)
        val pd = PhotoSource(source)
        val pr = PhotoSource(source)
        val cx = GallerySettings()
        return GalleryViewModel(pr, pd, cx) as T
    }
}
