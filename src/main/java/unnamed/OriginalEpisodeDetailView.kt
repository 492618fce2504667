/*
 * Screen state for one original episode: its production, season and episode records, display
 * strings, media URLs, a resume offset in seconds and related episodes.
 */
package unnamed

data class OriginalEpisodeDetailView(
    val detail: ProductionDetail,
    val season: OriginalSeason,
    val episode: OriginalVideo,
    val episodeLabel: String?,
    val title: String,
    val description: String?,
    val byAuthor: String?,
    val authorName: String?,
    val authorAvatarUrl: String?,
    val posterUrl: String?,
    val videoUrl: String?,
    val youtubeVideoId: String?,
    val resumeSeconds: Int,
    val playerTitle: String,
    val moreFromTitle: String,
    val relatedEpisodes: List<EpisodeUiModel>,
)
