package unnamed

/** Built by the dependency graph (case 105) from what it passes in. */
class GenerationManager(
    val generationRepository: MediaGenerationRepository,
    val stylesRepository: StylesRepository,
    val collectionsAccess: CollectionsAccess,
    val supportActions: SupportActions,
    val localeResolver: LocaleResolver,
    val itemsDao: PendingTaskCleaner,
)
