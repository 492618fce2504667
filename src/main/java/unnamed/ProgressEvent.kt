package unnamed

/** The last status polled for one generation job, with its creation once the service sent one. */
data class ProgressEvent(
    val status: CreationStatus,
    val creation: Creation?,
)
