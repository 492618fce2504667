/*
 * Moshi model of the enterprise feature flags; each flag stays null when its JSON key is absent.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseFeaturesScheme(
    @Json(name = "groups") val groups: Boolean? = null,
    @Json(name = "group_admin_role") val groupAdminRole: Boolean? = null,
    @Json(name = "sub_groups") val subGroups: Boolean? = null,
)
