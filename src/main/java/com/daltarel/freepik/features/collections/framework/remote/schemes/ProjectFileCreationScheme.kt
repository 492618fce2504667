package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme
import unnamed.JsonFieldName

/**
 * Only id is required: it is non-null and has no default. Every other field defaults to null when
 * omitted, except isExternal and shared, which default to false. Their types are still nullable,
 * so consumers must handle null as well as true and false.
 */
data class ProjectFileCreationScheme(
  @field:JsonFieldName(name = "id") val id: Long,
  @field:JsonFieldName(name = "name") val name: String? = null,
  @field:JsonFieldName(name = "reference") val reference: String? = null,
  @field:JsonFieldName(name = "user_id") val userId: Int? = null,
  @field:JsonFieldName(name = "created_at") val createdAt: String? = null,
  @field:JsonFieldName(name = "updated_at") val updatedAt: String? = null,
  @field:JsonFieldName(name = "deleted_at") val deletedAt: String? = null,
  @field:JsonFieldName(name = "file_type_id") val fileTypeId: Int? = null,
  @field:JsonFieldName(name = "origin") val origin: String? = null,
  @field:JsonFieldName(name = "is_external") val isExternal: Boolean? = false,
  @field:JsonFieldName(name = "thumbnail") val thumbnail: ThumbnailScheme? = null,
  @field:JsonFieldName(name = "download_url") val downloadUrl: String? = null,
  @field:JsonFieldName(name = "external_id") val externalId: String? = null,
  @field:JsonFieldName(name = "file_size") val fileSize: Int? = null,
  @field:JsonFieldName(name = "folder_id") val folderId: Int? = null,
  @field:JsonFieldName(name = "tool_name") val toolName: String? = null,
  @field:JsonFieldName(name = "tool_file_type") val toolFileType: String? = null,
  @field:JsonFieldName(name = "creation") val creation: CreationScheme? = null,
  @field:JsonFieldName(name = "shared") val shared: Boolean? = false,
  @field:JsonFieldName(name = "folder_name") val folderName: String? = null,
  @field:JsonFieldName(name = "folder_reference") val folderReference: String? = null,
  @field:JsonFieldName(name = "meta") val meta: ProjectFileMetaScheme? = null,
  @field:JsonFieldName(name = "owner") val owner: OwnerScheme? = null,
  @field:JsonFieldName(name = "reactions") val reactions: List<ReactionScheme>? = null,
  @field:JsonFieldName(name = "comments_count") val commentsCount: Int? = null,
  @field:JsonFieldName(name = "user_tags") val userTags: List<ProjectTagScheme>? = null
)
