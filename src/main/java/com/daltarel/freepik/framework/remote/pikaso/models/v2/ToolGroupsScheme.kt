package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * A missing "groups" key gives null, not an empty list.
 */
data class ToolGroupsScheme(
    @JsonFieldName(name = "groups")
    val groups: List<ModelGroupScheme>? = null,
)
