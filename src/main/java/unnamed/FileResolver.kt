package unnamed

import android.net.Uri
import java.io.File

/** Turns a picked uri into a readable local file; null when it can't. See [PickedFileResolver]. */
interface FileResolver {
    fun resolveFile(uri: Uri): File?
}
