package unnamed

/** A graph binding, built as AudioRepositoryImpl. */
interface AudioRepository
