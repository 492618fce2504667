package unnamed

/** A graph binding, built as MusicRemoteSourceImpl. */
interface MusicRemoteSource
