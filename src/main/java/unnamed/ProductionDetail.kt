package unnamed

/** One production with its cast and seasons; slug, title, description and the lists are never null. */
data class ProductionDetail(
    val id: Long?,
    val slug: String,
    val title: String,
    val description: String,
    val author: OriginalAuthor?,
    val status: ProductionStatus,
    val type: ProductionType,
    val isDraft: Boolean,
    val posterUrl: String?,
    val heroVideoUrl: String?,
    val logoUrl: String?,
    val ogImageUrl: String?,
    val heroBackgroundGradient: String?,
    val genres: List<String>,
    val releaseYear: Int?,
    val totalEpisodes: Int?,
    val trailerVideoUrl: String?,
    val cast: List<CastMember>,
    val seasons: List<OriginalSeason>,
)
