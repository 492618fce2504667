/*
 * Holds one media entry's url and type from JSON, with an optional uuid.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class ProjectMediaScheme(
    @Json(name = "url") val url: String,
    @Json(name = "type") val type: String,
    @Json(name = "uuid") val uuid: String?
)
