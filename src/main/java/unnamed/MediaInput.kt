package unnamed

import java.io.File

/** A file picked for upload, already copied to [file], with the name and MIME type it came with. */
data class MediaInput(
    val file: File,
    val name: String,
    val mimeType: String,
)
