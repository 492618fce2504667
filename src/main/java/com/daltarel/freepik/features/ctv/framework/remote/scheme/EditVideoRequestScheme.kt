package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * Only prompt and videoUrl must be given; model defaults to "auto" and every other field defaults
 * to null.
 */
data class EditVideoRequestScheme(
    @field:JsonFieldName(name = "model")
    val model: String = "auto",
    @field:JsonFieldName(name = "prompt")
    val prompt: String,
    @field:JsonFieldName(name = "videoUrl")
    val videoUrl: String,
    @field:JsonFieldName(name = "family")
    val family: String? = null,
    @field:JsonFieldName(name = "mode")
    val mode: String? = null,
    @field:JsonFieldName(name = "resolution")
    val resolution: String? = null,
    @field:JsonFieldName(name = "references")
    val references: List<ReferenceScheme>? = null,
    @field:JsonFieldName(name = "trimVideo")
    val trimVideo: TrimVideoScheme? = null
)
