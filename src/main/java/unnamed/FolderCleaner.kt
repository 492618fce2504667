package unnamed

/** Built by the dependency graph (case 18) from what it passes in. */
class FolderCleaner(
    val folderRepository: FolderRepository,
    val tag: Byte,
)
