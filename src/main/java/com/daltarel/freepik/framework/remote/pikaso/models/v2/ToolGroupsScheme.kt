/*
 * Moshi wrapper for the groups list; an absent key gives null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class ToolGroupsScheme(
    @Json(name = "groups")
    val groups: List<ModelGroupScheme>? = null,
)
