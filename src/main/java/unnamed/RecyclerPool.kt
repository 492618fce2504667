package unnamed

/**
 * A single cached value held by the my-creation video page, created with its [capacity]; the page
 * drops the cached value in onResume.
 */
class RecyclerPool(val capacity: Int) {
    var cache: Any? = null
}
