package unnamed

/** Built by the dependency graph (case 58) from what it passes in. */
class FolderRepositoryImpl(
    val resourceRepository: ResourceRepository,
    val projectRepository: ProjectRepository,
    val selectedFolderStore: SelectedFolderStore,
    val providerSwitch: Provider2<FolderCollectionsLoader>,
) : FolderRepository
