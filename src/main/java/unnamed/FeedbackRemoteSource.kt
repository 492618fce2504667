package unnamed

/** A graph binding, built as FeedbackRemoteSourceImpl. */
interface FeedbackRemoteSource
