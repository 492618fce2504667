package unnamed

/** A graph binding, built as FeedRemoteSourceImpl. */
interface FeedRemoteSource
