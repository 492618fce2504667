package unnamed

/** A graph binding, built as DocumentsRepositoryImpl. */
interface DocumentsRepository
