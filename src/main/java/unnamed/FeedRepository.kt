package unnamed

/** A graph binding, built as FeedRepositoryImpl. */
interface FeedRepository
