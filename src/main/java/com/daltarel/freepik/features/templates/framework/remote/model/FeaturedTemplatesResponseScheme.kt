package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.vx6

/**
 * DTO for featured templates response.
 */
data class FeaturedTemplatesResponseScheme(
    @vx6(name = "image") val image: List<TemplateScheme>? = null,
    @vx6(name = "video") val video: List<TemplateScheme>? = null,
)
