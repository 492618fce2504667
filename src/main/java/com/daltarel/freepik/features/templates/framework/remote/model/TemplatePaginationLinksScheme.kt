package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.vx6

/**
 * Pagination links for template responses.
 */
data class TemplatePaginationLinksScheme(
    @vx6(name = "next") val next: String? = null,
)
