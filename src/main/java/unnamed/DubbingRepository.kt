package unnamed

/** A graph binding, built as DubbingRepositoryImpl. */
interface DubbingRepository
