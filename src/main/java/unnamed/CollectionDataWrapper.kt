package unnamed

/** A user collection's detail response: the collection with the pagination of its resources. */
data class CollectionDataWrapper(val data: CollectionWrapper?)
