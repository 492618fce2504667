/*
 * Moshi model pairing an email with a reason string; both are nullable and default to null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class InvalidEmailScheme(
    @Json(name = "email") val email: String? = null,
    @Json(name = "reason") val reason: String? = null,
)
