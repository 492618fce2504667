package unnamed

/** A graph binding, built as EditorRemoteSourceImpl. */
interface EditorRemoteSource
