/*
 * Data object of a cancel response; message defaults to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CancelVideoDataScheme(
    @Json(name = "message")
    val message: String? = null,
)
