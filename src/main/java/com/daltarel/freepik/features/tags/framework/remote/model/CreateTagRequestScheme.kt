package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are required, while ProjectTagScheme allows a null color.
 */
data class CreateTagRequestScheme(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("color") val color: String,
)
