/*
 * Request body listing creation ids plus language and country ISO codes, sent under snake_case
 * JSON keys.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CreationDownloadedRequestScheme(
    val creations: List<Long>,
    @Json(name = "language_iso_code")
    val langIsoCode: String,
    @Json(name = "country_iso_code")
    val countryIsoCode: String
)
