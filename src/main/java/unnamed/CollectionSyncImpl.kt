package unnamed

import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 133) from what it passes in. */
class CollectionSyncImpl(
    val resourceRepository: ResourceRepository,
    val contentStore: CollectionContentStore,
    val applicationScope: CoroutineScope,
) : CollectionSync
