package unnamed

/** Graph case 56: the collection drafts table. */
class DraftsStore(val draftsDao: CollectionDraftsDao)
