package unnamed

/** A graph binding, built as FeedbackRepositoryImpl. */
interface FeedbackRepository
