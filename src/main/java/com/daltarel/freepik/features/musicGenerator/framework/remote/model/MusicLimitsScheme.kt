package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * The wire key is snake_case while the Kotlin property is camelCase.
 */
data class MusicLimitsScheme(
    @JsonFieldName(name = "max_prompt_length")
    val maxPromptLength: Int? = null
)
