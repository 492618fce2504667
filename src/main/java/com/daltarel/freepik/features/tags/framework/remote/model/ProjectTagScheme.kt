/*
 * One tag as sent by the API. id and name are required, while color, project_reference and
 * is_default fall back to null, null and false when absent.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class ProjectTagScheme(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String? = null,
    @Json(name = "is_default") val isDefault: Boolean = false,
    @Json(name = "project_reference") val projectReference: String? = null,
)
