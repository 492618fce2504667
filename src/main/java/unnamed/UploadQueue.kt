package unnamed

/** Built by the dependency graph (case 149) from what it passes in. */
class UploadQueue(
    val taskFactory: UploadTaskFactory,
)
