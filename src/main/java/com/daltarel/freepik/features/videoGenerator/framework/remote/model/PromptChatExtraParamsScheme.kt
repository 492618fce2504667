/*
 * Wraps the video parameters sent under the request's "extra_params" key.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatExtraParamsScheme(
    @Json(name = "video")
    val video: PromptChatVideoParamsScheme
)
