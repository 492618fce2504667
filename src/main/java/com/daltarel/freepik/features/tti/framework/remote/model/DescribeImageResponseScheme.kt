/*
 * Maps a JSON object with all-required fields, reading usesLeft from the snake_case key uses_left.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class DescribeImageResponseScheme(
    val success: Boolean,
    val family: String,
    val output: OutputScheme,
    val image: String,
    @Json(name = "uses_left") val usesLeft: Int
)
