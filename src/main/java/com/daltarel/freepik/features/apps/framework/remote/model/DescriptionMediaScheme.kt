package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Either URL may be null, so check each one separately.
 */
data class DescriptionMediaScheme(
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,
)
