package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * One flat shape holds both pin kinds, all fields nullable; x and y arrive as doubles, while
 * requests send whole numbers.
 */
data class CommentPinScheme(
    @JsonFieldName(name = "type")
    val type: String? = null,
    @JsonFieldName(name = "time_seconds")
    val timeSeconds: Int? = null,
    @JsonFieldName(name = "x")
    val x: Double? = null,
    @JsonFieldName(name = "y")
    val y: Double? = null,
    @JsonFieldName(name = "image_width")
    val imageWidth: Int? = null,
    @JsonFieldName(name = "image_height")
    val imageHeight: Int? = null
)
