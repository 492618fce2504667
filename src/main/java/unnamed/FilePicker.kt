package unnamed

import android.net.Uri
import java.io.File

/** Picks media from the device gallery and copies picked content into the cache. */
interface FilePicker {
    suspend fun pickFiles(galleryType: GalleryType, allowMultiple: Boolean, maxItems: Int): List<Uri>

    fun copyUriToCache(uri: Uri): File?
}
