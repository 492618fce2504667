package unnamed

/** A graph binding, built as ConsentRepositoryImpl. */
interface ConsentRepository
