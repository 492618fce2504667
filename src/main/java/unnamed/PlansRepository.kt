package unnamed

/** A graph binding, built as PlansRepositoryImpl. */
interface PlansRepository
