package unnamed

/** A graph binding, built as AppsRepositoryImpl. */
interface AppsRepository
