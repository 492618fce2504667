package unnamed

/**
 * Wraps a single integer id with data-class value equality.
 */
internal data class UserResourceCollected(
    val id: Int
)
