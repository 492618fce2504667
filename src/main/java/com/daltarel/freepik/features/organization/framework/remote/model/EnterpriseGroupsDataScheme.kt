/*
 * Moshi model of a groups list payload: the groups, an exact_match flag, and list-level
 * permissions, each null when absent.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseGroupsDataScheme(
    @Json(name = "groups") val groups: List<EnterpriseGroupScheme>? = null,
    @Json(name = "exact_match") val exactMatch: Boolean? = null,
    @Json(name = "permissions") val permissions: GroupsListPermissionsScheme? = null,
)
