package unnamed

/** A graph binding, built as FolderRepositoryImpl. */
interface FolderRepository
