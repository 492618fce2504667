package unnamed

/** One page of project folders and its pagination. */
data class FoldersPage(
    val folders: List<Folder>,
    val meta: Pagination,
)
