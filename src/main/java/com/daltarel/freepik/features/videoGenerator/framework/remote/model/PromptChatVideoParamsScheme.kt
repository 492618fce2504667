/*
 * Moshi model of video parameters: api, model and mode are required, and duration may be absent.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatVideoParamsScheme(
    @Json(name = "api") val api: String,
    @Json(name = "model") val model: String,
    @Json(name = "mode") val mode: String,
    @Json(name = "duration") val duration: Int? = null,
)
