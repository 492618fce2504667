/*
 * Describes one folder record as Moshi reads it from JSON, matching each snake_case key to a
 * Kotlin property; the single and paged wrapper schemes hold these records and pass them to
 * FolderMapper.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * The last five properties have defaults, so a payload without shared, shared_with_me, owner,
 * project_reference or allowed_access still gives false or null for them.
 */
data class FolderScheme(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "reference") val reference: String,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "parent_id") val parentId: Long?,
    @Json(name = "parent_reference") val parentReference: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "is_public") val isPublic: Boolean,
    @Json(name = "total_files") val totalFiles: Int,
    @Json(name = "total_folders") val totalFolders: Int,
    @Json(name = "type") val type: FolderTypeScheme,
    @Json(name = "shared") val shared: Boolean = false,
    @Json(name = "shared_with_me") val sharedWithMe: Boolean = false,
    @Json(name = "owner") val owner: FolderOwnerScheme? = null,
    @Json(name = "project_reference") val projectReference: String? = null,
    @Json(name = "allowed_access") val allowedAccess: FolderAllowedAccessScheme? = null
)
