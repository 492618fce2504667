package unnamed

import android.content.res.Resources
import com.daltarel.freepik.R

/** Texts and episode rows of an originals series, built with the app's resources. */
class OriginalsUiMapper(val resources: Resources) {

    val sectionMapper = EpisodeSectionMapper(resources)

    /**
     * The player title of an episode: its season and episode labels (left out when not positive)
     * before the trimmed title, e.g. "Season 1 · Episode 2 · Title".
     */
    fun episodeTitle(season: OriginalSeason?, video: OriginalVideo): String = listOfNotNull(
        season?.seasonNumber?.takeIf { it > 0 }?.let { resources.getString(R.string.originals_season_number, it.toString()) },
        video.chapterNumber?.takeIf { it > 0 }?.let { resources.getString(R.string.originals_episode_number, it) },
        video.title.trim().takeIf(String::isNotEmpty),
    ).joinToString(" · ")
}

/** The episodes of a series, season after season, as one row keyed "series_<slug>". */
data class EpisodeSection(val key: String, val title: String, val sections: List<EpisodeUiModel>)

class EpisodeSectionMapper(private val resources: Resources) {

    /** Null when no season has an episode. */
    fun map(series: ProductionDetail): EpisodeSection? {
        val episodes = series.seasons.flatMap { season ->
            season.episodes.map { video -> toEpisode(series.slug, season, video) }
        }
        if (episodes.isEmpty()) return null
        return EpisodeSection("series_${series.slug}", series.title.trim(), episodes)
    }

    private fun toEpisode(seriesSlug: String, season: OriginalSeason, video: OriginalVideo): EpisodeUiModel {
        val progress = video.userProgress
        // The watched share is kept within 0..100; no progress counts as 0.
        val percent = ((progress?.percent ?: 0.0) * 100.0).toInt().coerceIn(0, 100)
        // Minutes left only for started, unfinished episodes of known positive length, rounded up.
        val minutesLeft = progress
            ?.takeIf { !it.completed && it.percent > 0.0 }
            ?.let { started ->
                video.durationSeconds?.takeIf { it > 0 }?.let { total ->
                    val remaining = (total.toLong() - started.seconds).coerceAtLeast(0L)
                    ((remaining + 59L) / 60L).toInt()
                }
            }
        val chapter = video.chapterNumber?.takeIf { it > 0 }
        return EpisodeUiModel(
            key = "$seriesSlug/${season.slug}/${video.slug}",
            title = video.title.trim(),
            subtitle = chapter?.let { resources.getString(R.string.originals_episode_number, it) },
            durationText = video.duration.takeIf(String::isNotBlank),
            thumbnailUrl = video.thumbnailUrl?.takeIf(String::isNotBlank) ?: video.ogImageUrl?.takeIf(String::isNotBlank),
            episodeNumber = video.chapterNumber,
            // Playable when either a direct URL or a YouTube id is present.
            isClickable = !video.videoUrl.isNullOrBlank() || !video.youtubeVideoId.isNullOrBlank(),
            progress = percent,
            isCompleted = progress?.completed == true,
            minutesLeft = minutesLeft,
            isPlaying = false,
        )
    }
}
