package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Status payload for an in-flight video generation.
 *
 * The generated `url` is a single string rather than a list.
 */
data class VideoStatusDataScheme(
    val id: Long?,
    val image: String? = null,
    val family: String?,
    val tool: String?,
    val metadata: MetadataScheme?,
    val url: String?,
    val raw: String?,
    val stored: Boolean?,
    val folder: String?,
    val properties: String?,
    val preview: String?,
    @Json(name = "large_preview") val largePreview: String?,
    val `public`: Int?,
    @Json(name = "is_last") val isLast: Int?,
    val nsfw: Boolean?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "date_for_humans") val dateForHumans: String?,
    val persisted: Boolean?,
    val exception: String?
)
