package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Only id and the three flags are non-nullable. createdAt stays a raw string, with no date parsing
 * here.
 */
data class ImageJobCreationScheme(
    @field:JsonField("id") val id: Long,
    @field:JsonField("family") val family: String?,
    @field:JsonField("tool") val tool: String?,
    @field:JsonField("metadata") val metadata: ImageJobCreationMetadataScheme?,
    @field:JsonField("nsfw") val nsfw: Boolean,
    @field:JsonField("is_watermarked") val isWatermarked: Boolean,
    @field:JsonField("created_at") val createdAt: String?,
    @field:JsonField("persisted") val persisted: Boolean
)
