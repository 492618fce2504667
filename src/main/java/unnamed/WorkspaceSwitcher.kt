package unnamed

/** Switches the workspace the collections repository works in. */
class WorkspaceSwitcher(
    val folderRepository: FolderRepository,
    val resolver: WorkspaceResolver,
    val stateHolder: WorkspaceStateHolder,
)
