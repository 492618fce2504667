package unnamed

/** A graph binding, built as CaptionRepositoryImpl. */
interface CaptionRepository
