package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * type defaults to "image", so only url must be given.
 */
data class ReferenceScheme(
    @field:JsonFieldName(name = "type")
    val type: String = "image",
    @field:JsonFieldName(name = "url")
    val url: String
)
