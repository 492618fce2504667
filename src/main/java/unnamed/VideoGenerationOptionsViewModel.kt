package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the video generation options being edited and turns them into UiState. Edits are applied
 * to `options` right away, and the model-dependent refresh is debounced.
 */
class VideoGenerationOptionsViewModel(
    val appContext: AndroidResources,
    // The sheet's row texts.
    val resources: ResourceProvider,
    val videoAiModels: GetVideoAiModelsUseCase,
    val modelRepository: ModelRepository,
    // The selected-folder store (CreationStateBuilder, the type written here before, builds a state of
    // another shape and is not used: a model pick is applied by updateAiModel).
    val mediaFolderRepository: SelectedFolderDao,
    // Error texts (MessageSource is declared nowhere; ResourceProvider gives the app's strings).
    val messageSource: ResourceProvider,
    val remoteDataSource: FoldersApi,
    // Builds the option rows from the models and the options (the generator's own mapper).
    val optionsMapper: VideoGeneratorStateMapper,
    val featureFlags: UnlimitedStatusSource,
    val premiumChecker: BannedFromUnlimitedChecker,
    val unlimitedSectionRepository: ImageGeneratorPikasoApiDataSource,
    val accessChecker: FeatureFlags,
    val unlimitedToggleHandler: UnlimitedModeUseCase,
    val analytics: ResourceProvider,
) : BaseViewModel() {

    /**
     * Stays null until the models load. While it is null, the refresh reports an error instead of
     * reconciling options.
     */
    private var models: List<VideoGenMode>? = null

    /** The loaded models (null until they load), for the sheet's model picker. */
    val loadedModels: List<VideoGenMode>? get() = models
    private var hasUnlimitedPlan: Boolean = false
    private var hasPremiumAccess: Boolean = false
    private var unlimitedEnabled: Boolean = false
    private var unlimitedConfig: UnlimitedStatus? = null
    internal var options: CreationDetails = CreationDetails.empty()

    /** The options being edited, as the sheet hands them back to the generator. */
    val state: CreationDetails get() = options
    /**
     * Only the latest debounced refresh is kept. Scheduling a new one cancels the pending one.
     */
    private var debouncedJob: Job? = null

    internal val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Reconciles `options` with the loaded models. The duration config and aspect ratio the user
     * already chose are kept where they are set.
     */
    private suspend fun ensureAiModelsConfiguration() {
        val cachedModels = models
        if (cachedModels == null) {
            mutableUiState.update {
                it.copy(error = appContext.getString(R.string.video_models_error))
            }
            return
        }

        // With an invalid state there is nothing to reconcile against, so only the UI is rebuilt.
        if (!(options.chat.model != null)) {
            refreshUiState()
            return
        }

        // These are read before the refresh so that the user's picks can be put back over the
        // refreshed options afterwards.
        var startFrameConfig = options.clip.durationConfig
        var aspectRatioConfig: AspectRatioItem? = options.clip.aspectRatioView

        options = refreshModels(options, cachedModels)

        // The refreshed duration config is used only when none was set before.
        startFrameConfig = startFrameConfig ?: options.clip.durationConfig
        // An aspect ratio with an empty value counts as unset, so the refreshed one is used
        // instead.
        aspectRatioConfig =
            if (aspectRatioConfig?.ratio?.isNotEmpty() == true) aspectRatioConfig else null

        options =
            options.copy(
                clip =
                    options.clip.copy(
                        durationConfig = startFrameConfig,
                        aspectRatioView = aspectRatioConfig ?: options.clip.aspectRatioView,
                    ),
            )
        refreshUiState()
    }

    /**
     * Changes within 500 ms of each other trigger a single reconciliation, run 500 ms after the
     * last change.
     */
    private fun debouncedEnsureAiModelsConfiguration() {
        debouncedJob?.cancel()
        debouncedJob =
            viewModelScope.launch {
                delay(500)
                ensureAiModelsConfiguration()
            }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUiReady -> {
                options = event.options
                mutableUiState.update { it.copy(vendorCapacityWarning = event.vendorCapacityWarning) }
                loadUnlimitedSection()

                // The models load and the options refresh run as separate coroutines, with no
                // ordering between them.
                viewModelScope.launch {
                    loadVideoAiModels()
                }
                viewModelScope.launch {
                    loadFolderTree()
                }
            }

            is ViewEvent.AspectRatioChanged -> {
                options =
                    options.copy(
                        clip = options.clip.copy(aspectRatioView = event.aspectRatio),
                    )
                // The UI is rebuilt at once so the pick shows immediately. Model reconciliation
                // follows after the debounce.
                refreshUiState()
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnLengthChanged -> {
                // Unlike the other edits, no immediate UI rebuild happens here. The view updates
                // only once the debounced refresh runs.
                options =
                    options.copy(clip = options.clip.copy(seconds = event.seconds))
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnApiModelChanged -> {
                val newAiModel = event.aiMode
                // A same-model pick was skipped only when the model had a standard / with-sound
                // variant pair; in this model data sound is a flag of the model
                // (withSoundEffects), so every pick replaces the selection. It also reloads the
                // unlimited section.
                updateAiModel(newAiModel)
                loadUnlimitedSection()
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.SwitchOptionChanged -> {
                // The one switch of this sheet is the sound effects of the selected model
                // (withSoundEffects.allowed); it turns the clip's sound (CreationDetails.enabled)
                // on or off, and does nothing when the model has no sound. CreationDetails has no
                // watermark or native-video flag, so no other switch is offered.
                if (event.switchOptionView.option == OptionType.EFFECTS &&
                    options.chat.model?.withSoundEffects?.allowed == true &&
                    options.enabled != event.enabled
                ) {
                    options = options.copy(enabled = event.enabled)
                    loadUnlimitedSection()
                    refreshUiState()
                }
                // Reconciliation runs for every switch.
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnFolderSelected -> {
                // A folder pick updates the state and options only. It triggers no reconciliation.
                val folder = event.folder
                mutableUiState.update {
                    it.copy(selectedFolder = folder)
                }
                // The options keep the folder as the FolderView the generator saves into.
                options =
                    options.copy(
                        filter =
                            FolderView(
                                folder.id,
                                folder.name,
                                folder.reference,
                                folder.userId,
                                folder.parentId,
                                folder.parentReference,
                                folder.createdAt,
                                folder.updatedAt,
                                folder.deletedAt,
                                folder.isPublic,
                                folder.totalFiles,
                                folder.totalFolders,
                                folder.type,
                                folder.shared || folder.sharedWithMe,
                                false,
                                true,
                            ),
                    )
            }

            is ViewEvent.OnResolutionChanged -> {
                // Resolution changes are ignored while in draft mode.
                if (!options.isDraft) {
                    options =
                        options.copy(
                            clip =
                                options.clip.copy(resolution = event.resolution),
                        )
                    refreshUiState()
                    debouncedEnsureAiModelsConfiguration()
                }
            }

            is ViewEvent.OnStyleChanged -> {
                options =
                    options.copy(clip = options.clip.copy(style = event.style))
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnCameraMotionChanged -> {
                options =
                    options.copy(
                        clip = options.clip.copy(cameraMotion = event.cameraMotion),
                    )
                refreshUiState()
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnTimeRangeChanged -> {
                options =
                    options.copy(
                        clip = options.clip.copy(durationConfig = event.durationConfig),
                    )
                refreshUiState()
                debouncedEnsureAiModelsConfiguration()
            }

            is ViewEvent.OnGenerationModeChanged -> {
                // Only the exact string "draft" selects draft mode. Any other value means
                // non-draft.
                val shouldBeDraft = event.mode == "draft"
                val currentSelectedOption = options.chat.model
                // Entering draft is refused without a selected model that has durations to draft.
                // Leaving draft is always allowed.
                if (shouldBeDraft && currentSelectedOption?.duration.isNullOrEmpty()) {
                    return
                }
                // Reselecting the current mode triggers no refresh.
                if (shouldBeDraft != options.isDraft) {
                    options =
                        options.copy(isDraft = shouldBeDraft)
                    refreshUiState()
                    debouncedEnsureAiModelsConfiguration()
                }
            }

            is ViewEvent.OnUnlimitedToggled -> {
                // The local flag changes at once and the UI rebuilds without waiting for the
                // toggle call to finish.
                unlimitedEnabled = event.enabled
                viewModelScope.launch {
                    unlimitedToggleHandler.toggle(event.enabled)
                }
                refreshUiState()
            }
        }
    }

    /**
     * The UI is rebuilt first with the local checks. Then, only with an unlimited plan, the remote
     * status is fetched.
     */
    private fun loadUnlimitedSection() {
        viewModelScope.launch {
            hasUnlimitedPlan = featureFlags.check()
            hasPremiumAccess = premiumChecker.isBannedFromUnlimited()
            // Without an unlimited plan the unlimited mode is always off.
            unlimitedEnabled = if (hasUnlimitedPlan) accessChecker.isEnabled(true) else false
            refreshUiState()

            if (!hasUnlimitedPlan) {
                return@launch
            }

            when (val result = tryPikasoCall { unlimitedSectionRepository.getUnlimitedStatus() }) {
                is Result2.Success -> {
                    val status = result.value
                    unlimitedConfig = status
                    // A null remote flag keeps the local value. A differing one wins and is pushed
                    // back through the toggle handler.
                    status.isUnlimitedModeEnabled?.let { remoteEnabled ->
                        if (remoteEnabled != unlimitedEnabled) {
                            unlimitedEnabled = remoteEnabled
                            unlimitedToggleHandler.toggle(remoteEnabled)
                        }
                    }
                    refreshUiState()
                }
                is Result2.Failure -> Unit
            }
        }
    }

    /**
     * This is asynchronous. Each call launches its own rebuild, so several calls can overlap.
     */
    private fun refreshUiState() {
        viewModelScope.launch {
            val rows = when (val result = optionsMapper.buildOptionItems(models, options, false)) {
                // The prompt row and the "more options" entry belong to the generator screen.
                is Result2.Success -> result.value.data.filter {
                    it is GeneratorOptionView && it.optionId != OptionType.MORE_OPTIONS
                }
                is Result2.Failure -> emptyList()
            }
            val model = options.chat.model
            val isSoraModel = model?.id in listOf("openai-sora2-standard", "openai-sora2-pro")
            val optionList = buildList<DelegateAdapterItem> {
                addAll(rows)
                if (model?.withSoundEffects?.allowed == true) {
                    // Sora models always generate sound, so the switch shows on for them.
                    add(
                        ImageGeneratorSwitchOptionView(
                            OptionType.EFFECTS,
                            resources.getString(R.string.sounds_fx_label),
                            resources.getString(R.string.sounds_fx_description),
                            isSoraModel || options.enabled,
                        )
                    )
                }
                if (hasUnlimitedPlan) {
                    val status = unlimitedConfig
                    add(
                        VideoUnlimitedModeItem(
                            isActive = unlimitedEnabled,
                            isEnabled = !hasPremiumAccess,
                            title = resources.getString(R.string.unlimited_mode),
                            description = "",
                            secondDescription = "",
                            showPriorityUsage = status != null,
                            usagePercent = status?.usagePercent ?: 0,
                            spentText = "",
                            resetText = status?.unlimitedCycleResetDate.orEmpty(),
                            linkText = "",
                            linkIsLearnMore = true,
                        )
                    )
                }
            }
            mutableUiState.update { it.copy(optionList = optionList) }
        }
    }

    /** Loads the video models, then reconciles the options with them. */
    private suspend fun loadVideoAiModels() {
        when (val result = videoAiModels.getVideoAiModels()) {
            is Result2.Success -> {
                models = result.value
                mutableUiState.update { it.copy(error = null) }
                ensureAiModelsConfiguration()
            }
            is Result2.Failure -> mutableUiState.update {
                it.copy(error = messageSource.getString(R.string.video_models_error))
            }
        }
    }

    /**
     * The selected model as loaded now (matched by id in the selected mode, else in any mode);
     * a resolution or length it no longer offers falls back to its first one.
     */
    private fun refreshModels(current: CreationDetails, loaded: List<VideoGenMode>): CreationDetails {
        val selectedId = current.chat.model?.id ?: return current
        val all = loaded.firstOrNull { it.id == current.chat.id }?.models.orEmpty() + loaded.flatMap { it.models.orEmpty() }
        val fresh = all.firstOrNull { it.id == selectedId } ?: return current
        val model = FeedItemMapper2(resources).buildItemModel(fresh, true, unlimitedEnabled)
        val resolution = current.clip.resolution.takeIf { it in model.resolution } ?: model.resolution.firstOrNull().orEmpty()
        val seconds = current.clip.seconds.takeIf { model.duration.isEmpty() || it in model.duration } ?: model.duration.first()
        return current.copy(
            chat = current.chat.copy(model = model),
            clip = current.clip.copy(resolution = resolution, seconds = seconds),
        )
    }

    /**
     * The capacity warning is cleared because it referred to the previously selected model.
     */
    private fun updateAiModel(aiMode: ChatResult) {
        // The clip follows the picked model (its api, model and mode); the reconciliation then
        // fits resolution and length to it.
        val model = aiMode.model
        options = options.copy(
            chat = aiMode,
            clip = if (model == null) options.clip else options.clip.copy(api = model.api, model = model.model, mode = model.mode),
        )
        mutableUiState.update { it.copy(vendorCapacityWarning = null) }
    }

    private fun getAvailableDurations(): List<String>? =
        // The selected model's lengths, in seconds.
        options.chat.model?.duration?.map { it.toString() }

    /**
     * Builds the tree below `node` recursively. Only the first page of each folder is fetched.
     */
    private suspend fun expandFolder(node: FolderTreeNode) {
        // One page of subfolders (as ImageGenerationOptionsViewModel reads them); an error leaves
        // the node without children.
        val folderPage = remoteDataSource.fetchFolderPage(node.folder.reference, "", 1) as? FoldersPage ?: return

        // An empty page ends the recursion for this branch.
        if (folderPage.folders.isEmpty()) return

        // Children are attached before they are expanded, so the tree gains each level
        // before the next one loads.
        val mealPlanners = folderPage.folders
            .map { FolderTreeNode(it.toFolderItem()) }
            .also { node.children.addAll(it) }

        // Sibling subfolders are expanded concurrently. This returns only when the whole
        // subtree is done.
        mealPlanners.map {
            viewModelScope.async { expandFolder(it) }
        }.awaitAll()
    }

    /**
     * User actions handled by handleEvent (the fragment's name for it).
     */
    sealed interface ViewEvent {
        data class OnUiReady(val options: CreationDetails, val vendorCapacityWarning: String?) : ViewEvent
        data class OnGenerationModeChanged(val mode: String) : ViewEvent
        data class AspectRatioChanged(val aspectRatio: AspectRatioItem) : ViewEvent
        data class OnResolutionChanged(val resolution: String) : ViewEvent
        data class OnLengthChanged(val seconds: Int) : ViewEvent

        data class OnApiModelChanged(val aiMode: ChatResult) : ViewEvent
        data class OnCameraMotionChanged(val cameraMotion: CameraMotionView) : ViewEvent
        data class OnFolderSelected(val folder: Folder) : ViewEvent
        data class SwitchOptionChanged(val switchOptionView: ImageGeneratorSwitchOptionView, val enabled: Boolean) : ViewEvent
        data class OnStyleChanged(val style: String) : ViewEvent
        data class OnTimeRangeChanged(val durationConfig: DurationConfig) : ViewEvent
        data class OnUnlimitedToggled(val enabled: Boolean) : ViewEvent
    }

    /**
     * Immutable snapshot rendered by the view. Every change goes through `mutableUiState.update`.
     */
    data class UiState(
        val optionList: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
        val goPremium: Boolean = false,
        val folderTree: FolderTreeNode? = null,
        val selectedFolder: Folder? = null,
        val isFolderTreeLoading: Boolean = false,
        val vendorCapacityWarning: String? = null,
    )
}
