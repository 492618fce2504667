package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * message defaults to null, so a response without it still builds.
 */
data class CancelVideoDataScheme(
    @JsonFieldName(name = "message")
    val message: String? = null,
)
