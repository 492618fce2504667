/*
 * Builds the card list for a video model picker and publishes it through uiStateFlow. UI events
 * drive it: UiReady stores the modes and the current selection, then starts loading the recents
 * and the video-mode flag, and either of these can rebuild the list. A query change or a pick also
 * rebuilds it. buildModelList copies the mutable fields into locals. It then makes either one
 * flat, sorted list of search results, or featured, recents and all-models sections, each with a
 * header only when it has cards. Every rebuild runs in its own viewModelScope coroutine and
 * replaces data in the state with its result.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiModelSelectorViewModel(
    private val mapper: FeedItemMapper2,
    private val featureFlags: ToggleRunner,
    private val userPreferences: UserPreferences,
    private val videoModeUseCase: ToastPresenter,
) : BaseViewModel() {

    /**
     * The mutable flow stays private, so only buildModelList changes the published list; observers
     * see the read-only view below.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    private var isUiReady = false
    private var aiModels: List<VideoGenMode> = emptyList()
    /**
     * Starts false, so a fetched false causes no extra rebuild.
     */
    private var isVideoModeEnabled = false
    private var selectedModel: ChatResult? = null
    var searchQuery: String = ""
    /**
     * The most recent id comes first; selectModel keeps each id only once.
     */
    private var recentModelIds: List<String> = emptyList()

    fun notifyUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UiReady -> {
                isUiReady = true
                aiModels = event.aiModelsInfo
                selectedModel = event.selectedMode
                // Loading the recents and reading the video-mode flag run as two independent
                // coroutines, and neither waits for the other.
                viewModelScope.launch { loadRecents() }
                viewModelScope.launch {
                    // A failing check counts as false.
                    val videoModeEnabled = runCatching {
                        videoModeUseCase.isVideoModeEnabled()
                    }.getOrDefault(false)
                    // Example: the flag comes back true, which differs from the initial false, so
                    // it is stored and the list is rebuilt; a false result leaves the rebuild to
                    // loadRecents.
                    if (videoModeEnabled != isVideoModeEnabled) {
                        isVideoModeEnabled = videoModeEnabled
                        buildModelList()
                    }
                }
            }

            is UiEvent.OnSearchQueryChanged -> {
                // After trimming, a query of only spaces becomes empty, so the sectioned list is
                // shown instead of search results.
                searchQuery = event.query.trim()
                prepareVideoModeList()
            }

            is UiEvent.OnSelectedModel -> {
                val selectedModelView = event.model
                val selectedId = selectedModelView.id
                val currentId = selectedModel?.model?.id
                // A pick whose id is what the current selection's id resolves to through
                // ModelSlugResolver keeps the selection and recents unchanged; only the list is
                // rebuilt before notifyUiEvent returns.
                if (currentId != null && currentId != selectedId) {
                    if (ModelSlugResolver.resolve(currentId, aiModels) == selectedId) {
                        prepareVideoModeList()
                        return
                    }
                }

                // The match is by the card's owning mode id against mode ids. With no match,
                // selectedModel becomes null.
                val selectedMode = aiModels.find { it.id == selectedModelView.ownerModeId }
                // The mode's fields are copied, and the picked card becomes the model, so later
                // rebuilds compare against this card's id.
                selectedModel = selectedMode?.let {
                    ChatResult(
                        id = it.id,
                        logo = it.logo,
                        isDefault = it.isDefault,
                        localization = it.localization,
                        model = selectedModelView,
                        isAutoMode = it.isAutoMode,
                        isFeaturedShortcut = it.isFeaturedShortcut,
                    )
                }

                // Cards from an auto mode, or cards marked featured, are not added to the recents;
                // the selection above is still updated for them.
                val isLocked = selectedMode?.isAutoMode == true ||
                    selectedModelView.metadata?.featured == true
                if (!isLocked) {
                    // Storing the recents runs separately from the rebuild launched below.
                    viewModelScope.launch { selectModel(selectedModelView) }
                }

                prepareVideoModeList()
            }
        }
    }

    /** Loads the recent video model ids, then rebuilds the list with them. */
    private suspend fun loadRecents() {
        recentModelIds = userPreferences.getRecentTtvModels()
        buildModelList()
    }

    /**
     * A picked model moves to the front of the recents (each id once), which are stored for the
     * next opening; the list is rebuilt by the caller.
     */
    private suspend fun selectModel(model: VideoGenModelView) {
        // Example: with recents [b, a, c], picking a gives [a, b, c], and picking d gives [d, b,
        // a, c].
        recentModelIds = listOf(model.id) + recentModelIds.filter { it != model.id }
        userPreferences.setRecentTtvModels(recentModelIds)
    }

    /**
     * Launches the rebuild and returns at once, without waiting for it.
     */
    private fun prepareVideoModeList() {
        viewModelScope.launch { buildModelList() }
    }

    private suspend fun buildModelList() {
        // Every field is read once into a local, so the whole build uses one consistent set of
        // values even if an event changes the fields meanwhile.
        val currentModels = aiModels
        val currentState = selectedModel
        val query = searchQuery
        val recentIds = recentModelIds
        val videoEnabled = isVideoModeEnabled
        val resources = mapper.context

        val currentModelId = currentState?.model?.id
        // The resolved id goes only to buildSelectedCard; the default card from buildCard gets
        // just the selection.
        val resolvedSelectedId = currentModelId?.let {
            ModelSlugResolver.resolve(it, currentModels)
        }

        val items = if (query.trim().isNotBlank()) {
            val searchResults = mutableListOf<DelegateAdapterItem>()

            val defaultPair = FeedItemMapper2.findFeaturedPair(currentModels)
            // The featured pair is shown at the top only when its mode or its item matches the
            // trimmed query; it is added before the sorted matches and is not sorted with them.
            val showDefaultModel = defaultPair != null &&
                (FeedItemMapper2.matchesGroup(defaultPair.first, query.trim()) ||
                    FeedItemMapper2.matchesItem(defaultPair.second, query.trim()))

            if (defaultPair != null && showDefaultModel) {
                val (defaultMode, defaultModel) = defaultPair
                searchResults += mapper.buildCard(
                    mode = defaultMode,
                    item = defaultModel,
                    currentSelectedModel = currentState,
                    videoModeEnabled = videoEnabled,
                )
            }

            val flatPairs = FeedItemMapper2.flattenUniqueItems(currentModels)
            val filtered = flatPairs.filter { (parentMode, item) ->
                FeedItemMapper2.matchesGroup(parentMode, query.trim()) ||
                    FeedItemMapper2.matchesItem(item, query.trim())
            }
            val searchCards = filtered.map { (parentMode, item) ->
                mapper.buildSelectedCard(
                    aiModel = parentMode,
                    modelItem = item,
                    currentSelectedModel = currentState,
                    resolvedSelectedId = resolvedSelectedId,
                    sectionType = "all",
                    videoModeEnabled = videoEnabled,
                )
            }
            // The search matches are sorted by MODEL_ORDER and appended after the optional default
            // card.
            searchResults += searchCards.sortedWith(SEARCH_RESULTS_SORT)
            searchResults.toList()
        } else {
            val section = mutableListOf<DelegateAdapterItem>()

            // --- Default / Featured section ---
            val defaultSection = mutableListOf<DelegateAdapterItem>()
            val defaultPair = FeedItemMapper2.findFeaturedPair(currentModels)
            if (defaultPair != null) {
                val (defaultMode, defaultModel) = defaultPair
                defaultSection += mapper.buildCard(
                    mode = defaultMode,
                    item = defaultModel,
                    currentSelectedModel = currentState,
                    videoModeEnabled = videoEnabled,
                )
            }

            // Only items whose metadata marks them featured are kept here, one card per item id.
            val flatPairs = FeedItemMapper2.flattenUniqueItems(currentModels)
            // Featured models only, one entry per model id
            val featuredItems = flatPairs
                .filter { (_, item) ->
                    item.metadata?.featured == true
                }
                .distinctBy { (_, item) -> item.id }
                .map { (parentMode, item) ->
                    mapper.buildSelectedCard(
                        aiModel = parentMode,
                        modelItem = item,
                        currentSelectedModel = currentState,
                        resolvedSelectedId = resolvedSelectedId,
                        sectionType = "featured",
                        videoModeEnabled = videoEnabled,
                    )
                }
                .sortedWith(FEATURED_SECTION_SORT)
            // The section holds the default card first, then the sorted featured cards.
            defaultSection.addAll(featuredItems)

            val defaultSectionContents = defaultSection.toList()

            // --- Recents section ---
            val recentItems = if (recentIds.isNotEmpty()) {
                val recentFlatPairs = FeedItemMapper2.flattenUniqueItems(currentModels)
                // Recents keep their stored order and are not sorted. An id missing from the
                // current models is dropped; for example, stored [x, a] with no x in the models
                // gives only a.
                val recentPairs: List<Pair<VideoGenMode, VideoGenModel>> = recentIds.mapNotNull { id ->
                    recentFlatPairs.find { it.second.id == id }
                }
                // Featured items are left out here because they are already listed in the featured
                // section.
                recentPairs
                    .filter { it.second.metadata?.featured != true }
                    .map { (parentMode, item) ->
                        mapper.buildSelectedCard(
                            aiModel = parentMode,
                            modelItem = item,
                            currentSelectedModel = currentState,
                            resolvedSelectedId = resolvedSelectedId,
                            sectionType = "recents",
                            videoModeEnabled = videoEnabled,
                        )
                    }
            } else {
                emptyList()
            }

            // --- All Models section ---
            val flatPairs2 = FeedItemMapper2.flattenUniqueItems(currentModels)
            // This section holds a card for every flattened pair, including featured and recent
            // ones, sorted by MODEL_ORDER.
            val allModelItems = flatPairs2
                .map { (parentMode, item) ->
                    mapper.buildSelectedCard(
                        aiModel = parentMode,
                        modelItem = item,
                        currentSelectedModel = currentState,
                        resolvedSelectedId = resolvedSelectedId,
                        sectionType = "all",
                        videoModeEnabled = videoEnabled,
                    )
                }
                .sortedWith(ALL_MODELS_SORT)

            // Build final list with section headers
            if (defaultSectionContents.isNotEmpty()) {
                // Sections appear as featured, then recents, then all models, and an empty section
                // gets no header.
                section += ModelSelectorSectionHeaderView(
                    title = resources.getString(R.string.model_selector_section_featured),
                )
                section += defaultSectionContents
            }
            if (recentItems.isNotEmpty()) {
                section += ModelSelectorSectionHeaderView(
                    title = resources.getString(R.string.model_selector_section_recents),
                )
                section += recentItems
            }
            if (allModelItems.isNotEmpty()) {
                section += ModelSelectorSectionHeaderView(
                    title = resources.getString(R.string.model_selector_section_all_models),
                )
                section += allModelItems
            }

            section.toList()
        }

        // Only data is replaced; copy keeps the current error value.
        _uiState.update { it.copy(data = items) }
    }

    /**
     * These are the only inputs to notifyUiEvent, and its when covers each of them.
     */
    sealed interface UiEvent {
        data class UiReady(
            val aiModelsInfo: List<VideoGenMode>,
            val selectedMode: ChatResult?,
        ) : UiEvent

        data class OnSelectedModel(val model: VideoGenModelView) : UiEvent

        data class OnSearchQueryChanged(val query: String) : UiEvent
    }

    companion object {
        /** Featured models first (by the catalogue order), then by name. */
        private val MODEL_ORDER: Comparator<VideoGenModelView> =
            compareBy<VideoGenModelView>({ it.metadata?.featured != true }, { it.metadata?.order ?: Int.MAX_VALUE }, { it.name.lowercase() })
        /**
         * The three sorts share one comparator, so changing MODEL_ORDER changes search, featured
         * and all-models order together. A missing order sorts as Int.MAX_VALUE. Example: a
         * featured card with order 2 comes before a featured card without an order, and both come
         * before a non-featured card with order 1.
         */
        val SEARCH_RESULTS_SORT: Comparator<VideoGenModelView> = MODEL_ORDER
        val FEATURED_SECTION_SORT: Comparator<VideoGenModelView> = MODEL_ORDER
        val ALL_MODELS_SORT: Comparator<VideoGenModelView> = MODEL_ORDER
    }

    /**
     * buildModelList only ever sets data; nothing in this class writes error.
     */
    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: ApiError? = null
    )
}
