package unnamed

/** The user's stock collections: remote resources, local collections, collected items and drafts. */
interface CollectionsRepository
