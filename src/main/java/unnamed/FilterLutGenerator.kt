package unnamed

import android.net.Uri
import java.io.File

/**
 * Reads the pixel size of the image editor's local source image (a file path or a content /
 * file URI), the header only.
 */
class FilterLutGenerator(private val imageLoader: ImageLoader) {

    /** (width, height), or null when the image can't be read. */
    suspend fun readImageSize(localPath: String): Pair<Int, Int>? {
        val uri = Uri.parse(localPath).takeIf { it.scheme != null } ?: Uri.fromFile(File(localPath))
        return imageLoader.getImageDimensions(uri)
    }
}
