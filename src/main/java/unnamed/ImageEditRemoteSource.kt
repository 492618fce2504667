package unnamed

/** A graph binding, built as ImageEditRemoteSourceImpl. */
interface ImageEditRemoteSource
