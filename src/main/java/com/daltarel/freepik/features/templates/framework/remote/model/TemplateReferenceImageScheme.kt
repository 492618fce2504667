/*
 * Maps a decoded reference image object to the domain reference image.
 */
package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.ReferenceImage

/**
 * Reference image object of a template.
 */
data class TemplateReferenceImageScheme(
    @Json(name = "url") val url: String? = null,
    @Json(name = "type") val type: String? = null,
) {
    fun toDomain(): ReferenceImage {
        // The url field is stored as the domain id, and absent fields become empty strings.
        return ReferenceImage(
            id = url ?: "",
            type = type ?: "",
        )
    }
}
