/*
 * Per-model limits, where maxPromptLength reads max_prompt_length and may be null.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicLimitsScheme(
    @Json(name = "max_prompt_length")
    val maxPromptLength: Int? = null
)
