package unnamed

/** A graph binding, built as FavoritesRepositoryImpl. */
interface FavoritesRepository
