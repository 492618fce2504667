/*
 * Moshi model of a tool function entry, with an optional name and an optional arguments string.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatToolFunctionScheme(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "arguments")
    val arguments: String? = null,
)
