package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * frameImageUrl reads the JSON key frameUrl; each URL may be null whatever success holds.
 */
data class UploadFrameResponseScheme(
    val success: Boolean,
    val message: String,
    val startFrameUrl: String?,
    val endFrameUrl: String?,
    @JsonFieldName(name = "frameUrl")
    val frameImageUrl: String?,
)
