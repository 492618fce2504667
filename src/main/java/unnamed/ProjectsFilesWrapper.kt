package unnamed

/**
 * Holds one page of project files together with its pagination.
 */
data class ProjectsFilesWrapper(
    val data: List<ProjectsFile>,
    val meta: Pagination,
)
