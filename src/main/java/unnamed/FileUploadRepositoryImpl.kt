package unnamed

/** Built by the dependency graph (case 170) from what it passes in. */
class FileUploadRepositoryImpl(
    val remoteSource: FileUploadRemoteSource,
) : FileUploadRepository
