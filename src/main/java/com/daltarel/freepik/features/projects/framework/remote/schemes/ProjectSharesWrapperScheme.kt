/*
 * Wraps the sharing data under a "data" key beside its own top-level team id. By default it holds
 * an empty ProjectSharesDataScheme.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class ProjectSharesWrapperScheme(
    @Json(name = "data")
    val data: ProjectSharesDataScheme = ProjectSharesDataScheme(),

    @Json(name = "team_id")
    val teamId: String? = null,
)
