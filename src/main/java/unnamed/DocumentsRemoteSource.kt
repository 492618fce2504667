package unnamed

/** A graph binding, built as DocumentsRemoteSourceImpl. */
interface DocumentsRemoteSource
