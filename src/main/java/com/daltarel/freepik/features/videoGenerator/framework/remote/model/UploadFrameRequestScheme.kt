/*
 * Request with optional base64 start, end or single frame images, each null by default.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class UploadFrameRequestScheme(
    val startFrameImageBase64: String? = null,
    val endFrameImageBase64: String? = null,
    val frameImageBase64: String? = null,
)
