package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * type defaults to "image", so only url must be given.
 */
data class ReferenceScheme(
    @JsonFieldName(name = "type")
    val type: String = "image",
    @JsonFieldName(name = "url")
    val url: String
)
