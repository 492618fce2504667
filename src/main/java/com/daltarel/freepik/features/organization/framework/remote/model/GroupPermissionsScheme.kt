/*
 * Moshi model of three permission flags read from snake_case keys; each is nullable and defaults
 * to null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class GroupPermissionsScheme(
    @Json(name = "can_edit_name") val canEditName: Boolean? = null,
    @Json(name = "can_edit") val canEdit: Boolean? = null,
    @Json(name = "can_delete") val canDelete: Boolean? = null,
)
