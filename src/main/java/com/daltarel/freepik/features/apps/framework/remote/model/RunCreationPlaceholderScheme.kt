package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * BACKEND CONTRACT SCHEME
 *
 * [RunCreationPlaceholderScheme] represents the placeholder information
 * returned by the backend for a run creation.
 *
 * Platform constraints:
 * - keep all fields nullable for backend compatibility
 * - use snake_case JSON keys through @JsonFieldName
 */
data class RunCreationPlaceholderScheme(
    @field:JsonFieldName(name = "id") val id: Long? = null,
    @field:JsonFieldName(name = "identifier") val identifier: String? = null,
    @field:JsonFieldName(name = "family") val family: String? = null,
    @field:JsonFieldName(name = "status") val status: String? = null,
    @field:JsonFieldName(name = "tool") val tool: String? = null,
    @field:JsonFieldName(name = "metadata") val metadata: RunCreationMetadataScheme? = null
)
