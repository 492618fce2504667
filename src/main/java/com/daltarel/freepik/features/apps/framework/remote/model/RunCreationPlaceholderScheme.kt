package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * BACKEND CONTRACT SCHEME
 *
 * [RunCreationPlaceholderScheme] represents the placeholder information
 * returned by the backend for a run creation.
 *
 * Platform constraints:
 * - keep all fields nullable for backend compatibility
 * - use snake_case JSON keys through @Json
 */
data class RunCreationPlaceholderScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "tool") val tool: String? = null,
    @Json(name = "metadata") val metadata: RunCreationMetadataScheme? = null
)
