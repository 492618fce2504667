package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Both fields are optional, and a missing key leaves null.
 */
data class ReferenceImageScheme(
    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("type")
    val type: String? = null,
)
