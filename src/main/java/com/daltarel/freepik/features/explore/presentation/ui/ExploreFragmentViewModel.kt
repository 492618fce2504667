/*
 * Drives the explore screen. handleEvent turns taps into one-shot effects and turns UiReady or
 * Retry into a load. A load shows skeletons unless loaded content is on screen, runs the flows,
 * collections and creations loaders at once, stores each non-null result in its cache field, and
 * rebuilds the section list from those caches. The loaders get this view model and read its
 * repositories, mapper and seed. After the UI update, flows with video thumbnails get their frames
 * resolved in separate jobs.
 */
package com.daltarel.freepik.features.explore.presentation.ui

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlin.random.nextLong
import unnamed.AppView
import unnamed.BaseViewModel
import unnamed.CommunityDataSource
import unnamed.Creation
import unnamed.ExploreErrorItem
import unnamed.ExploreItemType
import unnamed.ExploreSection
import unnamed.ExploreSectionType
import unnamed.ResourceProvider
import unnamed.StockCollectionView
import unnamed.StockCollectionsRepository
import unnamed.ThrottleJob
import unnamed.VideoThumbnailResolver
import unnamed.WorkflowAppsSource
import unnamed.resolveVideoThumbnails

class ExploreFragmentViewModel(
    internal val repository: WorkflowAppsSource,
    internal val collectionsRepository: StockCollectionsRepository,
    internal val creationsRepository: CommunityDataSource,
    internal val dataSource: VideoThumbnailResolver,
    internal val sectionMapper: ResourceProvider
) : BaseViewModel() {

    /**
     * Cached result of the last successful load of each kind. It is null until one succeeds, and a
     * failed reload keeps the previous value.
     */
    internal var flows: List<AppView>? = null
    private var stockCollections: List<StockCollectionView>? = null
    private var creations: List<Creation>? = null

    private val uiStateFlow = MutableStateFlow(value = UiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * With one buffer slot and no replay, tryEmit never suspends. An effect sent while nothing
     * collects is lost, and one sent while a slow collector still holds the buffered effect is
     * dropped.
     */
    private val effectChannel = MutableSharedFlow<ExploreEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<ExploreEffect> = effectChannel.asSharedFlow()

    /**
     * Picked once per view model, from 0 to Int.MAX_VALUE - 1, so the creations request and every
     * creation detail opened here share it.
     */
    internal val seed = Random.nextLong(0L until Int.MAX_VALUE.toLong())

    // At most four video thumbnails are read at a time.
    internal val pagingBuffer = ThrottleJob(4)

    /**
     * Set by load; while it is active, further loads are ignored.
     */
    private var loadJob: Job? = null

    fun handleEvent(event: ExploreEvent) {
        when (event) {
            ExploreEvent.UiReady, ExploreEvent.Retry -> load()

            is ExploreEvent.OnFlowClick -> {
                // Taps on unsupported flows send nothing.
                if (event.flow.isSupported) {
                    effectChannel.tryEmit(ExploreEffect.OpenFlow(sqid = event.flow.sqid))
                }
            }

            is ExploreEvent.OnCreationClick -> {
                effectChannel.tryEmit(
                    ExploreEffect.OpenCreationDetail(creation = event.creation, seed = seed)
                )
            }

            is ExploreEvent.OnSeeAllClick -> {
                effectChannel.tryEmit(ExploreEffect.SeeAll(section = event.section))
            }

            ExploreEvent.SearchClicked -> effectChannel.tryEmit(ExploreEffect.OpenSearch)

            is ExploreEvent.CreationsTagClicked -> {
                effectChannel.tryEmit(ExploreEffect.OpenCommunityCreations(title = event.title, tool = event.params))
            }

            is ExploreEvent.OnStockCollectionClick -> {
                effectChannel.tryEmit(
                    ExploreEffect.SearchStockCollection(collection = event.collection)
                )
            }
        }
    }

    private fun load() {
        // A Retry or UiReady that arrives during a load does nothing, so the loaders never run
        // twice at once.
        if (loadJob?.isActive == true) return

        val currentSections = uiStateFlow.value.sections
        // True when any section other than the error item is shown.
        val hasSuccessData = currentSections.any { it !is ExploreErrorItem }

        // Placeholders are shown only while no loaded section is on screen
        if (!(currentSections.isNotEmpty() && hasSuccessData)) {
            // One skeleton per section type, replacing an error screen or an empty state.
            val placeholders = ExploreSectionType.entries.map { type ->
                ExploreItemType.Skeleton(type)
            }
            uiStateFlow.update { UiState(placeholders) }
        }

        loadJob = viewModelScope.launch {
            // All three loaders run concurrently as children of this job. Awaiting them in order
            // only fixes when each cache is written.
            val flowsDeferred = async { FlowsLoader(this@ExploreFragmentViewModel).invoke() }
            val collectionsDeferred = async { CollectionsLoader(this@ExploreFragmentViewModel).invoke() }
            val creationsDeferred = async { CreationsLoader(this@ExploreFragmentViewModel).invoke() }

            val flowsResult = flowsDeferred.await()
            // A null result means the loader failed, so the old list stays.
            flows = flowsResult ?: flows

            val collectionsResult = collectionsDeferred.await()
            stockCollections = collectionsResult ?: stockCollections

            val creationsResult = creationsDeferred.await()
            creations = creationsResult ?: creations

            // The screen is rebuilt once, after all three loaders finish.
            updateUiState()

            // Each flow with a video thumbnail gets its own job in the view model scope
            val flowsToLoad = flows.orEmpty()
            // These jobs are not children of loadJob, so the load counts as finished before
            // thumbnails resolve, and a new load may start alongside them.
            flowsToLoad.filter { it.isThumbnailVideo && it.isExtractingVideoFrame }.forEach { item ->
                viewModelScope.launch {
                    resolveVideoThumbnails(item)
                }
            }
        }
    }

    /**
     * Builds sections from the caches in the fixed order flows, stock collections, community,
     * skipping null or empty lists. For example, no flows, three collections and null creations
     * give one collections section.
     */
    internal fun updateUiState() {
        val items = mutableListOf<ExploreSection>()

        // Add content sections in order, only if they have data
        flows?.takeIf { it.isNotEmpty() }?.let {
            items += ExploreSection(type = ExploreSectionType.FLOWS, data = it)
        }
        stockCollections?.takeIf { it.isNotEmpty() }?.let {
            items += ExploreSection(type = ExploreSectionType.STOCK_COLLECTIONS, data = it)
        }
        creations?.takeIf { it.isNotEmpty() }?.let {
            items += ExploreSection(type = ExploreSectionType.COMMUNITY, data = it)
        }

        // If no data became available, show error state
        val newItems: List<DelegateAdapterItem> = items.ifEmpty { listOf<ExploreErrorItem>(ExploreErrorItem) }
        uiStateFlow.update { UiState(sections = newItems) }
    }

    /**
     * Rows of the explore list: content sections, skeletons or the single error item.
     */
    data class UiState(
        val sections: List<DelegateAdapterItem> = emptyList()
    )

    sealed interface ExploreEvent {
        data object UiReady : ExploreEvent
        data object Retry : ExploreEvent
        data class OnFlowClick(val flow: AppView) : ExploreEvent
        data class OnSeeAllClick(val section: ExploreSectionType) : ExploreEvent
        data class OnStockCollectionClick(val collection: StockCollectionView) : ExploreEvent
        data class OnCreationClick(val creation: Creation) : ExploreEvent
        /** The search bar was tapped. */
        data object SearchClicked : ExploreEvent
        /** A community vertical was tapped: its title and its tool filter (null for every tool). */
        data class CreationsTagClicked(val title: String, val params: String?) : ExploreEvent
    }

    sealed interface ExploreEffect {
        data class OpenFlow(val sqid: String) : ExploreEffect
        data class SeeAll(val section: ExploreSectionType) : ExploreEffect
        data class SearchStockCollection(val collection: StockCollectionView) : ExploreEffect
        data class OpenCreationDetail(val creation: Creation, val seed: Long) : ExploreEffect
        data object OpenSearch : ExploreEffect
        data class OpenCommunityCreations(val title: String, val tool: String?) : ExploreEffect
    }
}
