package unnamed

/** A graph binding, built as FileUploadRepositoryImpl. */
interface FileUploadRepository
