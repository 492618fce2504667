/*
 * Voice details with null defaults; @Json maps the snake_case preview_image_url key onto
 * previewImageUrl.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class VoiceInfoScheme(
    val id: Int? = null,
    val name: String? = null,
    val provider: String? = null,
    @Json(name = "preview_image_url")
    val previewImageUrl: String? = null
)
