package unnamed

/**
 * A view of the collections repository handed to one collaborator; the graph builds several over
 * the same repository, told apart by [tag].
 */
class CollectionsAccess(val repository: CollectionsRepository, val tag: Byte)
