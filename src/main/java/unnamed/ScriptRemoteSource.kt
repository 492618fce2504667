package unnamed

/** A graph binding, built as ScriptRemoteSourceImpl. */
interface ScriptRemoteSource
