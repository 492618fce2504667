package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * team_id sits here and inside data as two separate fields; nothing here reconciles them.
 */
data class ProjectSharesWrapperScheme(
    @JsonFieldName(name = "data")
    val data: ProjectSharesDataScheme = ProjectSharesDataScheme(),

    @JsonFieldName(name = "team_id")
    val teamId: String? = null,
)
