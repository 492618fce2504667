/*
 * Holds the nullable metadata block of a project as Moshi reads it from JSON, including its media
 * list.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class ProjectMetadataScheme(
    @Json(name = "name")
    val name: String?,

    @Json(name = "width")
    val width: Int?,

    @Json(name = "height")
    val height: Int?,

    @Json(name = "duration")
    val duration: Float?,

    @Json(name = "contentUrl")
    val contentUrl: String?,

    @Json(name = "poster")
    val poster: String?,

    @Json(name = "media")
    val media: List<ProjectMediaScheme>?
)
