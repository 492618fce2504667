package unnamed

/** The user's collections stored in the collections database. */
interface CollectionsLocalSource
