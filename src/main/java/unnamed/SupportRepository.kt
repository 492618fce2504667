package unnamed

/** A graph binding, built as SupportRepositoryImpl. */
interface SupportRepository
