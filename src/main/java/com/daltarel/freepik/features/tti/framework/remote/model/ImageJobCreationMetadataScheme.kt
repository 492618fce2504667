/*
 * Moshi model of an image job's creation metadata, covering prompts, size, seed, mode, modifiers
 * and URL; every field is nullable and has no default.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * The constructor and height are internal, so code outside this module can neither build instances
 * nor read height.
 */
data class ImageJobCreationMetadataScheme internal constructor(
    @Json(name = "aspectRatio") val aspectRatio: String?,
    @Json(name = "experiment") val experiment: String?,

    @Json(name = "height") internal val height: Int?,
    @Json(name = "width") val width: Int?,

    @Json(name = "inputPrompt") val inputPrompt: String?,

    @Json(name = "mode") val mode: String?,
    @Json(name = "modifiers") val modifiers: List<ImageJobModifierScheme>?,
    @Json(name = "negativePrompt") val negativePrompt: String?,

    @Json(name = "prompt") val prompt: String?,
    @Json(name = "seed") val seed: Long?,
    @Json(name = "url") val url: String?,
)
