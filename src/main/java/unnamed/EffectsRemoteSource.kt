package unnamed

/** A graph binding, built as EffectsRemoteSourceImpl. */
interface EffectsRemoteSource
