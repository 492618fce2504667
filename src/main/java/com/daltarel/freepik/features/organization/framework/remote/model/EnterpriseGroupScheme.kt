package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * All fields are nullable, so a partial group object still parses; parent_id links sub-groups.
 */
data class EnterpriseGroupScheme(
    @field:Json(name = "id") val id: Long? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "parent_id") val parentId: Long? = null,
    @field:Json(name = "total_users") val totalUsers: Int? = null,
    @field:Json(name = "users") val users: List<GroupUserScheme>? = null,
    @field:Json(name = "permissions") val permissions: GroupPermissionsScheme? = null,
)
