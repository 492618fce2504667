package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json

/**
 * Pagination links for template responses.
 */
data class TemplatePaginationLinksScheme(
    @Json(name = "next") val next: String? = null,
)
