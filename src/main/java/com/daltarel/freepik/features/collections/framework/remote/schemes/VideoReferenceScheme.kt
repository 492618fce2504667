package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Every field names its JSON key explicitly; creationId stays camelCase while media_id uses
 * snake_case.
 */
data class VideoReferenceScheme(
    @field:JsonFieldName(name = "type") val type: String? = null,
    @field:JsonFieldName(name = "url") val url: String? = null,
    @field:JsonFieldName(name = "media_id") val mediaId: Long? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "duration") val duration: Double? = null,
    @field:JsonFieldName(name = "creationId") val creationId: String? = null
)
