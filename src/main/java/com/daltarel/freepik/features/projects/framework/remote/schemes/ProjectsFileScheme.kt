package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.OwnerScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.ReactionScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.asDomainModel
import com.squareup.moshi.Json
import unnamed.ProjectFileType
import unnamed.ProjectsFile

/**
 * Properties with a null default can be absent from the JSON. The others have no default, so the
 * response must supply them.
 */
data class ProjectsFileScheme(
    @Json(name = "id")
    val id: String,

    @Json(name = "creation")
    val creation: CreationScheme,

    @Json(name = "family")
    val family: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "reference")
    val reference: String,

    @Json(name = "folder_reference")
    val folderReference: String,

    @Json(name = "folder_id")
    val folderId: Long,

    @Json(name = "folder_name")
    val folderName: String,

    @Json(name = "origin")
    val origin: String,

    @Json(name = "video_url")
    val videoUrl: String? = null,

    @Json(name = "tool_name")
    val toolName: String,

    @Json(name = "tool_file_type")
    val toolFileType: String,

    @Json(name = "file_size")
    val fileSize: Long,

    @Json(name = "file_type_id")
    val fileTypeId: Int,

    @Json(name = "status")
    val status: String,

    @Json(name = "user_id")
    val userId: Long,

    @Json(name = "external_id")
    val externalId: String,

    @Json(name = "is_external")
    val isExternal: Boolean,

    @Json(name = "download_url")
    val downloadUrl: String? = null,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "updated_at")
    val updatedAt: String,

    @Json(name = "deleted_at")
    val deletedAt: String? = null,

    @Json(name = "meta")
    val meta: FileMetaScheme? = null,

    @Json(name = "large_preview")
    val largePreview: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "thumbnail")
    val thumbnail: ThumbnailScheme,

    @Json(name = "owner")
    val owner: OwnerScheme? = null,

    @Json(name = "reactions")
    val reactions: List<ReactionScheme>? = null,

    @Json(name = "comments_count")
    val commentsCount: Int? = null,
) {
    // Maps the type string case-insensitively, and any unrecognised value becomes FILE. For
    // example, "Folder" gives FOLDER, while "image" or an empty string gives FILE.
    private fun toProjectsFileType(type: String): ProjectFileType {
        // Kotlin's lowercase() uses the invariant root locale, so "FOLDER" becomes "folder"
        // whatever the device language is.
        return when (type.lowercase()) {
            "file" -> ProjectFileType.FILE
            "folder" -> ProjectFileType.FOLDER
            else -> ProjectFileType.FILE
        }
    }

    // Nullable nested values (meta and reactions) are mapped only when present and otherwise stay
    // null. The thumbnail is required, so it is always converted.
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
