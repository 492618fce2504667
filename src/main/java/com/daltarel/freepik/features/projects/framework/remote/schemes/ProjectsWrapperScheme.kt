/*
 * Converts the paged projects response into the domain VideoProjectsWrapper, passing the page
 * number to each project.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import unnamed.VideoProjectsWrapper

data class ProjectsWrapperScheme(
    val data: List<ProjectScheme>?,
    val meta: PaginationScheme
) {
    fun toDomain(): VideoProjectsWrapper {
        // Every project gets the same meta.currentPage from this response, and a null data list
        // yields an empty list.
        return VideoProjectsWrapper(
            data = data?.map { project ->
                project.toDomain(meta.currentPage)
            } ?: emptyList(),
            meta = meta.asDomainModel()
        )
    }
}
