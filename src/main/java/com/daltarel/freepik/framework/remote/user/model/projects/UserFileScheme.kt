package com.daltarel.freepik.framework.remote.user.model.projects

import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import unnamed.JsonFieldName

/**
 * Only deletedAt may be null; timestamps stay unparsed strings, and fields without JsonFieldName
 * keep their property names as keys.
 */
data class UserFileScheme(
    val id: Int,
    @JsonFieldName(name = "user_id") val userId: Int,
    @JsonFieldName(name = "folder_id") val folderId: Int,
    @JsonFieldName(name = "folder_reference") val folderReference: String,
    val name:String,
    val reference: String,
    val thumbnail:ThumbnailScheme,
    @JsonFieldName(name = "external_id") val externalId: String,
    @JsonFieldName(name = "created_at") val createdAt: String,
    @JsonFieldName(name = "updated_at") val updatedAt: String,
    @JsonFieldName(name = "deleted_at") val deletedAt: String?
)
