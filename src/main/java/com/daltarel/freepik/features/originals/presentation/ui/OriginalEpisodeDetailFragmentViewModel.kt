/*
 * Drives an episode detail screen: UI and player callbacks enter through onEvent, which keeps the
 * current series and episode slugs in SavedStateHandle, starts loads and publishes a UiState flow
 * plus one-shot navigation events over a buffered channel. Inline playback is built by
 * createPlayback, which starts a fresh PlaybackProgressRecorder and gives the view a numbered
 * PlaybackSession. Started, progress and completed callbacks carry that number back and are
 * dropped unless it matches the current session. stopPlayback must run before any new session or
 * screen switch so the last known position is flushed through the outgoing recorder. Positions
 * kept per episode slug let episode switches within the screen resume where each was left.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import unnamed.AnalysisResult
import unnamed.AnalyticsTracking
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.Either
import unnamed.EpisodeUiModel
import unnamed.EventsController
import unnamed.ResourceProvider
import unnamed.OriginalEpisodeDetailView
import unnamed.OriginalVideo
import unnamed.OriginalsRepository
import unnamed.OriginalsUiMapper
import unnamed.PlaybackProgressRecorder
import unnamed.ProductionDetail
import unnamed.SeasonEpisode

class OriginalEpisodeDetailFragmentViewModel(
    internal val repository: OriginalsRepository,
    private val strings: ResourceProvider,
    internal val localeProvider: AnalyticsTracking,
    private val imagesProvider: OriginalsUiMapper,
    private val playbackRecorderFactory: Provider<PlaybackProgressRecorder>,
    private val analytics: EventsController,
    internal val scopeHolder: SavedStateHandle
) : BaseViewModel() {

    /**
     * Every screen interaction and player callback reaches the view model as one of these; the
     * sessionId in playback events must equal the id of the current PlaybackSession or the event
     * is ignored.
     */
    sealed interface UiEvents {
        data class UiReady(val seriesSlug: String, val episodeSlug: String) : UiEvents
        data object Retry : UiEvents
        data object OpenYoutube : UiEvents
        data class SelectEpisode(val episodeSlug: String) : UiEvents
        data class Fullscreen(val positionSeconds: Int) : UiEvents
        data class PlaybackStarted(val sessionId: Long) : UiEvents
        /**
         * positionMillis may exceed durationMillis and durationMillis may be zero when the player
         * does not know it yet; force is passed straight to the recorder checkpoint.
         */
        data class PlaybackProgress(
            val sessionId: Long,
            val positionMillis: Long,
            val durationMillis: Long,
            val force: Boolean
        ) : UiEvents

        data class PlaybackCompleted(val sessionId: Long, val durationMillis: Long) : UiEvents
        /**
         * A null or negative position means no usable position came back, so the last tracked
         * positionSeconds is used instead.
         */
        data class PlaybackReturned(val positionSeconds: Int?) : UiEvents
    }

    /**
     * showPreview is true only for sessions started by picking an episode from the strip and false
     * for sessions rebuilt after fullscreen.
     */
    data class PlaybackSession(
        val id: Long,
        val videoUrl: String,
        val startSeconds: Int,
        val autoPlay: Boolean,
        val showPreview: Boolean
    )

    /**
     * Last raw player report for the current session, replayed as a forced checkpoint when the
     * session stops.
     */
    private data class Progress(
        val positionMillis: Long,
        val durationMillis: Long
    )

    data class UiState(
        val content: OriginalEpisodeDetailView? = null,
        val loading: Boolean = false,
        val error: AnalysisResult? = null,
        val playback: PlaybackSession? = null
    )

    sealed interface NavigationEvent {
        data class OpenFullscreen(
            val video: OriginalVideo,
            val url: String,
            val startSeconds: Int,
            val title: String,
            val seriesTitle: String
        ) : NavigationEvent

        data class OpenYoutube(
            val videoId: String,
            val startSeconds: Int
        ) : NavigationEvent
    }

    /**
     * Only one load runs at a time: loadEpisode returns early while this job is active.
     */
    private var loadJob: Job? = null
    internal var requestId = 0L
    private var playbackRecorder: PlaybackProgressRecorder? = null
    /**
     * Null means no inline session exists, so every session-bound callback fails its id check.
     */
    private var playbackSessionId: Long? = null
    /**
     * This flag and completionReported keep the started and completed analytics to at most one
     * each per session; createPlayback resets both.
     */
    private var startReported = false
    private var completionReported = false
    /**
     * Last whole-second position of the current session; used as the fullscreen start point and as
     * the fallback when fullscreen returns without a position.
     */
    private var positionSeconds = 0
    private var lastProgress: Progress? = null
    internal var pendingFullscreenSeconds: Int? = null

    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * receiveAsFlow hands each buffered event to a single collector once, so events sent while
     * nothing collects wait for the next collector.
     */
    private val navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Whole-second position per episode slug for this view model's lifetime; 0 marks a finished
     * episode so selecting it again restarts it.
     */
    private val positionsBySlug = linkedMapOf<String, Int>()

    /**
     * Forces a final checkpoint with the last progress before dropping the recorder; without prior
     * progress the recorder is dropped with no checkpoint.
     */
    private fun stopPlayback() {
        lastProgress?.let { progress ->
            playbackRecorder?.checkpoint(
                positionMillis = progress.positionMillis,
                durationMillis = progress.durationMillis,
                force = true
            )
        }
        playbackRecorder = null
        // Clearing the id makes late callbacks from the old player miss the session check.
        playbackSessionId = null
    }

    internal fun currentSeriesSlug(): String? =
        scopeHolder.get<String>(KEY_SERIES)

    /**
     * Needs both slugs in saved state and no active load; otherwise it does nothing.
     */
    private fun loadEpisode() {
        val seriesSlug = currentSeriesSlug() ?: return
        val episodeSlug = scopeHolder.get<String>(KEY_EPISODE_SLUG) ?: return
        if (loadJob?.isActive == true) return
        // Each load gets a new, larger request number, passed along with the slugs.
        val request = ++requestId
        mutableUiState.update { it.copy(loading = true, error = null) }
        loadJob = viewModelScope.launch {
            loadEpisode(seriesSlug, episodeSlug, request)
        }
    }

    fun onEvent(event: UiEvents) {
        when (event) {
            is UiEvents.UiReady -> {
                // The launch keys record which episode the screen was last opened for, so a
                // repeated UiReady with the same slugs, such as after recreation, does not reset
                // anything.
                val previousSeries = scopeHolder.get<String>(KEY_LAUNCH_SERIES)
                val previousSlug = scopeHolder.get<String>(KEY_LAUNCH_SLUG)
                if (previousSeries != event.seriesSlug || previousSlug != event.episodeSlug) {
                    analytics.trackScreen("originals_episode")
                    loadJob?.cancel()
                    // Discards buffered navigation events meant for the previous episode so they
                    // are not delivered after the switch.
                    while (navigationChannel.tryReceive().isSuccess) {
                        // Drain pending navigation events.
                    }
                    scopeHolder.set(KEY_LAUNCH_SERIES, event.seriesSlug)
                    scopeHolder.set(KEY_LAUNCH_SLUG, event.episodeSlug)
                    scopeHolder.set(KEY_SERIES, event.seriesSlug)
                    scopeHolder.set(KEY_EPISODE_SLUG, event.episodeSlug)
                    // State is cleared before stopPlayback, so the old session disappears from the
                    // view before its recorder gets the final checkpoint.
                    mutableUiState.value = UiState()
                    stopPlayback()
                    scopeHolder.set(KEY_IN_FULLSCREEN, false)
                    pendingFullscreenSeconds = null
                    loadEpisode()
                } else if (mutableUiState.value.content == null && loadJob?.isActive != true) {
                    loadEpisode()
                }
            }

            UiEvents.Retry -> loadEpisode()

            is UiEvents.SelectEpisode -> {
                val currentContent = mutableUiState.value.content ?: return
                val currentSeriesSlug = currentSeriesSlug() ?: return
                // Tracked before the same-episode check, so tapping the episode already shown is
                // still reported.
                analytics.trackEpisodePlay(currentSeriesSlug, event.episodeSlug, "episode_detail_strip")
                if (event.episodeSlug == currentContent.episode.slug) return
                val detail = buildDetail(currentContent.detail, event.episodeSlug) ?: return
                // Returns unless the episode has a direct video URL or a YouTube id.
                detail.videoUrl ?: detail.youtubeVideoId ?: return
                analytics.trackScreen("originals_episode")

                loadJob?.cancel()
                scopeHolder.set(KEY_EPISODE_SLUG, event.episodeSlug)
                stopPlayback()
                // A saved position below two seconds restarts the episode.
                val startSeconds = positionsBySlug[event.episodeSlug]?.let { if (it >= 2) it else 0 }
                    ?: detail.resumeSeconds
                // Example for the start point: a saved 1 becomes 0, a saved 45 stays 45, and an
                // episode with no saved entry uses detail.resumeSeconds. With only a YouTube id no
                // session is created and playback stays null.
                val playback = detail.videoUrl?.let { url ->
                    createPlayback(
                        videoUrl = url,
                        episode = detail.episode,
                        startSeconds = startSeconds,
                        autoPlay = true,
                        showPreview = true
                    )
                }
                // Replaced as a whole, which also clears any loading flag and error left by a
                // cancelled load.
                mutableUiState.value = UiState(
                    content = detail,
                    loading = false,
                    error = null,
                    playback = playback
                )
            }

            is UiEvents.Fullscreen -> {
                val currentContent = mutableUiState.value.content ?: return
                val videoUrl = currentContent.videoUrl ?: return
                // Negative positions become 0; the value is kept so a return without a position
                // can fall back to it.
                positionSeconds = event.positionSeconds.coerceAtLeast(0)
                stopPlayback()
                scopeHolder.set(KEY_IN_FULLSCREEN, true)
                // Removing the session from state lets the inline player go away while the
                // fullscreen screen takes over.
                mutableUiState.update { it.copy(playback = null) }
                navigationChannel.trySend(
                    NavigationEvent.OpenFullscreen(
                        video = currentContent.episode,
                        url = videoUrl,
                        startSeconds = positionSeconds,
                        title = currentContent.playerTitle,
                        seriesTitle = currentContent.detail.title.trim()
                    )
                )
            }

            UiEvents.OpenYoutube -> {
                val currentContent = mutableUiState.value.content ?: return
                val videoId = currentContent.youtubeVideoId ?: return
                val seriesSlug = currentSeriesSlug() ?: return
                // YouTube playback has no inline session and so no PlaybackStarted callback, so
                // the start is reported here on each open.
                analytics.trackPlayback(
                    seriesSlug = seriesSlug,
                    contentSlug = currentContent.episode.slug,
                    target = playbackTarget(currentContent)
                )
                navigationChannel.trySend(
                    NavigationEvent.OpenYoutube(
                        videoId = videoId,
                        startSeconds = currentContent.resumeSeconds
                    )
                )
            }

            is UiEvents.PlaybackReturned -> {
                scopeHolder.set(KEY_IN_FULLSCREEN, false)
                // For example 37 is kept, while -1 or null falls back to positionSeconds below.
                val returnedSeconds = event.positionSeconds?.takeIf { it >= 0 }
                val content = mutableUiState.value.content
                // Without content there is nothing to build a session from, so the returned
                // position is stored and nothing else happens.
                if (content == null) {
                    pendingFullscreenSeconds = returnedSeconds
                    return
                }
                val videoUrl = content.videoUrl ?: return
                // Stops any session still open before resumePlayback creates a new one.
                stopPlayback()
                mutableUiState.update {
                    it.copy(
                        playback = resumePlayback(
                            detail = content,
                            url = videoUrl,
                            startSeconds = returnedSeconds ?: positionSeconds
                        )
                    )
                }
                // Also requests a load after the new session is set; this does nothing while a
                // load is already running.
                loadEpisode()
            }

            is UiEvents.PlaybackStarted -> {
                // The flag is set before the slug and content checks, so if either is missing the
                // start for this session is never reported.
                if (playbackSessionId != event.sessionId || startReported) return
                startReported = true
                val seriesSlug = currentSeriesSlug() ?: return
                val content = mutableUiState.value.content ?: return
                analytics.trackPlayback(
                    seriesSlug = seriesSlug,
                    contentSlug = content.episode.slug,
                    target = playbackTarget(content)
                )
            }

            is UiEvents.PlaybackProgress -> {
                if (playbackSessionId != event.sessionId) return
                // Positions are only recorded when the duration is known; the checkpoint below is
                // still sent either way.
                if (event.durationMillis > 0L) {
                    // Example: 125400 ms against a 120000 ms duration clamps to 120000 and stores
                    // 120 seconds, while lastProgress keeps the unclamped 125400.
                    val clampedPosition = event.positionMillis.coerceIn(0L, event.durationMillis)
                    positionSeconds = (clampedPosition / 1000L).toInt()
                    lastProgress = Progress(
                        positionMillis = event.positionMillis,
                        durationMillis = event.durationMillis
                    )
                    scopeHolder.get<String>(KEY_EPISODE_SLUG)
                        ?.let { positionsBySlug[it] = positionSeconds }
                }
                playbackRecorder?.checkpoint(
                    positionMillis = event.positionMillis,
                    durationMillis = event.durationMillis,
                    force = event.force
                )
            }

            is UiEvents.PlaybackCompleted -> {
                if (playbackSessionId != event.sessionId) return
                if (event.durationMillis > 0L) {
                    // Completion is recorded as position equal to duration, and the saved slug
                    // position becomes 0 so the episode restarts next time.
                    lastProgress = Progress(
                        positionMillis = event.durationMillis,
                        durationMillis = event.durationMillis
                    )
                    scopeHolder.get<String>(KEY_EPISODE_SLUG)
                        ?.let { positionsBySlug[it] = 0 }
                    playbackRecorder?.checkpoint(
                        positionMillis = event.durationMillis,
                        durationMillis = event.durationMillis,
                        force = true
                    )
                }
                // As with the start event, the flag is set before the checks, so a missing slug or
                // content means completion is never reported for this session.
                if (!completionReported) {
                    completionReported = true
                    val seriesSlug = currentSeriesSlug() ?: return
                    val content = mutableUiState.value.content ?: return
                    analytics.trackCompletion(
                        seriesSlug = seriesSlug,
                        contentSlug = content.episode.slug,
                        target = playbackTarget(content)
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new recorder for the episode, takes the next session number and resets
     * the per-session flags, position and progress; callers run stopPlayback first so the old
     * recorder gets its final checkpoint.
     */
    internal fun createPlayback(
        videoUrl: String,
        episode: OriginalVideo,
        startSeconds: Int,
        autoPlay: Boolean,
        showPreview: Boolean
    ): PlaybackSession {
        val recorder = playbackRecorderFactory.get()
        recorder.start(episode.id)
        playbackRecorder = recorder
        // The counter lives in SavedStateHandle, so session numbers keep increasing as long as
        // that saved state survives; the first session is 1.
        scopeHolder.set(KEY_NEXT_SESSION, (scopeHolder.get<Long>(KEY_NEXT_SESSION) ?: 0L) + 1L)
        val id = scopeHolder.get<Long>(KEY_NEXT_SESSION) ?: 0L
        playbackSessionId = id
        startReported = false
        completionReported = false
        positionSeconds = startSeconds
        lastProgress = null
        return PlaybackSession(
            id = id,
            videoUrl = videoUrl,
            startSeconds = startSeconds,
            autoPlay = autoPlay,
            showPreview = showPreview
        )
    }

    /**
     * Finds the first season containing the trimmed slug and maps it into the view model; a blank
     * or unknown slug gives null.
     */
    internal fun buildDetail(
        detail: ProductionDetail,
        episodeSlug: String
    ): OriginalEpisodeDetailView? {
        val trimmedSlug = episodeSlug.trim().takeIf { it.isNotEmpty() }
        var seasonVideo: SeasonEpisode? = null
        if (trimmedSlug != null) {
            for (candidate in detail.seasons) {
                val match = candidate.episodes.firstOrNull { it.slug == trimmedSlug }
                if (match != null) {
                    seasonVideo = SeasonEpisode(candidate, match)
                    break
                }
            }
        }
        if (seasonVideo == null) return null
        val season = seasonVideo.season
        val episode = seasonVideo.episode
        // A blank author name counts as none, which also leaves byAuthor null.
        val authorName = detail.author?.name?.takeIf { it.isNotBlank() }
        val seriesTitle = detail.title.trim()
        // Example: series "show", season "s1", episode "ep3" gives "show/s1/ep3", matched against
        // each related item's key to set isPlaying.
        val episodeKey = "${detail.slug}/${season.slug}/${episode.slug}"
        // Blank strings become null throughout; the poster falls back from the episode thumbnail
        // to its OG image to the series poster. resumeSeconds is 0 when progress is missing,
        // marked completed or under 2 seconds. Related episodes keep only EpisodeUiModel sections,
        // and a null mapping gives an empty list.
        return OriginalEpisodeDetailView(
            detail = detail,
            season = season,
            episode = episode,
            episodeLabel = episode.chapterNumber
                ?.takeIf { it > 0 }
                ?.let { imagesProvider.resources.getString(R.string.originals_episode_number, it) },
            title = episode.title.trim(),
            description = episode.description?.trim()?.takeIf { it.isNotBlank() },
            byAuthor = authorName?.let { imagesProvider.resources.getString(R.string.originals_by_author, it) },
            authorName = authorName,
            authorAvatarUrl = detail.author?.avatarUrl?.takeIf { it.isNotBlank() },
            posterUrl = episode.thumbnailUrl?.takeIf { it.isNotBlank() }
                ?: episode.ogImageUrl?.takeIf { it.isNotBlank() }
                ?: detail.posterUrl?.takeIf { it.isNotBlank() },
            videoUrl = episode.videoUrl?.takeIf { it.isNotBlank() },
            youtubeVideoId = episode.youtubeVideoId?.takeIf { it.isNotBlank() },
            resumeSeconds = episode.userProgress
                ?.takeUnless { it.completed || it.seconds < 2 }
                ?.seconds
                ?: 0,
            playerTitle = imagesProvider.episodeTitle(season, episode),
            moreFromTitle = imagesProvider.resources.getString(R.string.originals_more_from, seriesTitle),
            relatedEpisodes = imagesProvider.sectionMapper.map(detail)
                ?.sections
                ?.filterIsInstance<EpisodeUiModel>()
                .orEmpty()
                .map { item -> item.copy(isPlaying = item.key == episodeKey) }
        )
    }

    /**
     * Example: with a 600-second episode, a start of 599 or more counts as finished and gives a
     * paused session at 0, while 300 gives an autoplaying session at 300; an unknown or zero
     * duration never counts as finished.
     */
    internal fun resumePlayback(
        detail: OriginalEpisodeDetailView,
        url: String,
        startSeconds: Int
    ): PlaybackSession {
        val durationSeconds = detail.episode.durationSeconds ?: 0
        val finished = durationSeconds > 0 && startSeconds >= durationSeconds - 1
        val nextStartSeconds = if (finished) 0 else startSeconds
        // Stored before the session is created so a later switch back to this episode starts from
        // the same point.
        positionsBySlug[detail.episode.slug] = nextStartSeconds
        return createPlayback(
            videoUrl = url,
            episode = detail.episode,
            startSeconds = nextStartSeconds,
            autoPlay = !finished,
            showPreview = false
        )
    }

    /**
     * Keys for the SavedStateHandle entries; KEY_IN_FULLSCREEN is written on entering and leaving
     * fullscreen.
     */
    companion object {
        private const val KEY_SERIES = "originals_episode_series"
        private const val KEY_EPISODE_SLUG = "originals_episode_slug"
        private const val KEY_LAUNCH_SERIES = "originals_episode_launch_series"
        private const val KEY_LAUNCH_SLUG = "originals_episode_launch_slug"
        private const val KEY_IN_FULLSCREEN = "originals_episode_in_fullscreen"
        private const val KEY_NEXT_SESSION = "originals_episode_next_session"

        /** What is played: the video (or YouTube page), the episode title and the series title. */
        private fun playbackTarget(content: OriginalEpisodeDetailView): Map<String, String> =
            mapOf(
                "video_url" to (content.videoUrl
                    ?: content.youtubeVideoId?.let { "https://www.youtube.com/watch?v=$it" }
                    ?: ""),
                "episode_title" to content.episode.title,
                "series_title" to content.detail.title.trim()
            )

        /**
         * Series and episode slugs are merged with the target map; the key sets do not overlap, so
         * no value is replaced.
         */
        private fun EventsController.trackPlayback(seriesSlug: String, contentSlug: String, target: Map<String, String>) =
            track("originals_episode_started", mapOf("series_slug" to seriesSlug, "episode_slug" to contentSlug) + target)

        private fun EventsController.trackCompletion(seriesSlug: String, contentSlug: String, target: Map<String, String>) =
            track("originals_episode_completed", mapOf("series_slug" to seriesSlug, "episode_slug" to contentSlug) + target)
    }
}
