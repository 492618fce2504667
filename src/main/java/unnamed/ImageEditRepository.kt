package unnamed

/** A graph binding, built as ImageEditRepositoryImpl. */
interface ImageEditRepository
