package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.ReferenceImage
import unnamed.vx6

/**
 * Reference image object of a template.
 */
data class TemplateReferenceImageScheme(
    @vx6(name = "url") val url: String? = null,
    @vx6(name = "type") val type: String? = null,
) {
    fun toDomain(): ReferenceImage {
        // Missing url or type map to empty strings, so the result never holds null.
        return ReferenceImage(
            id = url ?: "",
            type = type ?: "",
        )
    }
}
