package unnamed

/** A graph binding, built as ImageSearchRemoteDataSource. */
interface SearchRemoteSource : ReferenceUploader
