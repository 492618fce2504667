package unnamed

/** A graph binding, built as PresetRepositoryImpl. */
interface PresetRepository
