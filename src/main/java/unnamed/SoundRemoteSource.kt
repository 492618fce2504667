package unnamed

/** A graph binding, built as SoundRemoteSourceImpl. */
interface SoundRemoteSource
