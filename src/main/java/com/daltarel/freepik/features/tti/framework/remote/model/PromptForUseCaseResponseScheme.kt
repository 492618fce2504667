/*
 * Moshi maps the success and prompt keys to a required flag and prompt string.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class PromptForUseCaseResponseScheme(
    @Json(name = "success") val success: Boolean,
    @Json(name = "prompt") val prompt: String
)
