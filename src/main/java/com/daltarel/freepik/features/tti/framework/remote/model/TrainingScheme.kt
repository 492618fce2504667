package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields lack defaults, so status and default_scale are always required; status carries no
 * key annotation.
 */
data class TrainingScheme(
    val status: String,

    @JsonFieldName(name = "default_scale")
    val defaultScale: Float
)
