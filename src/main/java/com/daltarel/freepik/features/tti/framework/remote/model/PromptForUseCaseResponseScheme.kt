package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are non-null; the annotations give the JSON key names.
 */
data class PromptForUseCaseResponseScheme(
    @JsonFieldName("success") val success: Boolean,
    @JsonFieldName("prompt") val prompt: String
)
