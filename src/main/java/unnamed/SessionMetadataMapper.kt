/*
 * For each event, validates its metadata and subscribes an observer of it. The observer is wrapped
 * so that it runs on the owner's dispatcher.
 */
package unnamed

class SessionMetadataMapper(private val owner: MetadataStore) : Function1<MetadataEvent, Any?> {
    override fun invoke(event: MetadataEvent): Any? {
        val metadata = event.getMetadata()
        val observer = MetadataObserver(metadata, owner)
        val dispatcher = owner.dispatcher
        metadata.validate()
        return subscribe(DispatchedObserver(dispatcher, observer), true)
    }
}
