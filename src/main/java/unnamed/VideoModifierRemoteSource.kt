package unnamed

/** A graph binding, built as VideoModifierRemoteSourceImpl. */
interface VideoModifierRemoteSource
