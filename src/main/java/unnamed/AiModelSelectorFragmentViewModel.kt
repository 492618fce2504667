/*
 * Builds the item list for a model selector from state held in fields: the model variants, the
 * current selection, a trimmed search query and a feature flag. Each UI event updates those fields
 * and then schedules a rebuild on viewModelScope. The rebuild reads the fields, maps them through
 * the model mapper and publishes the result through uiStateFlow. Selection and ready events also
 * emit actions to the session store. UiReady supplies the variants, so events before it build from
 * an empty variant list.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiModelSelectorFragmentViewModel(
    private val modelMapper: ModelListMapper,
    private val config: ModelConfig,
    private val sessionStore: SessionStore,
    private val featureFlagUseCase: UnlimitedStatusSource,
) : BaseViewModel() {

    /**
     * Replaced by UiReady, or on selection set from the matching variant; becomes null when the
     * chosen variantId is not in aiModels.
     */
    private var selectedModel: VideoGenerationState? = null
    private var isReady = false
    /**
     * Starts false, so a flag lookup that returns false or throws causes no extra rebuild.
     */
    private var isFeatureEnabled = false

    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow = _uiState.asStateFlow()

    private var aiModels: List<ModelVariant2> = emptyList()
    /**
     * Stored trimmed; a non-blank value switches the build from the sectioned layout to flat
     * search results.
     */
    private var searchQuery: String = ""
    /**
     * Model ids in recency order; each maps to the first variant with that modelId.
     */
    private var recentModelIds: List<String> = emptyList()

    fun notifyUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnSelectedModel -> {
                val request = event.model
                val newModelId = request.modelId
                val previousModelId = selectedModel?.request?.modelId

                // The early return keeps the old selection and emits no ModelChange: if the old id
                // A resolves to the new id B, selecting B only rebuilds the list.
                if (previousModelId != null && previousModelId != newModelId) {
                    // Check if previous model resolves to same target as new model
                    val resolvedPrev = VariantTierResolver.resolveModelId(previousModelId, aiModels)
                    if (resolvedPrev == newModelId) {
                        // Only refresh the list, keep the current selection
                        prepareVideoModeList()
                        return
                    }
                }
                
                // A variantId missing from aiModels clears the selection rather than keeping the
                // previous one.
                val nanoModel = aiModels.find { it.id == request.variantId }
                selectedModel = nanoModel?.let {
                    VideoGenerationState(
                        variantId = it.id,
                        name = it.name,
                        slug = it.slug,
                        kind = it.kind,
                        request = request,
                    )
                }

                // Same lookup as above; a missing variant counts as not hidden, so ModelChange is
                // still emitted unless a start frame is loaded.
                val variant = aiModels.find { it.id == request.variantId }
                val isVariantHidden = variant?.isHidden == true
                val isStartFrameLoaded = request.startFrame?.isLoaded == true
                
                // Only trigger ModelChange when the variant is not hidden and no start frame is loaded
                if (!isVariantHidden && !isStartFrameLoaded) {
                    // Emission runs in its own coroutine, so the rebuild below is scheduled
                    // without waiting for it.
                    viewModelScope.launch {
                        sessionStore.emit(
                            source = SessionActionSource.AppComponent,
                            action = ModelChange(
                                model = request.modelId,
                                variantId = request.variantId,
                            )
                        )
                    }
                }
                prepareVideoModeList()
            }
            
            is UiEvent.UiReady -> {
                isReady = true
                // The variant list and selection are replaced wholesale, but the search query is
                // kept, so this first build can already be filtered.
                aiModels = event.aiModelsInfo
                selectedModel = event.selectedMode
                // The list is built at once from the new models; the flag lookup below rebuilds it
                // again only when the flag changes.
                prepareVideoModeList()

                // Reports the opening with every variant copied into a ModelVariantEntity, all
                // VideoInputMode values, and the Keyboard origin.
                viewModelScope.launch {
                    sessionStore.emit(
                        source = SessionActionSource.AppComponent,
                        action = ModelSelectorOpened(
                            models = aiModels.map {
                                ModelVariantEntity(
                                    id = it.id,
                                    modelId = it.modelId,
                                    slug = it.slug,
                                    name = it.name,
                                    kind = it.kind,
                                    isHidden = it.isHidden,
                                    isActive = it.isActive,
                                    createdAt = it.createdAt,
                                    variantTier = it.variantTier,
                                )
                            },
                            inputMode = VideoInputMode.entries,
                            openedFrom = CreationOpenedFrom.Keyboard,
                        )
                    )
                }
                
                viewModelScope.launch {
                    // Any exception from the flag lookup is read as false.
                    val isEnabled = runCatching {
                        featureFlagUseCase()
                    }.getOrDefault(false)
                    // Refresh the UI state only if the flag changed
                    if (isEnabled != isFeatureEnabled) {
                        isFeatureEnabled = isEnabled
                        updateUiState()
                    }
                }
            }
            
            is UiEvent.OnSearchQueryChanged -> {
                // Trimming here makes a query of only spaces empty, which selects the sectioned
                // layout.
                searchQuery = event.query.trim()
                prepareVideoModeList()
            }
        }
    }

    private fun prepareVideoModeList() {
        // The build runs in a coroutine, so it reads the field values current when it runs, not
        // when the event arrived; each event schedules its own build.
        viewModelScope.launch {
            updateUiState()
        }
    }

    /**
     * Rebuilds the whole list from scratch and replaces uiState data; no items carry over from a
     * previous build.
     */
    private fun updateUiState() {
        // Each field is read once into a local, so the whole build uses one set of values.
        val currentVariants = aiModels
        val currentSelected = selectedModel
        val query = searchQuery.trim()
        val recents = recentModelIds
        val isFeatured = isFeatureEnabled
        val mapper = modelMapper

        // The selected model's id after tier resolution, passed to toVariantUi as selectedModelId;
        // null when nothing is selected.
        val modelVariantId = currentSelected?.request?.modelId
            ?.let { VariantTierResolver.resolveModelId(it, currentVariants) }

        // Runs the build with the mapper as receiver, so the calls below can resolve against its
        // members.
        val newList = with(mapper) {
            // A non-blank query gives a flat list with no section headers and no recents;
            // otherwise the Featured, Recents and All models sections are built.
            if (query.isNotBlank()) {
                buildList {
                    // The combined parent and default entry is added when either one matches the
                    // query, and always sits ahead of the variant rows.
                    currentVariants.parentWithDefault?.let { (parent, defaultVariant) ->
                        if (parent.shouldAddSearchListUi(query = query) ||
                            defaultVariant.shouldAddSearchListUi(query = query)
                        ) {
                            add(
                                toVariantFeaturedUi(
                                    parent = parent,
                                    default = defaultVariant,
                                    currentModel = currentSelected,
                                    isFeatureEnabled = isFeatured
                                )
                            )
                        }
                    }
                    // Keeps pairs where either the parent (first) or the variant (second) matches.
                    // The stable sort puts rows with a null or empty subtitle, and any item that
                    // is not AiModelVariantUi, ahead of rows with a subtitle. For example,
                    // subtitles New, null and empty become null, empty, New.
                    addAll(
                        elements = currentVariants.variants
                            .filter {
                                it.first.shouldAddSearchListUi(query = query) ||
                                        it.second.shouldAddSearchListUi(query = query)
                            }
                            .map {
                                toVariantUi(
                                    parent = it.first,
                                    variant = it.second,
                                    currentModel = currentSelected,
                                    selectedModelId = modelVariantId,
                                    isFeatureEnabled = isFeatured,
                                    actionSource = "all",
                                )
                            }
                            .sortedBy { !(it as? AiModelVariantUi)?.subTitle.isNullOrEmpty() }
                    )
                }
            } else {
                // Each section gets its header only when it has at least one item, so an empty
                // section leaves no trace.
                buildList {
                    addAll(
                        elements = buildList {
                            val featured = buildList {
                                // The combined parent and default entry is added outside the sort
                                // below, so it stays first in the section.
                                currentVariants.parentWithDefault?.let { (parent, defaultVariant) ->
                                    add(
                                        toVariantFeaturedUi(
                                            parent = parent,
                                            default = defaultVariant,
                                            currentModel = currentSelected,
                                            isFeatureEnabled = isFeatured
                                        )
                                    )
                                }
                                // Only variants whose tier is marked featured. distinctBy keeps
                                // the first pair for each modelId, so later variants of the same
                                // model are dropped here.
                                addAll(
                                    elements = currentVariants.variants
                                        .filter { 
                                            it.second.variantTier?.isFeatured == true 
                                        }
                                        .distinctBy { 
                                            it.second.modelId 
                                        }
                                        .map {
                                            toVariantUi(
                                                parent = it.first,
                                                variant = it.second,
                                                currentModel = currentSelected,
                                                selectedModelId = modelVariantId,
                                                isFeatureEnabled = isFeatured,
                                                actionSource = "featured",
                                            )
                                        }
                                        .sortedBy { !(it as? AiModelVariantUi)?.subTitle.isNullOrEmpty() }
                                )
                            }
                            // The header is added only together with items, never on its own.
                            if (featured.isNotEmpty()) {
                                add(
                                    SectionHeader(title = app.getString(R.string.model_selector_section_featured))
                                )
                                addAll(
                                    elements = featured
                                )
                            }
                        }
                    )
                    addAll(
                        elements = buildList {
                            // Ids with no matching variant are dropped. Featured variants are left
                            // out because the Featured section already lists them. The order
                            // follows recentModelIds and is not re-sorted.
                            val recentList = recents.mapNotNull { recentId ->
                                currentVariants.variants.find { it.second.modelId == recentId }
                            }.filter { it.second.variantTier?.isFeatured != true }

                            if (recentList.isNotEmpty()) {
                                add(
                                    SectionHeader(title = app.getString(R.string.model_selector_section_recents))
                                )
                                addAll(
                                    elements = recentList
                                        .map {
                                            toVariantUi(
                                                parent = it.first,
                                                variant = it.second,
                                                currentModel = currentSelected,
                                                selectedModelId = modelVariantId,
                                                isFeatureEnabled = isFeatured,
                                                actionSource = "recents",
                                            )
                                        }
                                )
                            }
                        }
                    )
                    // Lists every variant with no filter or dedupe, so featured and recent models
                    // appear here again, sorted by the same subtitle rule.
                    addAll(
                        elements = buildList {
                            val featured = buildList {
                                addAll(
                                    elements = currentVariants.variants
                                        .map {
                                            toVariantUi(
                                                parent = it.first,
                                                variant = it.second,
                                                currentModel = currentSelected,
                                                selectedModelId = modelVariantId,
                                                isFeatureEnabled = isFeatured,
                                                actionSource = "all",
                                            )
                                        }
                                )
                            }.sortedBy { !(it as? AiModelVariantUi)?.subTitle.isNullOrEmpty() }
                            if (featured.isNotEmpty()) {
                                add(
                                    SectionHeader(title = app.getString(R.string.model_selector_section_all_models))
                                )
                                addAll(
                                    elements = featured
                                )
                            }
                        }
                    )
                }
            }
        }

        // Only data is replaced; error keeps whatever value the state already had.
        _uiState.update { currentState ->
            currentState.copy(data = newList)
        }
    }

    /**
     * Screen state: adapter items in display order, plus an optional error.
     */
    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: AnalysisResult.Error? = null,
    )

    /**
     * Inputs the fragment sends through notifyUiEvent.
     */
    sealed interface UiEvent {
        /**
         * Carries the full variant list and the starting selection; this is also where the session
         * open action and the flag lookup start.
         */
        data class UiReady(
            val aiModelsInfo: List<ModelVariant2>,
            val selectedMode: VideoGenerationState?,
        ) : UiEvent

        /**
         * The raw query is trimmed before it is stored.
         */
        data class OnSearchQueryChanged(
            val query: String,
        ) : UiEvent

        /**
         * Carries the chosen request; its variantId picks the variant and its modelId drives the
         * resolution check.
         */
        data class OnSelectedModel(
            val model: VideoGenerationRequest
        ) : UiEvent
    }
}
