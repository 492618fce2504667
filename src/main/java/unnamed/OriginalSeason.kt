package unnamed

/** A season of a production; slug, title and episodes are never null. */
data class OriginalSeason(
    val id: Long?,
    val slug: String,
    val title: String,
    val seasonNumber: Int?,
    val episodeCount: Int?,
    val description: String?,
    val posterUrl: String?,
    val releasedAt: String?,
    val episodes: List<OriginalVideo>,
)
