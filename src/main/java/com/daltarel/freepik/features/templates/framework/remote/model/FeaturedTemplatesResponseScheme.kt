package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json

/**
 * DTO for featured templates response.
 */
data class FeaturedTemplatesResponseScheme(
    @Json(name = "image") val image: List<TemplateScheme>? = null,
    @Json(name = "video") val video: List<TemplateScheme>? = null,
)
