/*
 * Moshi model holding one nullable can_create flag, which is null by default.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class GroupsListPermissionsScheme(
    @Json(name = "can_create") val canCreate: Boolean? = null,
)
