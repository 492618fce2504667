/*
 * Moshi-mapped JSON model of one config entry; every field is nullable and defaults to null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class ConfigItemScheme(

    @Json(name = "type") val type: String? = null,

    @Json(name = "value") val value: String? = null,

    @Json(name = "creationIdentifier")
    val creationIdentifier: String? = null,
)
