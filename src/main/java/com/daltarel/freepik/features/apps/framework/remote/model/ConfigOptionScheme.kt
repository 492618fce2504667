/*
 * Moshi-mapped JSON model of a config option; every field, even defaultChecked, is nullable.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class ConfigOptionScheme(

    @Json(name = "id") val id: String? = null,

    @Json(name = "name") val name: String? = null,

    @Json(name = "defaultChecked")
    val defaultChecked: Boolean? = null,
)
