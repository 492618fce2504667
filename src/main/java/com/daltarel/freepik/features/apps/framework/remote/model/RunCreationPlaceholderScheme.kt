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
    @JsonFieldName(name = "id") val id: Long? = null,
    @JsonFieldName(name = "identifier") val identifier: String? = null,
    @JsonFieldName(name = "family") val family: String? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "tool") val tool: String? = null,
    @JsonFieldName(name = "metadata") val metadata: RunCreationMetadataScheme? = null
)
