package unnamed

/** Graph case 64. */
class WorkspaceStateHolder(val folderRepository: FolderRepository, val resolver: WorkspaceResolver)
