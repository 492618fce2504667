/*
 * Moshi-mapped JSON model of a presentation option: a value with its label, description and
 * enabled flag, all nullable.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class PresentationOptionScheme(

    @Json(name = "value") val value: String? = null,

    @Json(name = "label") val label: String? = null,

    @Json(name = "enabled") val enabled: Boolean? = null,

    @Json(name = "description")
    val description: String? = null,
)
