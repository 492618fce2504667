package unnamed

/**
 * A cached entry: the hash of the value it was built from, the version it was stored under and the
 * value itself. A view model that only needs to know whether its data changed keeps the hash alone.
 */
class CachedState(
    val hash: Int,
    val version: Int = 0,
    val value: Any? = null,
)
