package unnamed

/**
 * Wraps the [creation] returned by a render request.
 */
data class RenderResponse(
    val creation: Creation,
)
