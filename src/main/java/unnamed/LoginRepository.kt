package unnamed

/** A graph binding, built as LoginRepositoryImpl. */
interface LoginRepository
