package unnamed

class CollectionInfoLocalChangesCollector<T>(private val delegate: FlowCollector2, private val collectionId: Int) :
    FlowCollector2 {
    /**
     * Emits null when no collection in the list has collectionId.
     */
    override suspend fun emit(value: Any?) {
        delegate.emit(
            (value as List<CollectionModel>).find { it.id == collectionId },
        )
    }
}
