package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Only id and the three flags are non-nullable. createdAt stays a raw string, with no date parsing
 * here.
 */
data class ImageJobCreationScheme(
    @JsonField("id") val id: Long,
    @JsonField("family") val family: String?,
    @JsonField("tool") val tool: String?,
    @JsonField("metadata") val metadata: ImageJobCreationMetadataScheme?,
    @JsonField("nsfw") val nsfw: Boolean,
    @JsonField("is_watermarked") val isWatermarked: Boolean,
    @JsonField("created_at") val createdAt: String?,
    @JsonField("persisted") val persisted: Boolean
)
