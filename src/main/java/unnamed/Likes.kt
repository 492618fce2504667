package unnamed

/** Ids of the resources the user liked; null when the response has none. */
data class Likes(
    val resources: List<Int>?,
)
