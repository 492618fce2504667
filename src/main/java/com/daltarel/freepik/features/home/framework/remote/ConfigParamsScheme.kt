package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values, and a missing key reads the same as an explicit null. A null referenceImages is distinct
 * from an empty list. Equality and copy() cover all nineteen properties.
 */
data class ConfigParamsScheme(
    @JsonFieldName(name = "family")
    val family: String? = null,
    @JsonFieldName(name = "mode")
    val mode: String? = null,
    @JsonFieldName(name = "time")
    val time: Int? = null,
    @JsonFieldName(name = "seed")
    val seed: Int? = null,
    @JsonFieldName(name = "styleId")
    val styleId: Int? = null,
    @JsonFieldName(name = "effectId")
    val effectId: String? = null,
    @JsonFieldName(name = "camera")
    val camera: String? = null,
    @JsonFieldName(name = "inputUsage")
    val inputUsage: String? = null,
    @JsonFieldName(name = "aspectRatioId")
    val aspectRatioId: Int? = null,
    @JsonFieldName(name = "promptWithIA")
    val promptWithIA: Boolean? = null,
    @JsonFieldName(name = "randomPrompt")
    val randomPrompt: Boolean? = null,
    @JsonFieldName(name = "generatePrompt")
    val generatePrompt: Boolean? = null,
    @JsonFieldName(name = "requireCharacter")
    val requireCharacter: Boolean? = null,
    @JsonFieldName(name = "inputPrompt")
    val inputPrompt: String? = null,
    @JsonFieldName(name = "prompt")
    val prompt: String? = null,
    @JsonFieldName(name = "seedImage")
    val seedImage: SeedImageScheme? = null,
    @JsonFieldName(name = "referenceImages")
    val referenceImages: List<ReferenceImageScheme>? = null,
    @JsonFieldName(name = "hiddenPrompt")
    val hiddenPrompt: String? = null,
    @JsonFieldName(name = "targetTool")
    val targetTool: String? = null
)
