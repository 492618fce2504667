package unnamed

/** A project folder as the screens show it (the domain form of a stored folder row). */
data class FolderItem(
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
    val type: ProjectType,
    val shared: Boolean,
    val sharedWithMe: Boolean = false,
    val owners: SharedUser? = null,
    val projectReference: String? = null,
)
