/*
 * Cancel response wrapper; its data object defaults to null when absent.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CancelVideoResponseScheme(
    @Json(name = "data")
    val data: CancelVideoDataScheme? = null,
)
