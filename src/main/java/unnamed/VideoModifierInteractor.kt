package unnamed

import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 224) from what it passes in. */
class VideoModifierInteractor(
    val remoteSource: VideoModifierRemoteSource,
    val styleRepository: StyleRepository,
    val templateResolver: TemplateResolver,
    val mediaFileHelper: MediaFileHelper,
    val collectionsCleaner: CollectionsCleaner,
    val collectionsAccess: CollectionsAccess,
    val generationLookup: GenerationLookup,
    val generationManager: GenerationManager,
    val applicationScope: CoroutineScope,
)
