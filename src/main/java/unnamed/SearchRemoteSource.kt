package unnamed

/** A graph binding, built as SearchRemoteSourceImpl. */
interface SearchRemoteSource
