/*
 * Moshi reads a camera-change detection response into this class; every field is nullable and
 * stays null when the JSON omits it.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.Json

data class DetectChangeCameraResponseScheme(
    @Json(name = "mode")
    val mode: String? = null,

    @Json(name = "experiment")
    val experiment: String? = null,

    @Json(name = "prompt")
    val prompt: String? = null,

    @Json(name = "allow_full_rotation")
    val allowFullRotation: Boolean? = null,
)
