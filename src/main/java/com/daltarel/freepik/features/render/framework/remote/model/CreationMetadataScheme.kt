package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null. Two fields pin their wire names explicitly.
 */
data class CreationMetadataScheme(
    val tags: List<String>? = null,
    val prompt: String? = null,
    val experiment: String? = null,
    val references: List<Long>? = null,
    @JsonFieldName(name = "aspectRatio")
    val aspectRatio: String? = null,
    @JsonFieldName(name = "generation_mode")
    val generationMode: String? = null,
)
