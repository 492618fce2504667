package unnamed

/** A graph binding, built as StylesRepositoryImpl. */
interface StylesRepository
