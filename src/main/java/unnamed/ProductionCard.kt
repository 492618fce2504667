package unnamed

/** A production in the catalogue list; slug, title, description, genres and the flags are never null. */
data class ProductionCard(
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
    val isNew: Boolean,
)
