package unnamed

/**
 * Holds one list of ProjectFile together with its Cursor2 pagination value.
 */
data class ProjectsFilesWrapper(
    val data: List<ProjectFile>,
    val pagination: Cursor2,
)
