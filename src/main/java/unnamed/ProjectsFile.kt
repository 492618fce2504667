/*
 * Data class holding one project file's identifiers, folder placement, origin, tool and type
 * details, size, status, owner, timestamps and preview links; nullable fields hold the optional
 * values.
 */
package unnamed

/**
 * As a data class, equality, hashCode and copy cover all 27 constructor properties.
 */
data class ProjectsFile constructor(
    val id: String,
    val family: String,
    val name: String,
    val reference: String,
    val folderReference: String,
    val folderId: Long,
    val folderName: String,
    val origin: String,
    val videoUrl: String?,
    val toolName: String,
    val toolFileType: String,
    val fileSize: Long,
    val fileTypeId: Int,
    val status: String,
    val userId: Long,
    val externalId: String,
    val isExternal: Boolean,
    val downloadUrl: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val meta: FileMeta?,
    val largePreview: String,
    val url: String,
    val type: ProjectFileType,
    val thumbnail: ThumbnailInfo,
    val reactions: List<Reaction>?,
)
