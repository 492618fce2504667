/*
 * Holds a flat set of configuration values that Moshi reads from a JSON object, plus two nested
 * shapes: one seed image and a list of reference images, each mapped through its own scheme class.
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null instead of failing.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class ConfigParamsScheme(
    @Json(name = "family")
    val family: String? = null,
    @Json(name = "mode")
    val mode: String? = null,
    @Json(name = "time")
    val time: Int? = null,
    @Json(name = "seed")
    val seed: Int? = null,
    @Json(name = "styleId")
    val styleId: Int? = null,
    @Json(name = "effectId")
    val effectId: String? = null,
    @Json(name = "camera")
    val camera: String? = null,
    @Json(name = "inputUsage")
    val inputUsage: String? = null,
    @Json(name = "aspectRatioId")
    val aspectRatioId: Int? = null,
    @Json(name = "promptWithIA")
    val promptWithIA: Boolean? = null,
    @Json(name = "randomPrompt")
    val randomPrompt: Boolean? = null,
    @Json(name = "generatePrompt")
    val generatePrompt: Boolean? = null,
    @Json(name = "requireCharacter")
    val requireCharacter: Boolean? = null,
    @Json(name = "inputPrompt")
    val inputPrompt: String? = null,
    @Json(name = "prompt")
    val prompt: String? = null,
    @Json(name = "seedImage")
    val seedImage: SeedImageScheme? = null,
    @Json(name = "referenceImages")
    val referenceImages: List<ReferenceImageScheme>? = null,
    @Json(name = "hiddenPrompt")
    val hiddenPrompt: String? = null,
    @Json(name = "targetTool")
    val targetTool: String? = null
)
