package unnamed

import java.io.File

/** One file picked for a brand kit (or found inside a picked zip): the file on disk, its name, type and size. */
data class ArchiveEntry(
    val file: File,
    val name: String,
    val mimeType: String,
    val size: Long,
)
