package unnamed

/** A graph binding, built as LipSyncRemoteSourceImpl. */
interface LipSyncRemoteSource
