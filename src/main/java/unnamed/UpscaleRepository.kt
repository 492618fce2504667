package unnamed

/** A graph binding, built as UpscaleRepositoryImpl. */
interface UpscaleRepository
