package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * JSON key "hero" fills header; a missing key leaves either list null.
 */
data class UseCaseCategoryWrapperScheme(

    @JsonFieldName(name = "hero")
    val header: List<UseCaseScheme>? = null,

    @JsonFieldName(name = "categories")
    val categories: List<UseCaseCategoryScheme>? = null
)
