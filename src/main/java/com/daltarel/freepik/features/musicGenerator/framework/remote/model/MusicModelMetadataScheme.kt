package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Each field may be null, so readers must choose a default.
 */
data class MusicModelMetadataScheme(
    @JsonFieldName(name = "order")
    val order: Int? = null,
    
    @JsonFieldName(name = "beta")
    val beta: Boolean? = null,
    
    @JsonFieldName(name = "new")
    val new: Boolean? = null
)
