package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Only id and name are required; isDefault falls back to false.
 */
data class ProjectTagScheme(
    @field:JsonFieldName("id") val id: Long,
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("color") val color: String? = null,
    @field:JsonFieldName("is_default") val isDefault: Boolean = false,
    @field:JsonFieldName("project_reference") val projectReference: String? = null,
)
