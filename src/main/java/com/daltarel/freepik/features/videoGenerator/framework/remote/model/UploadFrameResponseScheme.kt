/*
 * Result of a frame upload with a success flag and message; frameImageUrl is read from the JSON
 * key frameUrl.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class UploadFrameResponseScheme(
    val success: Boolean,
    val message: String,
    val startFrameUrl: String?,
    val endFrameUrl: String?,
    @Json(name = "frameUrl")
    val frameImageUrl: String?,
)
