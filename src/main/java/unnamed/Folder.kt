/*
 * Holds one folder's data: its identity, a link to its parent, timestamps kept as strings, file
 * and folder counts, and sharing flags. The last four fields have defaults, so callers may leave
 * out sharing and viewer details.
 */
package unnamed

data class Folder(
    val id: Long,
    val name: String,
    val reference: String,
    val userId: Long,
    val parentId: Long?,
    val parentReference: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val isPublic: Boolean,
    val totalFiles: Int,
    val totalFolders: Int,
    val type: FolderType,
    val shared: Boolean,
    val sharedWithMe: Boolean = false,
    val owner: FolderOwner? = null,
    val projectReference: String? = null,
    val isViewer: Boolean = false,
)
