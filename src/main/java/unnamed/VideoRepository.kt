package unnamed

/** A graph binding, built as VideoRepositoryImpl. */
interface VideoRepository
