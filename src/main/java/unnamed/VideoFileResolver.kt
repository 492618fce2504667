package unnamed

import android.content.Context
import java.io.File

/**
 * The file a picked video is checked and uploaded from ([VideoReferenceValidationTask]). The picked
 * file is used as it is: nothing in the tree tells what else resolving it did.
 */
object VideoFileResolver {
    @Suppress("UNUSED_PARAMETER")
    fun resolve(file: File, context: Context): File = file
}
