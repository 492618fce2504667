package unnamed

/** A graph binding, built as EditorRepositoryImpl. */
interface EditorRepository
