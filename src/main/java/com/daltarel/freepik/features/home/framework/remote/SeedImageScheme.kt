package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Same shape as ReferenceImageScheme, and missing keys leave null.
 */
data class SeedImageScheme(
    @field:JsonFieldName("id")
    val id: String? = null,

    @field:JsonFieldName("type")
    val type: String? = null,
)
