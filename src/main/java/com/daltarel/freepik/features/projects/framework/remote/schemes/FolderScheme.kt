package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * Fields from shared onward have defaults, so omitting them gives false, false and null. The
 * nullable parent, parentReference and deletedAt fields have no default and must be passed, even
 * as null.
 */
data class FolderScheme(
    @ub7(name = "id") val id: Long,
    @ub7(name = "name") val name: String,
    @ub7(name = "reference") val reference: String,
    @ub7(name = "user_id") val userId: Long,
    @ub7(name = "parent_id") val parentId: Long?,
    @ub7(name = "parent_reference") val parentReference: String?,
    @ub7(name = "created_at") val createdAt: String,
    @ub7(name = "updated_at") val updatedAt: String,
    @ub7(name = "deleted_at") val deletedAt: String?,
    @ub7(name = "is_public") val isPublic: Boolean,
    @ub7(name = "total_files") val totalFiles: Int,
    @ub7(name = "total_folders") val totalFolders: Int,
    @ub7(name = "type") val type: FolderTypeScheme,
    @ub7(name = "shared") val shared: Boolean = false,
    @ub7(name = "shared_with_me") val sharedWithMe: Boolean = false,
    @ub7(name = "owner") val owner: FolderOwnerScheme? = null,
    @ub7(name = "project_reference") val projectReference: String? = null,
    @ub7(name = "allowed_access") val allowedAccess: FolderAllowedAccessScheme? = null
)
