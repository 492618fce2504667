package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LargeClass", "TooManyFunctions")
class VideoGeneratorViewModel(
    // ==========================================
    // DEPENDENCIES
    // ==========================================
    val chatMapper: ChatMapper,
    val analyticsTracker3: AnalyticsTracker3,
    val navigator: Navigator,
    val settingsRepository: SettingsRepository,
    val analyticsTracker4: AnalyticsTracker4,
    val resources: AndroidResources,
    val imageRepository: ImageRepository,
    val eventTracker: EventTracker,
    val sessionStore: SessionStore,
    val imageUploader: ImageUploader,
    val featureFlags: FeatureFlags,
    val videoRepository: VideoRepository,
    val balanceTracker: EventTracker,
    val optionsFilter: OptionsFilter,
    val accountRepository: AccountRepository,
    val modelCatalog: ModelCatalog,
    val mediaStore: MediaStore,
    val featureConfig: FeatureConfig,
    val bitmapLoader: BitmapLoader,
    val creditsProvider: CreditsProvider,
    val audioProbe: AudioProbe,
    val chatRepository: ChatRepository,
    val costCalculator: CostCalculator,
    val eventChannel: EventChannel,
    val messageBus: MessageBus,
) : ViewModel() {

    // ==========================================
    // STATE
    // ==========================================

    var isStateRestored: Boolean = false
    var isReferenceLocked: Boolean = false
    var videoOptions: List<VideoOption>? = null
    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var pendingStartFrameUri: Uri? = null
    var pendingEndFrameUri: Uri? = null
    var uploadTask: BackgroundTask? = null
    var pollingTask: BackgroundTask? = null
    var isRefreshing: Boolean = false
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    lateinit var uiState: VideoGeneratorState
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()
    val uploadingVideoIds = LinkedHashSet<String>()
    val processingVideoIds = LinkedHashSet<String>()

    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)
    data class VideoRefSource(val originalUri: Uri, val durationMs: Long, val trim: TrimRange?)

    // Rebuilds references, frames, shots and prompt limits of the view state from the prepared options
    fun prepareVideoOptions() {
        // Nothing is rebuilt until options have been prepared, and viewState stays as it is.
        if (videoOptions == null) return
        viewModelScope.launch {
            // The mapper receives the state as it was when the coroutine started. The success
            // branch reads uiState again rather than using this snapshot, so its decisions follow
            // the current state.
            val preState = uiState
            val modelName = preState.modelState.selectedModel?.name

            val prepareResult = chatMapper.prepareOptions(videoOptions, preState, hasSubscription())

            when (prepareResult) {
                is Outcome.Success -> {
                    val uiPayload = prepareResult.value
                    val state = uiState
                    val inputs = state.settings.inputs
                    val frames = inputs.frames
                    val references = inputs.references
                    val selectedModel = state.modelState.selectedModel
                    val modelId = selectedModel?.id
                    val mapperFilter = chatMapper.optionsFilter

                    // These flags gate frames, image references and video references below. Each
                    // is computed once per rebuild from the selected model and the current state.
                    val tieneImagenActiva = OptionsFilter.blocksFrames(selectedModel, state)
                    val tieneImagenes = OptionsFilter.isMediaLimitReached(selectedModel, uiState, "image")
                    val tieneVideos = OptionsFilter.isMediaLimitReached(selectedModel, uiState, "video")

                    // An exclusive input among the active references disables the other reference kinds
                    val exclusiveInputActive = selectedModel != null &&
                        OptionsFilter.activeReferenceKeys(uiState).any { key ->
                            (selectedModel.reference(key)?.acceptedTypes() ?: emptyList())
                                .any { OptionsFilter.isExclusiveInput(it) }
                        }

                    // A null frames object, or a start frame not enabled, hides the start frame.
                    val showStartFrame = frames?.start?.enabled == true && !tieneImagenActiva

                    // For these two model ids, the end frame is offered only at 1080p, and 720p
                    // locks the resolution further down.
                    val isRequiredDraft = modelId == "kling-21" || modelId == "kling-25"
                    val isHighQuality = uiState.settings.resolution == "1080p"

                    // For models in multiShotRestrictedModels, the end frame hides once there are
                    // two or more shots. With zero or one shot it stays available.
                    val showEndFrame = frames?.end?.enabled == true &&
                        (!isRequiredDraft || isHighQuality) &&
                        !tieneImagenActiva &&
                        (selectedModel?.id !in QualityRules.multiShotRestrictedModels ||
                            uiState.settings.shots.size <= 1)

                    val imageReferencesBlocked = OptionsFilter.blocksImageReferences(selectedModel, uiState)

                    val showImageReference = references?.imagesEnabled == true &&
                        !tieneImagenes &&
                        !exclusiveInputActive &&
                        !imageReferencesBlocked

                    // In multi-shot mode, restricted models take no video references. Single-shot
                    // mode is unaffected.
                    val videoReferenceAllowed = references?.videosEnabled == true &&
                        !tieneVideos &&
                        !exclusiveInputActive &&
                        (!uiState.settings.isMultiShot() ||
                            selectedModel?.id !in QualityRules.multiShotRestrictedModels)

                    // videoSource is non-null for every reshoot model, even before any video is
                    // attached, when it is an empty VideoSource(). So hasVideoSource is true for
                    // all reshoot models, which hides the video-reference button and shows the
                    // media inputs.
                    val videoSource = if (selectedModel != null && selectedModel.isReshoot()) {
                        val currentReferences = uiState.settings.inputs.references
                        val videoMetadata: ImageMetadata? = (currentReferences?.images ?: emptyList()).firstOrNull {
                            // Only the first reference whose identifier starts with "video_" is
                            // taken as the source. Later ones are ignored here.
                            it.identifier?.startsWith("video_") == true
                        }
                        if (videoMetadata == null) {
                            VideoSource()
                        } else {
                            val identifier = videoMetadata.identifier ?: ""
                            val label = (currentReferences?.imageLabels ?: emptyList()).firstOrNull {
                                // A label matches by the full id, by the id without "video_", or
                                // by the preview URI string. The first label meeting any of these
                                // wins.
                                it.id == identifier || it.id == identifier.removePrefix("video_") ||
                                    it.previewUri?.toString() == videoMetadata.preview.toString()
                            }
                            VideoSource(
                                identifier,
                                videoMetadata.preview,
                                label?.label,
                                identifier.startsWith("video_temp_") || identifier in uploadingVideoIds ||
                                    identifier in processingVideoIds
                            )
                        }
                    } else {
                        null
                    }
                    val hasVideoSource = videoSource != null

                    val showAudioReference =
                        uiState.modelState.selectedModel?.reference("audio")?.enabled == true && !exclusiveInputActive

                    val showCharacterReference = selectedModel != null &&
                        selectedModel.reference("character")?.enabled == true &&
                        !exclusiveInputActive &&
                        !OptionsFilter.isReferenceDisallowed(selectedModel, uiState, "character")

                    val showProductReference = selectedModel != null &&
                        selectedModel.reference("product")?.enabled == true &&
                        !exclusiveInputActive &&
                        !OptionsFilter.isReferenceDisallowed(selectedModel, uiState, "product")

                    val showCameraMotion = selectedModel?.cameraMotions?.isNotEmpty() == true

                    val showVideoReference = videoReferenceAllowed && !hasVideoSource

                    // The order of this list sets the order of the types offered by the add item.
                    val addableTypes = buildList {
                        if (showImageReference) add(ReferenceType.IMAGE)
                        if (showVideoReference) add(ReferenceType.VIDEO)
                        if (showAudioReference) add(ReferenceType.AUDIO)
                        if (showCharacterReference) add(ReferenceType.CHARACTER)
                        if (showProductReference) add(ReferenceType.PRODUCT)
                        if (showCameraMotion) add(ReferenceType.CAMERA_MOTION)
                    }

                    val canAddAudio = showAudioReference &&
                        (uiState.settings.inputs.references?.audios ?: emptyList()).size < maxAudioReferences()
                    val canAddCharacter = showCharacterReference && characterReferenceCount() < maxCharacterReferences()
                    val canAddProduct = showProductReference && productReferenceCount() < maxProductReferences()
                    // Image, audio, character and product entries each stop counting once their
                    // maximum is reached. Camera motion has no count, so it alone keeps the add
                    // item visible whenever the model offers motions.
                    val showAddReference = (showImageReference && imageReferenceCount() < maxImageReferences()) ||
                        canAddAudio || canAddCharacter || canAddProduct || showCameraMotion

                    val isHdResolution = uiState.settings.resolution == "720p"
                    val resolutionLocked = frames?.start?.locked == true ||
                        (isRequiredDraft && isHdResolution) ||
                        FrameRules.isRestricted(modelId, selectedModel?.frames, frames?.end?.uri != null)

                    val settings = uiState.settings
                    val multiShot = selectedModel?.multiShot
                    val autoModeSupported = supportsAutoMode()
                    // The prompt-mode selector needs auto-mode support and an unlocked mode. Auto
                    // mode being active also disables multi-shot.
                    val showPromptModeSelector = autoModeSupported && !isModeLocked()
                    val autoModeActive = autoModeSupported && settings.promptMode == PromptMode.AUTO
                    val multiShotEnabled = multiShot != null && multiShot.enabled && !autoModeActive
                    val isMultiShot = settings.isMultiShot()
                    val shots = settings.shots

                    val promptText = if (isMultiShot) {
                        settings.selectedShot()?.prompt ?: ""
                    } else {
                        settings.prompt.text
                    }

                    // A pending frame URI wins over a confirmed one, which wins over the URI
                    // stored in the inputs.
                    val firstFrame = pendingStartFrameUri ?: startFrameUri
                        ?: uiState.settings.inputs.frames?.start?.uri
                    val lastFrame = pendingEndFrameUri ?: endFrameUri
                        ?: uiState.settings.inputs.frames?.end?.uri

                    viewState.update { current ->
                        val items: List<DelegateAdapterItem> = uiPayload.items
                        val header = uiPayload.header?.let { updateHeader(it) }
                        val promptCursor = uiState.settings.prompt.cursor

                        // Reshoot models show their source video separately, not among the images
                        val hideVideoImages = uiState.modelState.selectedModel?.isReshoot() == true
                        // Reshoot models show their source through videoSource, so "video_"
                        // entries are dropped from the image items.
                        val images = (uiState.settings.inputs.references?.images ?: emptyList()).filter {
                            !hideVideoImages || it.identifier?.startsWith("video_") != true
                        }
                        val imageLabels = uiState.settings.inputs.references?.imageLabels ?: emptyList()
                        val maxDurationMs = uiState.modelState.selectedModel?.videoInput?.maxDurationMs

                        val imageItems = images.mapIndexed { index, metadata ->
                            val label = imageLabels.firstOrNull {
                                it.id == metadata.identifier ||
                                    it.id == metadata.identifier?.removePrefix("video_") ||
                                    it.previewUri?.toString() == metadata.preview.toString()
                            }
                            // The fallback label is 1-based over the filtered list, so the third
                            // unlabeled image becomes "@Img3".
                            val labelText = label?.label ?: "@Img${index + 1}"
                            val identifier = metadata.identifier
                            val isVideo = identifier != null && identifier.startsWith("video_")
                            // Because && binds tighter than ||, an identifier in uploadingVideoIds
                            // counts as uploading whatever the prefix check gives. Only the
                            // "video_temp_" test depends on the null check.
                            val isUploading = identifier != null && identifier.startsWith("video_temp_") ||
                                identifier in uploadingVideoIds
                            // Trimming is offered only for a finished video reference whose model
                            // sets maxDurationMs and whose original source was recorded in
                            // videoRefSources.
                            val source = if (isVideo && !isUploading && maxDurationMs != null) {
                                identifier?.let { videoRefSources[it] }
                            } else {
                                null
                            }
                            ReferenceImageView(
                                identifier ?: metadata.preview.hashCode().toString(),
                                metadata.preview,
                                labelText,
                                isUploading,
                                isVideo,
                                canTrim = source != null,
                                originalUri = source?.originalUri,
                                maxDurationSeconds = maxDurationMs?.let { it / 1000.0 },
                                trimStartSeconds = source?.trim?.let { it.startMs / 1000.0 },
                                trimEndSeconds = source?.trim?.let { it.endMs / 1000.0 },
                            )
                        }

                        val audioItems = (uiState.settings.inputs.references?.audios ?: emptyList()).map { audio ->
                            var url: String? = audio.url
                            if (url!!.isBlank()) url = null
                            ReferenceImageView(
                                "audio_" + audio.name,
                                if (url != null) Uri.parse(url) else null,
                                "@" + audio.name,
                                audio.isUploading,
                                isAudio = true,
                            )
                        }

                        val characterItems =
                            (uiState.settings.inputs.references?.characters ?: emptyList()).map {
                                ReferenceImageView(
                                    "character_" + it.id,
                                    Uri.parse(it.imageUrl),
                                    it.name,
                                    isCharacter = true,
                                )
                            }

                        val productItems =
                            (uiState.settings.inputs.references?.products ?: emptyList()).map {
                                ReferenceImageView(
                                    "product_" + it.id,
                                    Uri.parse(it.imageUrl),
                                    it.name,
                                    isProduct = true,
                                )
                            }

                        val cameraMotion = uiState.settings.cameraMotion
                        val cameraModel = uiState.modelState.selectedModel
                        val cameraMotionId = cameraMotion?.id
                        // A motion is shown only when the model has motions and the stored id is
                        // non-blank and not NONE_ID.
                        val motionSelection = if (cameraModel?.cameraMotions?.isNotEmpty() == true &&
                            cameraMotion != null && cameraMotionId != null && !cameraMotionId.isBlank() &&
                            cameraMotionId != CameraMotions.NONE_ID
                        ) {
                            var imageUrl: String? = cameraMotion.imageUrl
                            if (imageUrl!!.isBlank()) imageUrl = null
                            CameraMotions.Selection(cameraMotion.name, imageUrl)
                        } else {
                            null
                        }
                        val cameraItems = motionSelection?.let {
                            listOf(
                                ReferenceImageView(
                                    "camera_motion",
                                    it.imageUrl?.let { url -> Uri.parse(url) },
                                    it.name,
                                    isCameraMotion = true,
                                )
                            )
                        } ?: emptyList()

                        // The final order is camera motion, products, characters, audios, images,
                        // then the add item if shown.
                        var referenceItems: List<DelegateAdapterItem> =
                            cameraItems + (productItems + (characterItems + (audioItems + imageItems)))
                        if (showAddReference) {
                            referenceItems = referenceItems +
                                listOf(AddReferenceItem(if (referenceItems.isEmpty()) addableTypes else emptyList()))
                        }

                        val frameTags = buildList {
                            if (showStartFrame && firstFrame != null) add("@startframe")
                            if (showEndFrame && lastFrame != null) add("@endframe")
                        }

                        val modelTitle = buildModelTitle(uiState.modelState)
                        val settingsItems = buildSettingsItems(null)
                        val showMediaInputs = showStartFrame || hasVideoSource
                        val promptPlaceholder = if (selectedModel != null && selectedModel.isReshoot()) {
                            stringOf(resources, R.string.video_reshoot_prompt_placeholder)
                        } else {
                            null
                        }
                        val primaryOptions = buildPrimaryOptions()
                        val secondaryOptions = buildSecondaryOptions()
                        val promptMode = settings.promptMode

                        val shotItems: List<DelegateAdapterItem> = if (multiShot != null && multiShot.enabled) {
                            val shotList = ArrayList<DelegateAdapterItem>()
                            val shotInputs = settings.inputs
                            if (settings.isMultiShot()) {
                                shots.forEachIndexed { index, shot ->
                                    val number = index + 1
                                    shotList.add(
                                        ShotItem(
                                            number,
                                            shot.id,
                                            resources.getString(R.string.multishot_shot_label, number),
                                            shot.id == settings.selectedShot()?.id
                                        )
                                    )
                                }
                            }
                            // The add-shot item is left out once the shot count reaches maxShots.
                            // Outside multi-shot mode it is always added.
                            val maxShotsReached = settings.isMultiShot() &&
                                shots.size >= QualityRules.maxShots(multiShot)
                            // A null reason enables the add-shot item. An end-frame conflict is
                            // checked before the general incompatible-inputs message, so it gets
                            // its own text.
                            val disabledReason = if (!QualityRules.hasIncompatibleInputs(
                                    shotInputs,
                                    uiState.modelState.selectedModel?.id
                                )
                            ) {
                                null
                            } else if (QualityRules.hasEndFrame(shotInputs)) {
                                stringOf(resources, R.string.multishot_disabled_end_frame)
                            } else {
                                stringOf(resources, R.string.multishot_disabled_inputs)
                            }
                            if (!maxShotsReached) {
                                shotList.add(AddShotItem(disabledReason == null, disabledReason))
                            }
                            shotList
                        } else {
                            emptyList()
                        }

                        // Auto mode shows no editor, and single-shot mode gets an empty editor
                        // with a blank shot id.
                        val shotEditor = if (autoModeActive) {
                            null
                        } else if (!settings.isMultiShot()) {
                            ShotEditor(null, "", null, null, false)
                        } else {
                            val shot = settings.selectedShot()
                            if (shot == null) {
                                null
                            } else {
                                val supportsDuration = QualityRules.supportsShotDuration(selectedModel?.multiShot)
                                val shotModelId = selectedModel?.id
                                val motionKeys = selectedModel?.cameraMotions?.map { it.key } ?: emptyList()
                                val supportsMotion = QualityRules.supportsShotCameraMotion(shotModelId, motionKeys)
                                // An explicit duration renders as seconds, e.g. 5 gives "5s".
                                // Without one, the auto label is used if the model supports auto
                                // duration; otherwise there is no label.
                                val durationLabel = if (supportsDuration) {
                                    val duration = shot.durationSeconds
                                    if (duration != null) {
                                        "${duration}s"
                                    } else if (supportsAutoDuration()) {
                                        stringOf(resources, R.string.multishot_duration_auto)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val motionLabel = if (supportsMotion) {
                                    shot.cameraMotion?.name ?: stringOf(resources, R.string.camera_motions_title)
                                } else {
                                    null
                                }
                                val media = shot.media
                                // A local URI is preferred over a remote URL, and a blank URL
                                // gives no preview.
                                val preview = media?.uri ?: media?.url?.let { url ->
                                    if (url.isBlank()) null else Uri.parse(url)
                                }
                                ShotEditor(preview, shot.id, durationLabel, motionLabel, false)
                            }
                        }

                        val promptHint = if (settings.isMultiShot()) {
                            val shotIndex = shots.indexOfFirst { it.id == settings.selectedShot()?.id }
                            // indexOfFirst gives -1 when no shot matches the selected id, so the
                            // hint then reads shot 0 (-1 + 1).
                            resources.getString(R.string.multishot_shot_placeholder, shotIndex + 1)
                        } else {
                            null
                        }

                        val limitModelId = selectedModel?.id
                        val modelLimit = selectedModel?.maxPromptLength
                        // In multi-shot mode, short-prompt models are capped at 512 first.
                        // Otherwise one id gets 4500 in both modes, and every other model uses its
                        // own limit when positive. A limit of 0 or null falls back to 2500.
                        val maxPromptLength = if (settings.isMultiShot()) {
                            when {
                                limitModelId in QualityRules.shortPromptModels -> 512
                                limitModelId == "wan-2-7" -> 4500
                                else -> modelLimit?.takeIf { it > 0 } ?: 2500
                            }
                        } else {
                            when (limitModelId) {
                                "wan-2-7" -> 4500
                                else -> modelLimit?.takeIf { it > 0 } ?: 2500
                            }
                        }

                        current.copy(
                            items = items,
                            header = header,
                            promptText = promptText,
                            promptCursor = promptCursor,
                            references = referenceItems,
                            startFrameUri = firstFrame,
                            endFrameUri = lastFrame,
                            frameTags = frameTags,
                            modelTitle = modelTitle,
                            settingsItems = settingsItems,
                            showMediaInputs = showMediaInputs,
                            showStartFrame = showStartFrame,
                            showEndFrame = showEndFrame,
                            videoSource = videoSource,
                            promptPlaceholder = promptPlaceholder,
                            showImageReference = showImageReference,
                            showVideoReference = showVideoReference,
                            showAudioReference = showAudioReference,
                            showCharacterReference = showCharacterReference,
                            showProductReference = showProductReference,
                            showCameraMotion = showCameraMotion,
                            primaryOptions = primaryOptions,
                            secondaryOptions = secondaryOptions,
                            resolutionLocked = resolutionLocked,
                            shots = shotItems,
                            multiShotEnabled = multiShotEnabled,
                            showPromptModeSelector = showPromptModeSelector,
                            promptMode = promptMode,
                            shotEditor = shotEditor,
                            promptHint = promptHint,
                            maxPromptLength = maxPromptLength,
                        )
                    }
                }

                is Outcome.Failure -> {
                    // On failure the error is reported and loading is cleared. viewState keeps its
                    // previous content.
                    handleError(prepareResult.error, null)
                    setLoading(false)
                }
            }
        }
    }

}
