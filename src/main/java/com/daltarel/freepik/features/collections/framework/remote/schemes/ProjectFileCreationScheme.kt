package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme
import unnamed.JsonFieldName

/**
 * Only id is required: it is non-null and has no default. Every other field defaults to null when
 * omitted, except isExternal and shared, which default to false. Their types are still nullable,
 * so consumers must handle null as well as true and false.
 */
data class ProjectFileCreationScheme(
  @JsonFieldName(name = "id") val id: Long,
  @JsonFieldName(name = "name") val name: String? = null,
  @JsonFieldName(name = "reference") val reference: String? = null,
  @JsonFieldName(name = "user_id") val userId: Int? = null,
  @JsonFieldName(name = "created_at") val createdAt: String? = null,
  @JsonFieldName(name = "updated_at") val updatedAt: String? = null,
  @JsonFieldName(name = "deleted_at") val deletedAt: String? = null,
  @JsonFieldName(name = "file_type_id") val fileTypeId: Int? = null,
  @JsonFieldName(name = "origin") val origin: String? = null,
  @JsonFieldName(name = "is_external") val isExternal: Boolean? = false,
  @JsonFieldName(name = "thumbnail") val thumbnail: ThumbnailScheme? = null,
  @JsonFieldName(name = "download_url") val downloadUrl: String? = null,
  @JsonFieldName(name = "external_id") val externalId: String? = null,
  @JsonFieldName(name = "file_size") val fileSize: Int? = null,
  @JsonFieldName(name = "folder_id") val folderId: Int? = null,
  @JsonFieldName(name = "tool_name") val toolName: String? = null,
  @JsonFieldName(name = "tool_file_type") val toolFileType: String? = null,
  @JsonFieldName(name = "creation") val creation: CreationScheme? = null,
  @JsonFieldName(name = "shared") val shared: Boolean? = false,
  @JsonFieldName(name = "folder_name") val folderName: String? = null,
  @JsonFieldName(name = "folder_reference") val folderReference: String? = null,
  @JsonFieldName(name = "meta") val meta: ProjectFileMetaScheme? = null,
  @JsonFieldName(name = "owner") val owner: OwnerScheme? = null,
  @JsonFieldName(name = "reactions") val reactions: List<ReactionScheme>? = null,
  @JsonFieldName(name = "comments_count") val commentsCount: Int? = null,
  @JsonFieldName(name = "user_tags") val userTags: List<ProjectTagScheme>? = null
)
