/*
 * Moshi model of a created image job, with its metadata and status flags.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Snake_case JSON keys map to camelCase properties; id and the three booleans are non-null with no
 * defaults, so payloads must carry them.
 */
data class ImageJobCreationScheme(
    @Json(name = "id") val id: Long,
    @Json(name = "family") val family: String?,
    @Json(name = "tool") val tool: String?,
    @Json(name = "metadata") val metadata: ImageJobCreationMetadataScheme?,
    @Json(name = "nsfw") val nsfw: Boolean,
    @Json(name = "is_watermarked") val isWatermarked: Boolean,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "persisted") val persisted: Boolean
)
