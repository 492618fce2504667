package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorViewModel(
    val featureFlags: FeatureFlags,
    val chatMapper: ChatMapper,
    val audioProbe: BannedFromUnlimitedChecker,
    val imageUploader: MediaInputChecker,
    val videoClipInspector: VideoClipInspector,
    val mediaRepository: MediaRepository,
    val sessionStore: SessionStore,
    val navigator: AppNavigator,
    val analytics4: Analytics4,
    val analyticsTracker: AnalyticsTracker,
    val analyticsTracker2: AnalyticsTracker2,
    val analyticsTracker3: AnalyticsTracker3,
    val resources: AndroidResources,
    val clock: AppClock,
    val audioSource: AudioSourceProvider,
    val workflow: MediaCreationWorkflow,
    val featureConfig: FeatureConfig,
    val videoModelCatalog: VideoModelCatalog,
    val cache: Analytics4,
    val configProvider: AppContextHolder,
    val countPolicy: CountPolicy,
    val promptParser: PromptParser,
    val imageReferenceResolver: ImageReferenceResolver,
    val audioTrackLabeler: AudioTrackLabeler,
) : BaseViewModel() {

    var isBusy: Boolean = false
    var isInitialized: Boolean = false
    var prompt: String? = null
    var referenceImages: List<ModelVariant2>? = null
    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var firstPreviewUri: Uri? = null
    var endFrameCache: Uri? = null
    var activeSourceCount: Int = 0

    var lastTrimMode: ApiModelMode? = null
    var autoModeActive: Boolean = false

    var draftState: GenerationState? = null
    var multishotState: MultishotState? = null
    var buttonStatusJob: StyleState? = null

    lateinit var state: GenerationState
    var referenceClips: List<ReferenceClip>? = null

    val uiState = MutableStateFlow(UiState())

    data class VideoRefSource(val originalUri: Uri, val durationMs: Long, val trim: TrimRange?)
    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)

    val modeUris = LinkedHashMap<ApiModelMode, PromptMode>()
    val sourceVideoInfos = LinkedHashMap<Uri, SourceVideoInfo>()
    val activeUploadKeys = LinkedHashSet<String>()

    fun updateTrimMode() {
        val mode = if (isEditable()) ApiModelMode.AUTO_MODE else ApiModelMode.GLOBAL
        val modeChanged = mode != lastTrimMode
        lastTrimMode = mode
        val savedPromptMode = modeUris[mode]
        val currentPromptMode = state.settings.promptMode
        val wasForcedManual = autoModeActive
        val autoAllowed = isCancelable()

        // On a mode change, restore the prompt mode last saved for that mode, or default to AUTO
        // for AUTO_MODE and MANUAL for GLOBAL. With no change, keep the current mode, unless the
        // last pass forced manual; then AUTO is tried again.
        var promptMode: PromptMode = if (modeChanged) {
            savedPromptMode ?: when (mode) {
                ApiModelMode.AUTO_MODE -> PromptMode.AUTO
                ApiModelMode.GLOBAL -> PromptMode.MANUAL
            }
        } else if (!wasForcedManual) {
            currentPromptMode
        } else {
            PromptMode.AUTO
        }

        // AUTO is only kept when isCancelable() allows it; otherwise it drops to MANUAL, and
        // autoModeActive records this so the next call retries AUTO.
        val forcedManual = promptMode == PromptMode.AUTO && !autoAllowed
        if (forcedManual) {
            promptMode = PromptMode.MANUAL
        }

        val current = state
        val settings = current.settings
        if (settings.promptMode != promptMode) {
            if (promptMode == PromptMode.AUTO) {
                applyPlayMode(PromptMode.AUTO)
            } else {
                val multishot = multishotState
                val supportsMultishot = current.selection.model?.multishotSupport?.supported == true
                // Leaving auto keeps multishot only if the saved multishot state is enabled, the
                // model supports it and there is at least one shot.
                val base = if (multishot != null && multishot.enabled && supportsMultishot && settings.shots.isNotEmpty()) {
                    settings.copy(shotMode = ShotMode.MULTISHOT)
                } else {
                    settings
                }
                state = state.copy(settings = base.copy(promptMode = PromptMode.MANUAL))
                // The saved multishot state is used once and then cleared.
                multishotState = null
                resetState()
                updatePromptText()
            }
        }

        // Remember a forced switch to manual so auto can be restored later
        autoModeActive = forcedManual

        // Auto is applied again even when the prompt mode was already AUTO, so a newly added
        // source is picked up.
        if (promptMode == PromptMode.AUTO && state.settings.hasSource()) {
            applyPlayMode(PromptMode.AUTO)
        }
    }

    fun getStreamCount(): Int {
        // Returns 0 when there is no clip or no segments.
        val segments = state.settings.videoInput.clip?.segments
        return (segments ?: emptyList()).size
    }

    fun applyMediaMetadata(info: MediaItem2) {
        // A copy of the state is kept before any metadata is applied.
        draftState = state.copy()
        val params = info.params

        val variantId = params?.variantId ?: params?.modelId
        if (variantId != null) {
            val groups = referenceImages
            if (groups != null) {
                for (group in groups) {
                    // The first variant whose id matches, in group order, is applied, and the loop
                    // stops so only one group is used.
                    val variant = group.variants?.firstOrNull { it.id == variantId } ?: continue
                    val provider = variant.provider
                    val startFrame = variant.startFrame?.let {
                        StartFrameInfo(it.aspectRatio, it.resolution, it.duration)
                    }
                    val model = DataIndexedItem(
                        variant.id,
                        provider?.name ?: "",
                        provider?.id ?: "",
                        variant.description,
                        variant.name,
                        variant.shortName,
                        variant.iconUrl,
                        variant.previewUrl,
                        variant.isPremium,
                        variant.cost,
                        variant.tags,
                        variant.multishotSupport,
                        variant.extendSupport,
                        variant.maxDuration ?: -1,
                        variant.pricing,
                        variant.minDuration,
                        variant.supportsAudio,
                        variant.allowedCounts,
                        true,
                        startFrame,
                        variant.resolutions,
                        audioOptions = variant.audioOptions,
                        badge = variant.badge,
                        availability = variant.availability,
                    )
                    applyProjectSettings(
                        VideoGenerationState(group.id, group.title, group.subtitle, group.imageUrl, model, group.tag, group.extras)
                    )
                    break
                }
            }
        }

        val referenceKey = params?.referenceKey
        if (referenceKey != null) {
            val entry = getCurrentItems().firstOrNull { it.value == referenceKey }
            if (entry != null) {
                val current = state
                state = current.copy(
                    settings = current.settings.copy(
                        reference = ReferenceSelection(entry.id, entry.label, entry.value, entry.width, entry.height, 0, true)
                    )
                )
                syncTrackSelection()
            }
        }

        val count = params?.count
        if (count != null) {
            val requestedCount = count.toInt()
            var model = state.selection.model
            // The model's allowed counts are refreshed from the loaded variants before the policy
            // is asked. Given counts [1, 2, 4], a request for 3 falls back to 1. With no counts,
            // the count is left unchanged.
            val variant = referenceImages
                ?.flatMap { it.variants ?: emptyList() }
                ?.firstOrNull { it.id == model?.id }
            if (variant != null) {
                val updated = model?.copy(allowedCounts = variant.allowedCounts)
                if (updated != null) {
                    model = updated
                }
            }
            val counts = countPolicy.getAvailableCounts(model, state)
            val match = counts.firstOrNull { it == requestedCount }
            if (match != null) {
                setCount(match)
            } else {
                val fallback = counts.firstOrNull()
                if (fallback != null) {
                    setCount(fallback)
                }
            }
        }

        val motionName = params?.cameraMotion
        if (motionName != null) {
            // Camera motion is matched by name, ignoring case.
            val motion = getCurrentOptions().firstOrNull { it.name.equals(motionName, ignoreCase = true) }
            if (motion != null) {
                val selection = CameraMotionSelection(motion.id, motion.name, motion.iconUrl, motion.previewUrl)
                val current = state
                state = current.copy(settings = current.settings.copy(cameraMotion = selection))
            }
        }

        val preset = params?.preset
        if (preset != null) {
            val current = state
            state = current.copy(settings = current.settings.copy(preset = preset))
        }

        val style = params?.style
        // A style is applied only if it is among the selected styles.
        if (style != null && getSelectedStyles().contains(style)) {
            setPrompt(style)
        }

        val frames = params?.frames ?: emptyList()
        // An explicit frame URL takes precedence over a frames entry with the matching role.
        val startFrameUrl = params?.startFrameUrl ?: frames.firstOrNull { it.role == "start_frame" }?.url
        val endFrameUrl = params?.endFrameUrl ?: frames.firstOrNull { it.role == "end_frame" }?.url

        if (startFrameUrl != null) {
            val uri = Uri.parse(startFrameUrl)
            startFrameUri = uri
            firstPreviewUri = uri
            transformState { it.copy(startFrame = uri) }
        }

        if (endFrameUrl != null) {
            val uri = Uri.parse(endFrameUrl)
            endFrameUri = uri
            endFrameCache = uri
            transformState { it.copy(endFrame = uri) }
        }

        val promptText = params?.prompt ?: ""
        val parsed = promptParser.parse(promptText)
        // No placeholder values are supplied, so any placeholders in the prompt stay unresolved.
        val values = emptyMap<String, String>()
        val resolved = parsed.resolve(values)
        uiState.update {
            it.copy(sourceMediaItem = info, promptValues = values, promptSegments = resolved.segments)
        }
        sendText(resolved.text)
        startObserving()
        prepareVideoOptions()
        ensureAiModelsConfiguration()

        val autoGenerate = params != null && params.autoGenerate
        // Auto-generation runs only when the prompt has no placeholders, because none have values
        // yet.
        if (autoGenerate && parsed.placeholders.isEmpty()) {
            viewModelScope.launch { simulateGeneration() }
        }
    }

    suspend fun resolveSourceUri(uri: Uri, key: String): Any? {
        // Every failure path returns false rather than null. The image reference error is only
        // updated once a reference resolves.
        if (!isNotWebUri(uri)) return false
        val model = state.selection.model ?: return false
        val spec = model.referenceSpecFor(key) ?: return false
        val reference = imageReferenceResolver.resolve(uri, spec) ?: return false
        uiState.update { it.copy(imageReferenceError = formatImageReferenceError(reference)) }
        return reference.toResult()
    }

    suspend fun trackPendingSource(key: String, uri: Uri?, durationMs: Long?) {
        val model = state.selection.model
        val tracked = model != null && model.requiresUpload()

        // Pending uploads are only tracked for models that require upload.
        if (tracked) {
            activeUploadKeys.add(key)
            prepareVideoOptions()
            activeSourceCount++
            updateButtonStatus()
        }

        // The finally block undoes the pending count and upload key even if loadSource throws or
        // is cancelled, so the busy state cannot stay stuck.
        try {
            loadSource(key, uri, durationMs)
        } finally {
            if (tracked) {
                decrementPendingRequests()
                activeUploadKeys.remove(key)
                prepareVideoOptions()
            }
        }
        // Not reached if loadSource throws.
        syncAspectRatio()

        // On the untracked path, the models configuration is refreshed only when the model has a
        // required video input slot. On the tracked path it is always refreshed.
        if (!tracked) {
            val inputs = state.selection.model?.inputSlots
            if (inputs != null && inputs.isNotEmpty()) {
                if (inputs.any { it.type == "video" && it.isRequired }) {
                    ensureAiModelsConfiguration()
                }
            }
        } else {
            ensureAiModelsConfiguration()
        }
    }
}
