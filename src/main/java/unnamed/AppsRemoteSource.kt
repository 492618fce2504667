package unnamed

/** A graph binding, built as AppsRemoteSourceImpl. */
interface AppsRemoteSource
