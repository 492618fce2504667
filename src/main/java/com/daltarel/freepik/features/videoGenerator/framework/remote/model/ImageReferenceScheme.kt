/*
 * Describes one image reference attached to a video job; only type and url lack default values.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class ImageReferenceScheme(
    val type: String?,
    val url: String?,
    val name: String? = null,
    val duration: Double? = null,
    @Json(name = "shot_index")
    val shotIndex: Int? = null,
    val frame: String? = null,
    @Json(name = "custom_model_id")
    val customModelId: String? = null,
    @Json(name = "modifier_key")
    val modifierKey: String? = null
)
