package unnamed

/** A graph binding, built as UpscaleRemoteSourceImpl. */
interface UpscaleRemoteSource
