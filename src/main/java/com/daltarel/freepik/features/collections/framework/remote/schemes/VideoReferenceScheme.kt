package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Every field names its JSON key explicitly; creationId stays camelCase while media_id uses
 * snake_case.
 */
data class VideoReferenceScheme(
    @JsonFieldName(name = "type") val type: String? = null,
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "media_id") val mediaId: Long? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "duration") val duration: Double? = null,
    @JsonFieldName(name = "creationId") val creationId: String? = null
)
