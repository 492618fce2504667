/*
 * Describes one project file record as the remote API returns it, with each property bound to its
 * snake_case JSON key through Moshi's @Json annotation. Nested schemes carry the thumbnail,
 * creation, meta, owner, reactions and user tags, so a single payload decodes into the whole
 * object graph.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme
import com.squareup.moshi.Json

/**
 * Only id has no default, so Moshi cannot build an instance when it is missing. An absent
 * isExternal or shared becomes false rather than null, and every other absent key becomes null.
 */
data class ProjectFileCreationScheme(
  @Json(name = "id") val id: Long,
  @Json(name = "name") val name: String? = null,
  @Json(name = "reference") val reference: String? = null,
  @Json(name = "user_id") val userId: Int? = null,
  @Json(name = "created_at") val createdAt: String? = null,
  @Json(name = "updated_at") val updatedAt: String? = null,
  @Json(name = "deleted_at") val deletedAt: String? = null,
  @Json(name = "file_type_id") val fileTypeId: Int? = null,
  @Json(name = "origin") val origin: String? = null,
  @Json(name = "is_external") val isExternal: Boolean? = false,
  @Json(name = "thumbnail") val thumbnail: ThumbnailScheme? = null,
  @Json(name = "download_url") val downloadUrl: String? = null,
  @Json(name = "external_id") val externalId: String? = null,
  @Json(name = "file_size") val fileSize: Int? = null,
  @Json(name = "folder_id") val folderId: Int? = null,
  @Json(name = "tool_name") val toolName: String? = null,
  @Json(name = "tool_file_type") val toolFileType: String? = null,
  @Json(name = "creation") val creation: CreationScheme? = null,
  @Json(name = "shared") val shared: Boolean? = false,
  @Json(name = "folder_name") val folderName: String? = null,
  @Json(name = "folder_reference") val folderReference: String? = null,
  @Json(name = "meta") val meta: ProjectFileMetaScheme? = null,
  @Json(name = "owner") val owner: OwnerScheme? = null,
  @Json(name = "reactions") val reactions: List<ReactionScheme>? = null,
  @Json(name = "comments_count") val commentsCount: Int? = null,
  @Json(name = "user_tags") val userTags: List<ProjectTagScheme>? = null
)
