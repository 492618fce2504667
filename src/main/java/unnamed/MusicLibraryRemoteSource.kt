package unnamed

/** A graph binding, built as MusicLibraryRemoteSourceImpl. */
interface MusicLibraryRemoteSource
