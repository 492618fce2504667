package unnamed

/** A graph binding, built as DubbingRemoteSourceImpl. */
interface DubbingRemoteSource
