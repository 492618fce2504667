/*
 * Immutable state for a production's detail screen, covering the chosen season, season options as
 * pairs, episodes, playback and resume data, tags and cast. withHeroUrl returns a copy that
 * changes only heroUrl.
 */
package unnamed

data class OriginalProductionDetailView(
    val detail: ProductionDetail,
    val selectedSeasonSlug: String?,
    val seasonOptions: List<Pair<String, String>>,
    val episodeItems: List<EpisodeUiModel>,
    val playbackVideo: OriginalVideo?,
    val resumePositionSeconds: Int,
    val continueWatching: Boolean,
    val tags: List<String>,
    val byAuthor: String?,
    val heroUrl: String?,
    val cast: List<CastItem>,
    val trailerUrl: String?,
) {
    fun withHeroUrl(heroUrl: String?): OriginalProductionDetailView = copy(heroUrl = heroUrl)
}
