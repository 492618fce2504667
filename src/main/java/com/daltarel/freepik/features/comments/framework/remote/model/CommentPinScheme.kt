/*
 * Pin as received from JSON, with every field null when its key is missing; x and y parse as
 * Double, unlike the Int coordinates in CommentPinRequestScheme.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentPinScheme(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "time_seconds")
    val timeSeconds: Int? = null,
    @Json(name = "x")
    val x: Double? = null,
    @Json(name = "y")
    val y: Double? = null,
    @Json(name = "image_width")
    val imageWidth: Int? = null,
    @Json(name = "image_height")
    val imageHeight: Int? = null
)
