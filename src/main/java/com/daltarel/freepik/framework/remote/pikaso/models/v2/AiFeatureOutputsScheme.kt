/*
 * Moshi model for output metadata: a type string, fps, a list of durations and expected generation
 * times, given as one integer or as maps from string keys to integers.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so a response that omits any key still parses.
 */
data class AiFeatureOutputsScheme(
    @Json(name = "expectedGenerationTime") val expectedGenerationTime: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "fps") val fps: Int? = null,
    @Json(name = "duration") val duration: List<Int>? = null,
    @Json(name = "expectedGenerationTimePerResolution") val expectedGenerationTimePerResolution: Map<String, Int>? = null,
    @Json(name = "expectedGenerationTimePerResolutionAndThinkingLevel") val expectedGenerationTimePerResolutionAndThinkingLevel: Map<String, Int>? = null,
    @Json(name = "expectedGenerationTimePerResolutionAndQuality") val expectedGenerationTimePerResolutionAndQuality: Map<String, Int>? = null,
)
