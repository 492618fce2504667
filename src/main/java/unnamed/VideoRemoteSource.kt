package unnamed

/** A graph binding, built as VideoRemoteSourceImpl. */
interface VideoRemoteSource
