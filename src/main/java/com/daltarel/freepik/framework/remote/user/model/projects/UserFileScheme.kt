package com.daltarel.freepik.framework.remote.user.model.projects

import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import com.squareup.moshi.Json

/**
 * Only deletedAt may be null; timestamps stay unparsed strings, and fields without @Json
 * keep their property names as keys.
 */
data class UserFileScheme(
    val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "folder_id") val folderId: Int,
    @Json(name = "folder_reference") val folderReference: String,
    val name:String,
    val reference: String,
    val thumbnail:ThumbnailScheme,
    @Json(name = "external_id") val externalId: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "deleted_at") val deletedAt: String?
)
