/*
 * Moshi model of one enterprise group, with its members and permissions; every field is nullable
 * with a null default, so missing JSON keys decode to null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseGroupScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "parent_id") val parentId: Long? = null,
    @Json(name = "total_users") val totalUsers: Int? = null,
    @Json(name = "users") val users: List<GroupUserScheme>? = null,
    @Json(name = "permissions") val permissions: GroupPermissionsScheme? = null,
)
