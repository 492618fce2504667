package unnamed

/** A graph binding, built as EffectsRepositoryImpl. */
interface EffectsRepository
