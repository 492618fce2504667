/*
 * Error payload model; every field is nullable with a null default, so keys missing from a body
 * leave their fields null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class ErrorScheme(
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,

    @Json(name = "code")
    val code: Int? = null,
    val success: Boolean? = null,
    val error: String? = null,

    @Json(name = "data")
    val data: VideoErrorDataScheme? = null,

    @Json(name = "required_subscriptions")
    val requiredSubscriptions: List<String>? = null
)
