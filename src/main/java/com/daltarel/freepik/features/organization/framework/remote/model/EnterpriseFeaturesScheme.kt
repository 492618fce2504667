package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * Feature flags; any key missing from the JSON leaves that flag null.
 */
data class EnterpriseFeaturesScheme(
    @field:Json(name = "groups") val groups: Boolean? = null,
    @field:Json(name = "group_admin_role") val groupAdminRole: Boolean? = null,
    @field:Json(name = "sub_groups") val subGroups: Boolean? = null,
)
