package unnamed

/** A graph binding, built as ScriptRepositoryImpl. */
interface ScriptRepository
