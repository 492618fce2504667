/*
 * Moshi maps one upscale creation JSON object onto this class, with its metadata key read into
 * UpscaleCreationMetadataScheme.
 */
package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import com.squareup.moshi.Json

/**
 * Each property is nullable with a null default, so an absent key or JSON null reads as null.
 */
data class UpscaleCreationScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "preview") val preview: String? = null,
    @Json(name = "large_preview") val largePreview: String? = null,
    @Json(name = "metadata") val metadata: UpscaleCreationMetadataScheme? = null,
    @Json(name = "job") val job: String? = null,
)
