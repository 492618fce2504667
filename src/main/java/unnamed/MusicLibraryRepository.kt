package unnamed

/** A graph binding, built as MusicLibraryRepositoryImpl. */
interface MusicLibraryRepository
