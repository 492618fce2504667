package unnamed

/** Built by the dependency graph (folderSelector()) from what it passes in. */
class FolderSelector(
    val folderRepository: FolderRepository,
)
