package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Same shape as ReferenceImageScheme, and missing keys leave null.
 */
data class SeedImageScheme(
    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("type")
    val type: String? = null,
)
