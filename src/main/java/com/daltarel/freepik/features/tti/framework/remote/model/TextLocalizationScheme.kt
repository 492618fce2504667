/*
 * Three nullable text fields; only name has an explicit Moshi JSON name.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class TextLocalizationScheme(
    val description: String? = null,
    val info: String? = null,
    @Json(name = "name")
    val name: String? = null
)
