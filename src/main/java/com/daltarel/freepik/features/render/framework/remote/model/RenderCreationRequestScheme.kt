package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both properties are required; every field value is a string.
 */
data class RenderCreationRequestScheme(
    @JsonFieldName(name = "id")
    val id: String,
    @JsonFieldName(name = "fields")
    val fields: Map<String, String>
)
