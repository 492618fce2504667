package unnamed

/** One cast member as the series detail shows it; blank photo and bio are null. */
data class CastItem(
    val id: String,
    val name: String,
    val photoUrl: String?,
    val bio: String?,
)
