package unnamed

/**
 * Temporary storage location: the [url] and the [filename] to store under.
 */
data class TemporalStorage(
    val url: String,
    val filename: String,
)
