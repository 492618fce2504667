/*
 * Reads a video's width, height and rotation with MediaMetadataRetriever and returns the displayed
 * aspect ratio as "w:h". It returns null when the data is missing or any step fails.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri

class VideoAspectRatioSuspendLambda(
    private val uri: Uri,
    private val owner: GetVideoAspectRatioUseCase
) {

    fun computeAspectRatio(): String? {
        return try {
            val retriever = MediaMetadataRetriever()

            try {
                // http and https URIs are opened as network sources with no headers, and every
                // other URI is resolved through the owner's context.
                if (uri.scheme == "http" || uri.scheme == "https") {
                    retriever.setDataSource(uri.toString(), HashMap<String, String>())
                } else {
                    retriever.setDataSource(owner.context, uri)
                }

                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toIntOrNull()

                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toIntOrNull()

                val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toIntOrNull() ?: 0

                // Missing, unparsable, zero or negative sizes give null, and the ratio is not
                // reduced.
                if (width != null && height != null && width > 0 && height > 0) {
                    val isPortrait = rotation == 90 || rotation == 270
                    // For example, 1920 by 1080 with rotation 90 gives "1080:1920", and with
                    // rotation 0 it gives "1920:1080".
                    if (isPortrait) "$height:$width" else "$width:$height"
                } else {
                    null
                }
            } finally {
                // release runs whether extraction succeeds or throws.
                retriever.release()
            }
        } catch (_: Throwable) {
            null
        }
    }
}
