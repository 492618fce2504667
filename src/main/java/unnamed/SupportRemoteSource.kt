package unnamed

/** A graph binding, built as SupportRemoteSourceImpl. */
interface SupportRemoteSource
