package unnamed

/** A graph binding, built as ConsentRemoteSourceImpl. */
interface ConsentRemoteSource
