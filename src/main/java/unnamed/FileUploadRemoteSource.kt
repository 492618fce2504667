package unnamed

/** A graph binding, built as FileUploadRemoteSourceImpl. */
interface FileUploadRemoteSource
