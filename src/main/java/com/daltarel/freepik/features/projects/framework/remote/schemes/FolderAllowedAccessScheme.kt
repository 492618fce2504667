/*
 * Folder access flags and role, read from snake_case JSON keys; each field stays null when its key
 * is absent.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class FolderAllowedAccessScheme(
    @Json(name = "has_access") val hasAccess: Boolean? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "can_manage_access") val canManageAccess: Boolean? = null
)
