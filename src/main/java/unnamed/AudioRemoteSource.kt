package unnamed

/** A graph binding, built as AudioRemoteSourceImpl. */
interface AudioRemoteSource
