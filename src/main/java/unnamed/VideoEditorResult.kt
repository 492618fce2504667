package unnamed

/** The outcome of an edit. */
data class VideoEditorResult(
    val trackedJobId: String,
    val family: String,
)
