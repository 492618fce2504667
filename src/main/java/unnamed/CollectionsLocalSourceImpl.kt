package unnamed

/** Graph case 46. */
class CollectionsLocalSourceImpl(val collectionsDao: CollectionsDao) : CollectionsLocalSource
