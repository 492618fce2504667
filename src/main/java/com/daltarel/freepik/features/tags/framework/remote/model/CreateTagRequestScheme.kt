package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are required, while ProjectTagScheme allows a null color.
 */
data class CreateTagRequestScheme(
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("color") val color: String,
)
