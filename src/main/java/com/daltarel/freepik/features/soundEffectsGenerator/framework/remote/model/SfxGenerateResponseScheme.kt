package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields default to null; callers must handle a missing success flag and a null creations
 * list, not just an empty one.
 */
data class SfxGenerateResponseScheme(

    @JsonFieldName(name = "success")
    val success: Boolean? = null,

    @JsonFieldName(name = "message")
    val message: String? = null,

    @JsonFieldName(name = "family")
    val family: String? = null,

    @JsonFieldName(name = "total")
    val total: Int? = null,

    @JsonFieldName(name = "creations")
    val creations: List<SfxCreationScheme>? = null,
)
