/*
 * Turns user events into a list of featured sections, one-off navigation effects and analytics
 * calls for the originals screen. The visible step is UiReady or Retry, which calls load. load
 * runs loadPage on a single job, which fetches the production list and then each production's
 * series. Results are published through mutableUiState, which event handling also reads to resolve
 * episode clicks. Navigation goes out on a buffered channel so the UI can collect it separately
 * from the state.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import unnamed.AnalysisResult
import unnamed.AnalyticsTracking
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.Either
import unnamed.EpisodeUiModel
import unnamed.EventsController
import unnamed.FeaturedSection
import unnamed.OriginalsRepository
import unnamed.OriginalsUiMapper
import unnamed.ProductionDetail

class OriginalsFragmentViewModel(
    private val repository: OriginalsRepository,
    private val localeProvider: AnalyticsTracking,
    private val itemMapper: OriginalsUiMapper,
    private val analytics: EventsController
) : BaseViewModel() {

    /**
     * Actions sent in from the UI; each one is handled by onEvent.
     */
    sealed interface Event {
        data class OpenEpisode(val key: String) : Event
        data class OpenFeatured(val slug: String) : Event
        data class OpenProduction(val slug: String) : Event
        data object Retry : Event
        data object UiReady : Event
    }

    /**
     * One-off navigation requests, delivered through eventFlow rather than kept in the state.
     */
    sealed interface Effect {
        data class OpenEpisode(val seriesSlug: String, val episodeSlug: String) : Effect
        data class OpenProduction(val slug: String) : Effect
    }

    /**
     * refreshing is true only while a load runs over items that are already on screen; loading
     * alone marks the first load.
     */
    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val loading: Boolean = false,
        val error: AnalysisResult? = null,
        val hasPartialError: Boolean = false,
        val refreshing: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Effects wait in the buffer until a collector reads them; receiveAsFlow hands each effect to
     * just one collector.
     */
    private val eventChannel = Channel<Effect>(Channel.BUFFERED)
    val eventFlow: Flow<Effect> = eventChannel.receiveAsFlow()

    private var loadJob: Job? = null
    /**
     * Set when Retry arrives during a running load, so the running job loads once more when it
     * finishes.
     */
    private var reloadPending = false
    /**
     * Keeps trackScreen to one call per ViewModel, even when UiReady arrives many times.
     */
    private var viewTracked = false

    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                if (!viewTracked) {
                    viewTracked = true
                    analytics.trackScreen("originals")
                }
                // If a load is already running, a repeated UiReady is ignored rather than queued.
                load(allowExisting = false)
            }

            is Event.Retry ->
                load(allowExisting = true)

            is Event.OpenProduction -> {
                if (event.slug.isBlank()) return
                eventChannel.trySend(Effect.OpenProduction(event.slug))
            }

            is Event.OpenFeatured -> {
                if (event.slug.isBlank()) return
                // A featured click opens the same production screen as OpenProduction, and is also
                // tracked.
                eventChannel.trySend(Effect.OpenProduction(event.slug))
                analytics.track("originals_featured_click", mapOf("series_slug" to event.slug, "origin" to "featured_rail"))
            }

            is Event.OpenEpisode -> {
                // The section holding an enabled episode with this key names the series.
                val section = mutableUiState.value.items
                    .filterIsInstance<FeaturedSection>()
                    .firstOrNull { candidate ->
                        candidate.items
                            .filterIsInstance<EpisodeUiModel>()
                            .any { it.key == event.key && it.isClickable }
                    }
                // Nothing happens if no section holds a matching clickable episode, or if that
                // section has no seriesSlug, as with the originals_featured section.
                val seriesSlug = section?.seriesSlug ?: return
                // Takes the text after the last slash, so "shows/ep-3" gives "ep-3"; a key with no
                // slash is used whole.
                val episodeSlug = event.key.substringAfterLast('/')
                eventChannel.trySend(Effect.OpenEpisode(seriesSlug, episodeSlug))
                analytics.trackEpisodePlay(seriesSlug, episodeSlug, "series_rail")
            }
        }
    }

    private fun load(allowExisting: Boolean) {
        // Only one load runs at a time. While a job is active, Retry only sets reloadPending and
        // UiReady does nothing.
        loadJob?.let {
            if (it.isActive) {
                if (allowExisting) reloadPending = true
                return
            }
        }
        reloadPending = false
        showLoading()
        loadJob = viewModelScope.launch {
            loadPage()
            // Reloads again while Retry kept arriving, but stops once a load ends with
            // SessionExpired.
            while (reloadPending && mutableUiState.value.error !is ApiError.SessionExpired) {
                reloadPending = false
                showLoading()
                loadPage()
            }
        }
    }

    private fun showLoading() {
        val shown = mutableUiState.value.items
        // Rebuilding UiState clears any earlier error and partial-error flag while the items stay
        // visible.
        mutableUiState.value = UiState(shown, loading = true, refreshing = shown.isNotEmpty())
    }

    private suspend fun loadPage() {
        val shown = mutableUiState.value.items
        val localeTag = localeProvider.getLanguage()
        when (val result = repository.fetchProductions(localeTag)) {
            is Either.Left -> {
                val e = result.value
                // A failure keeps the shown items beside the error. It clears them when nothing
                // was shown, or when the session has expired.
                mutableUiState.value = if (shown.isEmpty() || e is ApiError.SessionExpired) UiState(error = e) else UiState(shown, error = e)
            }

            is Either.Right -> {
                val payload = result.value
                val nav: List<Any> = payload
                // An empty production list gives no featured section, so featured becomes an empty
                // list.
                val collections = nav.ifEmpty { null }?.let {
                    FeaturedSection(
                        "originals_featured",
                        itemMapper.resources.getString(R.string.explore_section_originals),
                        it,
                        false,
                        null
                    )
                }
                val featured = listOfNotNull(collections)
                val collectionIds = featured.map { it.sectionId }.toSet()
                // Drops any shown item whose id() matches the featured sectionId, so the new
                // featured section does not appear twice in the interim list.
                val chromeItems = shown.filter { it.id() !in collectionIds }
                val nextItems = chromeItems + featured
                // Interim state: the featured section shows while series are still loading.
                mutableUiState.value = UiState(nextItems, loading = true, refreshing = shown.isNotEmpty())

                // At most four series requests run at once.
                val semaphore = Semaphore(4)
                // Every series fetch is awaited before anything is published, so the sections
                // appear all at once.
                val seriesResults = coroutineScope {
                    payload.map { entry ->
                        async { semaphore.withPermit { repository.fetchSeries(entry.slug, localeTag) } }
                    }.awaitAll()
                }
                // One expired session in any series fails the whole page and discards every item.
                if (seriesResults.any { it is Either.Left && it.value is ApiError.SessionExpired }) {
                    mutableUiState.value = UiState(error = ApiError.SessionExpired)
                    return
                }
                // Failed series are skipped. Episodes that are coming soon, or whose releasedAt
                // does not parse, are left out of the earliest-release value.
                val sections = seriesResults
                    .mapNotNull { it.getRight() }
                    .map { series ->
                        val earliestRelease = series.seasons.asSequence()
                            .flatMap { it.episodes }
                            .filterNot { it.isComingSoon }
                            .mapNotNull { episode -> episode.releasedAt?.let { runCatching { Instant.parse(it) }.getOrNull() } }
                            .minOrNull()
                        // Series sort by total episode count, highest first, so 12 episodes come
                        // before 8. Ties go to the later earliest release, and a series with no
                        // usable release date comes last through Instant.MIN.
                        val episodeCount = series.seasons.sumOf { it.episodes.size.toLong() }
                        Triple(series, episodeCount, earliestRelease)
                    }
                    .sortedWith(
                        compareByDescending<Triple<ProductionDetail, Long, Instant?>> { it.second }
                            .thenByDescending { it.third ?: Instant.MIN }
                    )
                    .map { it.first }
                    .mapNotNull { series ->
                        itemMapper.sectionMapper.map(series)?.let { section ->
                            FeaturedSection(section.key, section.title, section.sections, false, series.slug)
                        }
                    }
                // The final list is the series sections followed by the featured section. Loading
                // and refreshing return to false, and hasPartialError is set when any series fetch
                // failed.
                mutableUiState.value = UiState(
                    items = sections + featured,
                    hasPartialError = seriesResults.any { it is Either.Left }
                )
            }
        }
    }
}
