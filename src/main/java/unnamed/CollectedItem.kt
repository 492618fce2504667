package unnamed

/** A resource in the user's collections, as the resource detail screen sees it: only its id. */
data class CollectedItem(val id: Int)
