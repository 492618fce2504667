package unnamed

/** Built by the dependency graph (case 139) from what it passes in. */
class DocumentsRepositoryImpl(
    val remoteSource: DocumentsRemoteSource,
) : DocumentsRepository
