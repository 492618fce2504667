package unnamed

/** Resolves the current workspace from the folder repository, the company info and the user state. */
class WorkspaceResolver(val folderRepository: FolderRepository, val linkProvider: LinkProvider, val userState: StateReader)
