/*
 * Request body whose only field, a non-null email, serialises as "email".
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class ResendInvitationRequestScheme(
    @Json(name = "email")
    val email: String,
)
