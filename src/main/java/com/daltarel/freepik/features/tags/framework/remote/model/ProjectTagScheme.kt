package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Only id and name are required; isDefault falls back to false.
 */
data class ProjectTagScheme(
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("color") val color: String? = null,
    @JsonFieldName("is_default") val isDefault: Boolean = false,
    @JsonFieldName("project_reference") val projectReference: String? = null,
)
