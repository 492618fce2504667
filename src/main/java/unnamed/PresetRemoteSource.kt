package unnamed

/** A graph binding, built as PresetRemoteSourceImpl. */
interface PresetRemoteSource
