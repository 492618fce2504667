/*
 * Drives the detail screen of an original production. UI events enter through onEvent, loads pass
 * through loadSeries and beginRequest, and fetched data is turned by buildContent into the view
 * published on uiState. One-off navigation and playback requests are queued in a buffered channel
 * and exposed as effects. A request counter and the current series slug let resolveSeries and the
 * frame-trailer job drop results that are no longer current. Season choice, pending episode focus
 * and resolved frame trailers live in fields outside the state, and buildContent reads them again
 * on every rebuild.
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
import unnamed.AppError
import unnamed.BaseViewModel
import unnamed.CastItem
import unnamed.Either
import unnamed.EpisodeUiModel
import unnamed.FrameTrailerResolver
import unnamed.AnalyticsTracking
import unnamed.ApiError
import unnamed.EventsController
import unnamed.OriginalVideo
import unnamed.ProductionDetail
import unnamed.OriginalsRepository
import unnamed.OriginalsUiMapper
import unnamed.OriginalProductionDetailView
import unnamed.ProductionType
import unnamed.SeasonEpisode

class OriginalsDetailViewModel(
    private val repository: OriginalsRepository,
    private val localeProvider: AnalyticsTracking,
    private val playbackResolver: OriginalsUiMapper,
    private val frameTrailerResolver: FrameTrailerResolver,
    private val analytics: EventsController,
) : BaseViewModel() {

    /**
     * Loads, errors and season changes replace the whole state with a new instance, so any field
     * they leave out falls back to these defaults. Only clearEpisodeFocusHint and the
     * frame-trailer job copy the current state instead.
     */
    data class UiState(
        val content: OriginalProductionDetailView? = null,
        val loading: Boolean = false,
        val error: AppError? = null,
        val focusedEpisodeKey: String? = null,
    )

    sealed interface Event {
        /**
         * A repeated slug keeps the per-series fields and only reloads. A focus slug that is null,
         * blank or equal to the last applied one is ignored.
         */
        data class UiReady(val slug: String, val focusEpisodeSlug: String?) : Event

        data object Retry : Event

        data class SelectSeason(val slug: String) : Event

        /**
         * The key has the form series/season/episode, the same shape applyData builds for
         * focusedEpisodeKey and playEpisode compares against.
         */
        data class PlayEpisode(val key: String) : Event

        data object Watch : Event

        data object Trailer : Event

        data object HeroPlaybackFailed : Event

        /**
         * Clearing the hint after the screen has scrolled to the episode means the focus is
         * applied only once.
         */
        data object EpisodeFocused : Event

        data object ShareCopyLink : Event

        data class ShareSocial(val target: ShareTarget) : Event
    }

    /** Where the share menu of the detail sends the series. */
    enum class ShareTarget { FACEBOOK, WHATSAPP, X }

    sealed interface Effect {
        data class OpenEpisode(
            val seriesSlug: String,
            val episodeSlug: String
        ) : Effect

        data class PlayVideo(
            val video: OriginalVideo,
            val startSeconds: Int,
            val title: String,
            val seriesTitle: String,
        ) : Effect

        data class PlayTrailer(val url: String) : Effect
    }

    private val _uiState = MutableStateFlow(UiState())

    val uiState = _uiState.asStateFlow()

    /**
     * Effects are sent with trySend, which never suspends, so an effect is dropped once the buffer
     * is full. receiveAsFlow hands each effect to a single collector.
     */
    private val _effects = Channel<Effect>(Channel.BUFFERED)

    val effects = _effects.receiveAsFlow()

    /**
     * Set by loadProduction. While it is null, loadSeries returns at once, so a Retry that arrives
     * before any UiReady does nothing.
     */
    internal var seriesSlug: String? = null

    private var loadJob: Job? = null

    /**
     * Set when a Retry arrives while a load is still running. It is cleared when a new load starts
     * and when the series changes.
     */
    internal var autoPlayPending = false

    /**
     * Despite its name, this holds a season slug. buildContent prefers the season with this slug,
     * and applyData writes back whichever season was actually chosen.
     */
    private var selectedEpisodeKey: String? = null

    /**
     * Incremented by beginRequest and captured by loads and the trailer job, so late work can see
     * that a newer request has started.
     */
    private var requestId = 0L

    private var trailerJob: Job? = null

    /**
     * Maps a hero frame id to its resolved trailer URL. Nothing shown removes entries, so once a
     * frame id resolves successfully it is not resolved again.
     */
    private val focusedEpisodes = mutableMapOf<String, String>()

    /**
     * Set by loadProduction and consumed by the next applyData, whether or not an episode matches.
     */
    private var pendingFocusSlug: String? = null

    /**
     * The focus slug last handed to applyData. It stops a repeated UiReady from focusing the same
     * episode again, and it is reset on a series change.
     */
    private var focusedEpisodeSlug: String? = null

    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> loadProduction(event.slug, event.focusEpisodeSlug)

            Event.Retry -> retry()
            is Event.SelectSeason -> selectSeason(
                seasonSlug = event.slug
            )

            is Event.PlayEpisode -> playEpisode(
                episodeKey = event.key
            )

            Event.Watch -> watch()
            Event.Trailer -> trailer()
            Event.HeroPlaybackFailed -> resolveFrameTrailer()
            Event.EpisodeFocused -> clearEpisodeFocusHint()
            // Only the choice is recorded: the tree has no share link for a series.
            Event.ShareCopyLink -> analytics.trackShareTarget("copy_link")
            is Event.ShareSocial -> analytics.trackShareTarget(event.target.name.lowercase())
        }
    }

    private fun clearEpisodeFocusHint() {
        _uiState.update { current -> current.copy(focusedEpisodeKey = null) }
    }

    private fun retry() {
        loadSeries(preserveAutoPlay = true)
    }

    private fun loadProduction(
        productionId: String,
        focusEpisodeSlug: String?
    ) {
        // A slug that differs from the current one resets the per-series fields and is tracked as
        // a screen view. The first call always differs, because seriesSlug starts as null. The
        // same slug keeps the selected season and cached content.
        if (seriesSlug != productionId) {
            analytics.trackScreen("originals_series")

            loadJob?.cancel()
            autoPlayPending = false
            trailerJob?.cancel()
            selectedEpisodeKey = null
            pendingFocusSlug = null
            focusedEpisodeSlug = null
            // Drop effects still queued for the previous series
            while (_effects.tryReceive().isSuccess) {
            }
        }

        // For example, UiReady with "ep-3" twice: the first call sets the pending slug, applyData
        // moves it to focusedEpisodeSlug, and the second call matches that and is skipped.
        if (focusEpisodeSlug != null &&
            !focusEpisodeSlug.isBlank() &&
            focusEpisodeSlug != focusedEpisodeSlug
        ) {
            pendingFocusSlug = focusEpisodeSlug
        }

        seriesSlug = productionId
        loadSeries(preserveAutoPlay = false)
    }

    private fun loadSeries(preserveAutoPlay: Boolean) {
        val slug = seriesSlug ?: return
        val currentJob = loadJob

        // A cancelled job is no longer active, so a new slug always starts a load. A repeat of the
        // same slug while a load runs starts nothing. A Retry in that case only raises
        // autoPlayPending.
        if (currentJob?.isActive == true) {
            if (preserveAutoPlay) autoPlayPending = true
            return
        }

        autoPlayPending = false
        val requestId = beginRequest(slug)

        loadJob = viewModelScope.launch {
            runProductionDetailLoad(slug, requestId)
        }
    }

    /**
     * Cancels any trailer job and resets the state to loading. It keeps the current content only
     * if that content belongs to the same slug, and it drops any error or focus key. Each call
     * returns the next id, for example 3 becomes 4, so a response tagged 3 is later ignored.
     */
    internal fun beginRequest(slug: String): Long {
        trailerJob?.cancel()

        val current = _uiState.value.content
        val keepCached = current != null && current.detail.slug == slug
        _uiState.value = UiState(
            loading = true,
            content = current.takeIf { keepCached }
        )
        return ++requestId
    }

    internal suspend fun resolveSeries(slug: String, requestId: Long) {
        // Read before the fetch. beginRequest left content here only if it belongs to this slug.
        val cached = _uiState.value.content

        val result = repository.fetchSeries(slug, localeProvider.getLanguage())

        // Ignore responses for a series or request that is no longer current
        if (seriesSlug != slug || requestId != this.requestId) return

        // A failure shows the cached content without an error, unless there is no cache or the
        // error is NotFound. Either outcome writes a new state, so loading ends.
        when (result) {
            is Either.Left ->
                if (cached == null || result.value is ApiError.NotFound) {
                    applyError(result.value)
                } else {
                    applyCached(cached)
                }

            is Either.Right -> applyData(result.value)
        }
    }

    private fun applyCached(cached: OriginalProductionDetailView) {
        _uiState.value = UiState(content = cached)
    }

    private fun applyError(error: AppError) {
        _uiState.value = UiState(error = error)
    }

    /**
     * The pending focus is moved to focusedEpisodeSlug before matching, so a slug that matches
     * nothing is still treated as applied.
     */
    private fun applyData(data: ProductionDetail) {
        val targetSlug = pendingFocusSlug
        if (targetSlug != null) {
            focusedEpisodeSlug = targetSlug
            pendingFocusSlug = null
        }
        val targetSlugNormalized =
            targetSlug?.trim()?.takeIf(String::isNotEmpty)

        // Movies and short films never match. An episode matches by slug or by its id as text, so
        // a trimmed " 42 " finds the episode with id 42.
        val match: SeasonEpisode? =
            if (targetSlugNormalized != null &&
                data.type !in listOf(ProductionType.Movie, ProductionType.ShortFilm)
            ) {
                data.seasons.firstNotNullOfOrNull { season ->
                    season.episodes.firstOrNull { episode ->
                        episode.slug == targetSlugNormalized ||
                            episode.id?.toString() == targetSlugNormalized
                    }?.let { episode -> SeasonEpisode(season, episode) }
                }
            } else {
                null
            }

        // Choosing the matched episode's season before buildContent makes that season visible.
        // Without a match, the season kept from an earlier same-slug load, or the fallback, is
        // used.
        if (match != null) selectedEpisodeKey = match.season.slug

        val detail = buildContent(data)

        selectedEpisodeKey = detail.selectedSeasonSlug
        // For example, series "show", season "s2" and episode "ep-3" give the key "show/s2/ep-3".
        _uiState.value = UiState(
            content = detail,
            focusedEpisodeKey = match?.let {
                "${data.slug}/${match.season.slug}/${match.episode.slug}"
            }
        )
    }

    /**
     * An unknown season slug is ignored. A new state replaces the old one, so loading, error and
     * focus hint are cleared.
     */
    private fun selectSeason(seasonSlug: String) {
        val selected = _uiState.value.content ?: return
        val detail = selected.detail
        if (detail.seasons.none { season -> season.slug == seasonSlug }) return

        selectedEpisodeKey = seasonSlug
        _uiState.value = UiState(content = buildContent(detail))
    }

    /**
     * Tracking runs whenever content exists, before the key is checked. It records the text after
     * the last slash as the episode.
     */
    private fun playEpisode(episodeKey: String) {
        _uiState.value.content?.let { content ->
            analytics.trackEpisodePlay(
                content.detail.slug,
                episodeKey.substringAfterLast('/'),
                "series_detail"
            )
        }

        val current = _uiState.value.content ?: return
        val slug = current.detail.slug
        // Only episodes of the selected season are searched, so a key for another season returns
        // without an effect.
        val season = current.detail
            .seasons
            .firstOrNull { candidate -> candidate.slug == current.selectedSeasonSlug }

        val video = season
            ?.episodes
            ?.firstOrNull { episode ->
                "$slug/${season.slug}/${episode.slug}" == episodeKey
            }
            ?: return

        // An episode with neither a video URL nor a YouTube id opens nothing, matching the filter
        // buildContent applies to the episode list.
        if (
            video.videoUrl.isNullOrBlank() &&
            video.youtubeVideoId.isNullOrBlank()
        ) return

        _effects.trySend(
            Effect.OpenEpisode(
                seriesSlug = slug,
                episodeSlug = video.slug
            )
        )
    }

    /**
     * Plays the episode buildContent picked, from its resume position. The title comes from the
     * mapper with the selected season, which may be null.
     */
    private fun watch() {
        val selected = _uiState.value.content ?: return
        val video = selected.playbackVideo ?: return

        _effects.trySend(
            Effect.PlayVideo(
                video = video,
                startSeconds = selected.resumePositionSeconds,
                title = playbackResolver.episodeTitle(
                    selected.detail.seasons
                        .firstOrNull { season ->
                            season.slug == selected.selectedSeasonSlug
                        },
                    video
                ),
                seriesTitle = selected.detail.title.trim()
            )
        )
    }

    /**
     * A null or blank trailer URL sends no effect.
     */
    private fun trailer() {
        val trailerUrl =
            _uiState.value.content?.trailerUrl
                ?.takeIf { url -> !url.isBlank() }
                ?: return

        _effects.trySend(Effect.PlayTrailer(trailerUrl))
    }

    /**
     * Runs only when there is content, no hero video, a non-blank frame id, no cached trailer for
     * that id and no trailer job already running. The request id is captured before launch,
     * because beginRequest both cancels this job and increments the id.
     */
    private fun resolveFrameTrailer() {
        val detail = _uiState.value.content?.detail ?: return
        val currentRequest = requestId
        if (detail.heroVideoUrl?.isNotBlank() == true) return

        val frameId = detail.heroFrameId
            ?.takeIf { id -> id.isNotBlank() }
            ?: return

        if (frameId in focusedEpisodes) return
        if (trailerJob?.isActive == true) return

        trailerJob = viewModelScope.launch {
            val trailerUrl = frameTrailerResolver.resolve(frameId) ?: return@launch

            // Cached before the checks below, so a later rebuild for the same frame can still use
            // the URL even if this result is discarded.
            focusedEpisodes[frameId] = trailerUrl
            val currentDetail = _uiState.value.content?.detail ?: return@launch
            if (
                currentRequest != requestId ||
                currentDetail.heroFrameId != frameId ||
                currentDetail.heroVideoUrl?.isNotBlank() == true
            ) return@launch

            // The rebuild keeps the current selected season and picks the cached trailer up
            // through focusedEpisodes.
            _uiState.update { state ->
                state.copy(content = buildContent(state.content?.detail ?: detail))
            }
        }
    }

    /**
     * Reads selectedEpisodeKey and focusedEpisodes but changes no field. Callers store the season
     * it picked.
     */
    private fun buildContent(detail: ProductionDetail): OriginalProductionDetailView {
        val selectedSlug = selectedEpisodeKey

        // Falls back to the first season with unfinished episodes, then the last non-empty one
        val selectedSeason = detail.seasons.firstOrNull { season ->
            season.slug == selectedSlug
        } ?: detail.seasons
            .filter { season -> (season.episodeCount ?: season.episodes.size) > 0 }
            .let { available ->
                available.firstOrNull { season ->
                    val visible = season.episodes
                    // A season with no listed episodes counts as unfinished, because it got here
                    // only through its episodeCount. For example, if S1 is fully completed and S2
                    // has an unwatched episode, S2 is chosen.
                    visible.isEmpty() || visible.any { episode ->
                        episode.userProgress?.completed != true
                    }
                }
                    ?: available.lastOrNull()
                    ?: detail.seasons.firstOrNull()
            }

        // Unplayable episodes are removed, so playback and progress below consider only these.
        val episodes =
            selectedSeason
                ?.episodes
                .orEmpty()
                .filterNot { episode ->
                    episode.videoUrl.isNullOrBlank() &&
                        episode.youtubeVideoId.isNullOrBlank()
                }

        // The first started, unfinished episode wins, then the first unfinished one, then the
        // first one. For example, ep1 done, ep2 at 30% and ep3 unstarted gives ep2.
        val continueEpisode = episodes
            .firstOrNull { episode ->
                val progress = episode.userProgress

                progress != null &&
                    !progress.completed &&
                    progress.percent > 0.0
            }
            ?: episodes.firstOrNull { episode ->
                episode.userProgress?.completed != true
            }
            ?: episodes.firstOrNull()

        // True only when some episode has progress and at least one is not completed. A season
        // that is all completed, or not yet started, gives false.
        val seriesWide =
            continueEpisode != null &&
                episodes.any { episode ->
                    episode.userProgress?.let { progress ->
                        progress.completed || progress.percent > 0.0
                    } == true
                } &&
                episodes.any { episode ->
                    episode.userProgress?.completed != true
                }

        // A resume point under 2 seconds, or on a completed episode, plays from 0.
        val episodeEntry =
            continueEpisode?.userProgress
                ?.takeIf { progress ->
                    !progress.completed && progress.seconds >= 2
                }

        // The mapper receives the detail narrowed to the selected season, and only its episode
        // sections are kept.
        val items =
            if (selectedSeason != null) {
                playbackResolver.sectionMapper
                    .map(
                        detail.copy(
                            seasons = listOf(selectedSeason)
                        )
                    )
                    ?.sections
                    ?.filterIsInstance<EpisodeUiModel>()
                    .orEmpty()
            } else {
                emptyList()
            }

        // Season labels fall back to a numbered string, using 1 when the number is missing. Cast
        // ids carry their index so a repeated person gets distinct ids.
        val base = OriginalProductionDetailView(
            detail = detail,
            selectedSeasonSlug = selectedSeason?.slug,
            seasonOptions = detail.seasons.map { season ->
                season.slug to (
                    season.title
                        .takeIf(String::isNotBlank)
                        ?: playbackResolver.resources.getString(
                            R.string.originals_season_number,
                            season.seasonNumber ?: 1
                        )
                    )
            },
            episodeItems = items,
            playbackVideo = continueEpisode,
            resumePositionSeconds = episodeEntry?.seconds ?: 0,
            continueWatching = seriesWide,
            tags = buildList<String> {
                // A null or zero episode count adds no tag, so the tags keep the order count,
                // year, genre with gaps closed.
                detail.totalEpisodes
                    ?.takeIf { count -> count > 0 }
                    ?.let { number ->
                        add(
                            playbackResolver.resources.getQuantityString(
                                R.plurals.originals_episode_count,
                                number,
                                number
                            )
                        )
                    }
                detail.releaseYear
                    ?.takeIf { count -> count > 0 }
                    ?.let { number ->
                        add(number.toString())
                    }
                // Only the first non-blank genre becomes a tag.
                detail.genres.firstOrNull { genre -> !genre.isBlank() }?.let { genre ->
                    add(genre)
                }
            },
            byAuthor =
                detail.author?.name
                    ?.takeIf(String::isNotBlank)
                    ?.let { name ->
                        playbackResolver.resources.getString(
                            R.string.originals_by_author,
                            name
                        )
                    },
            // A frame id without a hero video leaves the hero empty until its trailer is resolved
            heroUrl =
                detail.heroVideoUrl
                    ?.takeIf(String::isNotBlank)
                    ?: if (detail.heroFrameId?.isNotBlank() == true) {
                        null
                    } else {
                        // The sequence stops at the first episode thumbnail found across all
                        // seasons.
                        detail.heroFallbackUrl
                            ?.takeIf(String::isNotBlank)
                            ?: detail.seasons
                                .asSequence()
                                .flatMap { season -> season.episodes.asSequence() }
                                .mapNotNull { episode -> episode.thumbnailUrl }
                                .firstOrNull()
                    },
            cast =
                detail.cast
                    .mapIndexed { index, person ->
                        CastItem(
                            id = "${person.id}_$index",
                            name = person.name,
                            photoUrl = person.avatarUrl?.takeIf(String::isNotBlank),
                            bio = person.description.takeIf(String::isNotBlank)
                        )
                    },
            trailerUrl = detail.trailerVideoUrl?.takeIf(String::isNotBlank)
                ?: "https://cdn.example/public/production/originals/trailers/83416709-9322-446a-99f9-fbebbc60a271.mp4"
                    .takeIf { _ ->
                        detail.slug == "chronicles-of-bone"
                    },
        )

        // Looks up a trailer that resolveFrameTrailer resolved earlier for this frame id.
        val frameTrailer = detail.heroFrameId
            ?.let(focusedEpisodes::get)

        // A hero video always wins. Otherwise a resolved frame trailer fills the hero, which the
        // base left null for a non-blank frame id.
        return if (
            detail.heroVideoUrl?.isNotBlank() == true ||
            frameTrailer == null
        ) {
            base
        } else {
            base.copy(heroUrl = frameTrailer)
        }
    }
}
