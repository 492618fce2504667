package unnamed

/** Built by the dependency graph (case 60) from what it passes in. */
class SelectedFolderStoreImpl(
    val selectedFolderDao: SelectedFolderDao,
) : SelectedFolderStore
