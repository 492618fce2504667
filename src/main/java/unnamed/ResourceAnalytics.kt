package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What the resource detail screen follows about the user's collections: [source] emits the full
 * list of collected resources again after every change.
 */
interface ResourceAnalytics {
    val source: Source

    interface Source {
        fun observeCollected(): Flow<List<CollectedItem>>
    }
}
