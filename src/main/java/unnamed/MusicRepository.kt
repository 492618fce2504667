package unnamed

/** A graph binding, built as MusicRepositoryImpl. */
interface MusicRepository
