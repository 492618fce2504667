package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.OwnerScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.ReactionScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.asDomainModel
import unnamed.ProjectFileType
import unnamed.ProjectsFile
import unnamed.vx6

/**
 * Properties with a null default may be left out when constructing; every other property must be
 * given. The type string is stored as received and only interpreted in toProjectsFileType.
 */
data class ProjectsFileScheme(
    @vx6(name = "id")
    val id: String,

    @vx6(name = "creation")
    val creation: CreationScheme,

    @vx6(name = "family")
    val family: String,

    @vx6(name = "name")
    val name: String,

    @vx6(name = "reference")
    val reference: String,

    @vx6(name = "folder_reference")
    val folderReference: String,

    @vx6(name = "folder_id")
    val folderId: Long,

    @vx6(name = "folder_name")
    val folderName: String,

    @vx6(name = "origin")
    val origin: String,

    @vx6(name = "video_url")
    val videoUrl: String? = null,

    @vx6(name = "tool_name")
    val toolName: String,

    @vx6(name = "tool_file_type")
    val toolFileType: String,

    @vx6(name = "file_size")
    val fileSize: Long,

    @vx6(name = "file_type_id")
    val fileTypeId: Int,

    @vx6(name = "status")
    val status: String,

    @vx6(name = "user_id")
    val userId: Long,

    @vx6(name = "external_id")
    val externalId: String,

    @vx6(name = "is_external")
    val isExternal: Boolean,

    @vx6(name = "download_url")
    val downloadUrl: String? = null,

    @vx6(name = "created_at")
    val createdAt: String,

    @vx6(name = "updated_at")
    val updatedAt: String,

    @vx6(name = "deleted_at")
    val deletedAt: String? = null,

    @vx6(name = "meta")
    val meta: FileMetaScheme? = null,

    @vx6(name = "large_preview")
    val largePreview: String,

    @vx6(name = "url")
    val url: String,

    @vx6(name = "type")
    val type: String,

    @vx6(name = "thumbnail")
    val thumbnail: ThumbnailScheme,

    @vx6(name = "owner")
    val owner: OwnerScheme? = null,

    @vx6(name = "reactions")
    val reactions: List<ReactionScheme>? = null,

    @vx6(name = "comments_count")
    val commentsCount: Int? = null,
) {
    // Matching ignores case, so "Folder" and "FOLDER" both give FOLDER. Any other value, including
    // an empty string, falls back to FILE, so an unknown type never throws.
    private fun toProjectsFileType(type: String): ProjectFileType {
        return when (type.lowercase()) {
            "file" -> ProjectFileType.FILE
            "folder" -> ProjectFileType.FOLDER
            else -> ProjectFileType.FILE
        }
    }

    // A null meta or reactions stays null rather than becoming an empty value, while an empty
    // reactions list maps to an empty list. The raw type string is not kept; only its
    // ProjectFileType is.
    fun toDomain(): ProjectsFile {
        return ProjectsFile(
            id = id,
            family = family,
            name = name,
            reference = reference,
            folderReference = folderReference,
            folderId = folderId,
            folderName = folderName,
            origin = origin,
            videoUrl = videoUrl,
            toolName = toolName,
            toolFileType = toolFileType,
            fileSize = fileSize,
            fileTypeId = fileTypeId,
            status = status,
            userId = userId,
            externalId = externalId,
            isExternal = isExternal,
            downloadUrl = downloadUrl,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            meta = meta?.toDomain(),
            largePreview = largePreview,
            url = url,
            type = toProjectsFileType(type),
            thumbnail = thumbnail.asDomainModel(),
            reactions = reactions?.map { reaction -> reaction.asDomainModel() },
        )
    }
}
