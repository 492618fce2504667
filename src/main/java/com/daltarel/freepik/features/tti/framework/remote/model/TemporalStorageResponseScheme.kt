package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field has a default, so this can be built with no arguments: success false, image null,
 * url empty.
 */
data class TemporalStorageResponseScheme(
    @JsonFieldName(name ="success")
    val success: Boolean = false,

    @JsonFieldName(name ="image")
    val image: String? = null,

    @JsonFieldName(name ="url")
    val url: String = ""
)
