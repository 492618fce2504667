package unnamed

/** A graph binding, built as StyleRemoteSourceImpl. */
interface StyleRemoteSource
