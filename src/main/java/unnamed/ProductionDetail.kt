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
    /** The video frame that stands as hero when the production has no hero video (its trailer is resolved on demand). */
    val heroFrameId: String? = null,
    /** Image shown as hero when there is neither a hero video nor a hero frame. */
    val heroFallbackUrl: String? = null,
)
