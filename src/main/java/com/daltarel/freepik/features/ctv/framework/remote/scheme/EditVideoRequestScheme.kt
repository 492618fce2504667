package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * Only prompt and videoUrl must be given; model defaults to "auto" and every other field defaults
 * to null.
 */
data class EditVideoRequestScheme(
    @JsonFieldName(name = "model")
    val model: String = "auto",
    @JsonFieldName(name = "prompt")
    val prompt: String,
    @JsonFieldName(name = "videoUrl")
    val videoUrl: String,
    @JsonFieldName(name = "family")
    val family: String? = null,
    @JsonFieldName(name = "mode")
    val mode: String? = null,
    @JsonFieldName(name = "resolution")
    val resolution: String? = null,
    @JsonFieldName(name = "references")
    val references: List<ReferenceScheme>? = null,
    @JsonFieldName(name = "trimVideo")
    val trimVideo: TrimVideoScheme? = null
)
