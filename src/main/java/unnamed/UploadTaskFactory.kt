package unnamed

/** Built by the dependency graph (case 149) from what it passes in. */
class UploadTaskFactory(
    val collectionSync: CollectionSync,
    val uploadMapper: UploadMapper,
    val fileResolver: FileResolver,
)
