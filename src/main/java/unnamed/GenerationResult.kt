package unnamed

/**
 * The outcome of a generation request: the ids of the creations it started, one per result.
 */
data class GenerationResult(
    val ids: List<String>,
)
