package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are required, so each update sends name and color.
 */
data class UpdateTagRequestScheme(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("color") val color: String,
)
