package unnamed

/** A graph binding, built as CollectionSyncImpl. */
interface CollectionSync
