package unnamed

/** A graph binding, built as ProjectRepositoryImpl. */
interface ProjectRepository
