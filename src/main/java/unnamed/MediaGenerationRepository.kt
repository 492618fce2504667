package unnamed

/** A graph binding, built as MediaGenerationRepositoryImpl. */
interface MediaGenerationRepository
