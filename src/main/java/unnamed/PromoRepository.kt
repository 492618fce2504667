package unnamed

/** A graph binding, built as PromoRepositoryImpl. */
interface PromoRepository
