package unnamed

/** A graph binding, built as CaptionRemoteSourceImpl. */
interface CaptionRemoteSource
