package unnamed

/** A graph binding, built as StylesRemoteSourceImpl. */
interface StylesRemoteSource
