package unnamed

/** A graph binding, built as PromoRemoteSourceImpl. */
interface PromoRemoteSource
