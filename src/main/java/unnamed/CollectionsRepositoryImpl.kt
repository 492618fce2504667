package unnamed

/** Graph case 19: joins the resource repository with the local collection stores. */
class CollectionsRepositoryImpl(
    val resourceRepository: ResourceRepository,
    val localSource: CollectionsLocalSource,
    val collectedSource: CollectedResourcesSource,
    val contentStore: CollectionContentStore,
    val draftsStore: DraftsStore,
    val workspaceSwitcher: WorkspaceSwitcher,
) : CollectionsRepository
