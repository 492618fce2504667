/*
 * Builds the edit-video request body, which Moshi serializes under explicit JSON names; only
 * prompt and videoUrl must be supplied, model defaults to auto, and whether null optionals appear
 * depends on the adapter's null handling.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

data class EditVideoRequestScheme(
    @Json(name = "model")
    val model: String = "auto",
    @Json(name = "prompt")
    val prompt: String,
    @Json(name = "videoUrl")
    val videoUrl: String,
    @Json(name = "family")
    val family: String? = null,
    @Json(name = "mode")
    val mode: String? = null,
    @Json(name = "resolution")
    val resolution: String? = null,
    @Json(name = "references")
    val references: List<ReferenceScheme>? = null,
    @Json(name = "trimVideo")
    val trimVideo: TrimVideoScheme? = null
)
