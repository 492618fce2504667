/*
 * Models one render creation as read from JSON: each field is nullable and defaults to null, so an
 * absent key leaves it null, and @Json maps snake_case keys such as created_at onto camelCase
 * properties.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

/**
 * The public and isLast flags arrive as Int rather than Boolean, while properties and job are
 * typed Any?, so their structure is left untyped.
 */
data class RenderCreationScheme (
    val id: Long? = null,
    val identifier: String? = null,
    val family: String? = null,
    val tool: String? = null,
    val metadata: CreationMetadataScheme? = null,
    val url: String? = null,
    val raw: String? = null,
    val stored: Boolean? = null,
    val folder: String? = null,
    val properties: Any? = null,
    val preview: String? = null,
    @Json(name = "large_preview")
    val largePreview: String? = null,
    val public: Int? = null,
    @Json(name = "is_last")
    val isLast: Int? = null,
    val nsfw: Boolean? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "date_for_humans")
    val dateForHumans: String? = null,
    val persisted: Boolean? = null,
    @Json(name = "is_watermarked")
    val isWatermarked: Boolean? = null,
    val status: String? = null,
    val job: Any? = null,
    val conversions: RenderConversionsScheme? = null
)
