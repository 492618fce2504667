/*
 * Request body pairing a member's email with the role to assign; both fields are required.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class UpdateMemberRoleRequestScheme(
    @Json(name = "member_email") val memberEmail: String,
    @Json(name = "role") val role: String
)
