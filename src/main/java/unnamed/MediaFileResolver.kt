package unnamed

import android.net.Uri
import java.io.File

/** Resolves a picked media uri to a local file, or null. */
interface MediaFileResolver {
    fun getFile(uri: Uri): File?
}
