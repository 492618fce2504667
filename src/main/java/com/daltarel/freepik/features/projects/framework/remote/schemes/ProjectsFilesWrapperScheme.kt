/*
 * Maps the paged project-files JSON response into the domain ProjectsFilesWrapper.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json
import unnamed.ProjectsFilesWrapper

data class ProjectsFilesWrapperScheme(
    @Json(name = "data")
    val data: List<ProjectsFileScheme>?,
    @Json(name = "meta")
    val meta: PaginationScheme
) {
    /**
     * A null data array becomes an empty list, and meta is always converted.
     */
    fun toDomain(): ProjectsFilesWrapper = ProjectsFilesWrapper(
        data = data?.map { it.toDomain() } ?: emptyList(),
        meta = meta.asDomainModel()
    )
}
