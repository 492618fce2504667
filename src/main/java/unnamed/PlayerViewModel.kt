package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.originals.framework.remote.model.SaveOriginalVideoProgressBody
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * State of the full-screen Originals player that outlives a recreated activity: which series and
 * episode play, whether start and completion were already reported, and the watch-progress saves.
 */
class PlayerViewModel(
    private val api: FreepikApi,
    analytics: AnalyticsTracker,
) : BaseViewModel() {

    var seriesSlug: String? = null
    var episodeSlug: String? = null
    var playbackInfo: PlaybackInfo? = null
    var playbackStartTracked = false
    var completionTracked = false

    val playbackProgress = PlaybackProgress()
    val tracker = Tracker(analytics)

    /** Saves the watch position of the video (POST originals/videos/{videoId}/progress). */
    inner class PlaybackProgress {
        private var videoId: Long? = null
        private var lastSavedMs = -1L

        fun setVideoId(id: Long?) {
            videoId = id
        }

        /**
         * Saves [positionMs] of [durationMs] in whole seconds. A save that is not [completed]
         * (a final one, on pause, end or exit) is skipped unless the position moved at least 5 s
         * since the last save. Null when nothing is sent: no video id, or no known duration.
         */
        fun report(positionMs: Long, durationMs: Long, completed: Boolean): PendingSave? {
            val id = videoId ?: return null
            if (positionMs < 0L || durationMs <= 0L) return null
            if (!completed && lastSavedMs >= 0L && abs(positionMs - lastSavedMs) < 5_000L) return null
            lastSavedMs = positionMs
            // The duration is rounded up to whole seconds; a position at the end saves the full duration.
            val durationSeconds = ((durationMs + 999L) / 1_000L).toInt()
            val seconds = if (positionMs >= durationMs) durationSeconds else (positionMs / 1_000L).toInt()
            val job = viewModelScope.launch {
                safeApiCall { api.saveOriginalVideoProgress(id, SaveOriginalVideoProgressBody(seconds, durationSeconds)) }
            }
            return PendingSave(job)
        }
    }

    /** Reports the start of a series or episode and the end of an episode. */
    class Tracker(private val analytics: AnalyticsTracker) {

        fun trackSeriesStarted(seriesSlug: String) {
            analytics.sendEvent(bundleOf("series_slug" to seriesSlug), "originals_series_started")
        }

        fun trackEpisodeStarted(seriesSlug: String, episodeSlug: String, info: PlaybackInfo?) {
            analytics.sendEvent(episodeParams(seriesSlug, episodeSlug, info), "originals_episode_started")
        }

        fun trackEpisodeCompleted(seriesSlug: String, episodeSlug: String, info: PlaybackInfo?) {
            analytics.sendEvent(episodeParams(seriesSlug, episodeSlug, info), "originals_episode_completed")
        }

        private fun episodeParams(seriesSlug: String, episodeSlug: String, info: PlaybackInfo?) = bundleOf(
            "series_slug" to seriesSlug,
            "episode_slug" to episodeSlug,
            "series_title" to info?.seriesTitle,
            "episode_title" to info?.episodeTitle,
        )
    }
}
