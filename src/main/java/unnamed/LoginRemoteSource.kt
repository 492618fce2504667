package unnamed

/** A graph binding, built as LoginRemoteSourceImpl. */
interface LoginRemoteSource
