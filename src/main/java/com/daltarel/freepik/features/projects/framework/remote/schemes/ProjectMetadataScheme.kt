package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

data class ProjectMetadataScheme(
    @JsonFieldName(name = "name")
    val name: String?,

    @JsonFieldName(name = "width")
    val width: Int?,

    @JsonFieldName(name = "height")
    val height: Int?,

    @JsonFieldName(name = "duration")
    val duration: Float?,

    @JsonFieldName(name = "contentUrl")
    val contentUrl: String?,

    @JsonFieldName(name = "poster")
    val poster: String?,

    @JsonFieldName(name = "media")
    val media: List<ProjectMediaScheme>?
)
