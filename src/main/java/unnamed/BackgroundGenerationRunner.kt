package unnamed

import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 149) from what it passes in. */
class BackgroundGenerationRunner(
    val applicationScope: CoroutineScope,
    val uploadRunner: UploadRunner,
    val supportActions: SupportActions,
    val generationUpdater: GenerationUpdater,
    val generationAdapter: ServiceAdapter,
)
