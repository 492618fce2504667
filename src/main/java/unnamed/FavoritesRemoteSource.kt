package unnamed

/** A graph binding, built as FavoritesRemoteSourceImpl. */
interface FavoritesRemoteSource
