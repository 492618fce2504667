/*
 * Re-emits to the delegate, for each emitted list, only the collection model whose id equals
 * collectionId, or null when none matches.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectionInfoLocalChangesCollector<T>(private val delegate: FlowCollector, private val collectionId: Int) :
    FlowCollector {
    override suspend fun emit(value: Any?) {
        delegate.emit(
            (value as List<CollectionModel>).find { it.id == collectionId },
        )
    }
}
