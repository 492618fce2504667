package unnamed

/** A graph binding, built as SoundRepositoryImpl. */
interface SoundRepository
