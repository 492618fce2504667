package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are required, so each update sends name and color.
 */
data class UpdateTagRequestScheme(
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("color") val color: String,
)
