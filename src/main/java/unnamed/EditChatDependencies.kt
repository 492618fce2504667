/*
 * Bundles five services for the edit chat flow and offers two static helpers, one turning a URI
 * string into image metadata and one clamping a generation count.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class EditChatDependencies(
    val imageSource: ImageSource,
    val fileHandler: FileHandler,
    val uploadService: UploadService,
    val preferences: PreferenceStore,
    val dispatcher: DispatcherProvider
) {

    companion object {

        @JvmStatic
        fun parseImageMetadata(uriString: String): ImageMetadata {
            val uri = Uri.parse(uriString)
            // The same parsed Uri fills both fields, so compressedUri starts equal to the
            // original.
            return ImageMetadata(
                originalUri = uri,
                compressedUri = uri
            )
        }

        // Keeps the count within 1..10.
        @JvmStatic
        fun normalizeCount(settings: GenerationSettings): GenerationSettings =
            settings.copy(count = RangeUtils.coerceIn(settings.count, 1, 10))
    }
}
