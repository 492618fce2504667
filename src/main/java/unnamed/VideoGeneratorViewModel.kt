package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedHashSet
import kotlinx.coroutines.Job
import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme
import androidx.lifecycle.ViewModel
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.os.Bundle
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Settings live in the mutable generatorState, and the UI observes _uiState. Every user action
 * enters through onEvent, and longer work runs as task objects on viewModelScope.
 */
class VideoGeneratorViewModel(
    // The 41 parameters ViewModelFactory7 passes, in its order. Each is named after the body's
    // name for the dependency it stands for; the rest of the body's dependencies come from these.
    val context: Context,
    val host: androidx.fragment.app.e,
    val aiModelRepository: GetVideoAiModelsUseCase,
    val sessionStore: ViewBindings,
    val eventBus2: VideoGeneratorStateMapper,
    val creditsProvider: PremiumStatusChecker,
    val fileCache: FileCache,
    val getQueueType: QueueTypeRepository,
    val analyticsTracker: AnalyticsTracking,
    val getWallet: AssetRepository,
    val projectListFetcher: ProjectListFetcher,
    val remoteConfig: RemoteConfig,
    val billingClient: BillingClient2,
    val resourceProvider: ResourceProvider,
    val resourceProvider2: ResourceProvider2,
    val imageRepository: ImageLoader2,
    val licenseChecker: LicenseChecker,
    val imageLoader: ImageLoaderService,
    val subscriptionRepository: SubscriptionRepository,
    val profileRepository: ReferenceChecker,
    val cacheManager: CacheManager,
    val generationAnalyticsTracker: AnalyticsTracker,
    val contextDependencies: ContextDependencies,
    val configProvider: AppContextHolder2,
    val chatResponseProcessor: ChatResponseProcessor,
    val chatRepository: FeatureFlags,
    val downloadRegistry: DownloadRegistry,
    val requestMapper: GenerationRequestMapper,
    val validator: VideoStateValidator,
    val reachability: ValueHolder2,
    val appLinkHandler: AppLinkHandler,
    val chatMapper: ChatResponseMapper,
    val sharingStarted: kotlinx.coroutines.flow.SharingStarted,
    val imageReferenceResolver: UriResolver,
    val videoDownloader: TtvFrameDownloader,
    val toastPresenter: ToastPresenter,
    val audioProbe: BannedFromUnlimitedChecker,
    val checkQueue: GatedCheck,
    val secondaryLicenseChecker: LicenseChecker,
    val promptAvailabilityMapper: ConditionEvaluator,
    val paywallConfigReader: PaywallConfigHelper
) : BaseViewModel() {

    // Dependencies the body names that the factory does not pass, taken from the 41 above.
    private val resources: ResourceProvider get() = resourceProvider
    private val stringProvider: ResourceProvider get() = resourceProvider

    companion object {
        fun isSameSource(
            av: Author,
            uriStr: String,
            entry: ImageMetadata?
        ): Boolean {
            val originUri =entry?.sourceUri?.toString()
            val previewStr = entry?.preview?.toString()
            val id = av.identifier
            // The identifier matches the raw URI string, the string with a "video_" prefix
            // removed, or the entry's source URI. Failing those, the author's uri is compared with
            // the entry's preview. A null entry leaves only the first two checks.
            if (id == uriStr || id ==uriStr.removePrefix("video_") || (originUri != null && id == originUri)) return true
            if (previewStr != null && av.uri?.toString() == previewStr) return true
            return false
        }

        // Тег для упоминания референса в промпте: видео или изображение
        fun referenceTag(author: Author): String {
            // Any media type other than VIDEO, including an unrecognised one, gets the image tag.
            if (MediaType.fromValue(author.mediaType) == MediaType.VIDEO) {
                return "@vid"
            }
            return "@Img"
        }

        // Возвращает false только для схем http и https
        fun isNotWebUri(
            e: Uri
        ): Boolean {
            // The scheme comparison is exact. Only lowercase "http" and "https" give false; a null
            // scheme or any other value gives true.
            val scheme = e.scheme
            val isNotWebUri = when (scheme) {
                "http", "https" -> false
                "file", "content" -> true
                null -> true
                else -> true
            }

            return isNotWebUri
        }

        // Размер в мегабайтах: целое число от 10 МБ, иначе один знак после запятой
        fun formatSizeMb(bytes: Long): String {
            // Divides by 1048576 (2^20), so 1.5 means 1,572,864 bytes. At 10 and above, toInt
            // truncates, so 10.9 gives "10". String.format uses the default locale, so the decimal
            // separator may be a comma.
            val mb = bytes / 1048576.0
            if (mb >= 10.0) {
                return mb.toInt().toString()
            }
            return String.format("%.1f", mb)
        }

        fun needsUpgrade(viewModel: VideoGeneratorViewModel): Boolean {
            val config = viewModel.state.config
            // A null model or features counts as not premium-only, so no upgrade is needed.
            val premiumOnly = config.model?.features?.premiumOnly == true
            val hasAccess = config.hasAccess()
            return premiumOnly && !hasAccess
        }

        /**
         * Arguments are positional, so their order must match the LoraModel constructor.
         */
        fun toLoraModel(view: LoraView): LoraModel {
            return LoraModel(
                view.id,
                view.name,
                view.previewUrl,
                view.isDefault,
                view.type,
                view.isPublic,
                view.isCustom,
                view.strength,
                view.isSelected,
                view.tags,
                view.isEnabled,
                view.isAvailable()
            )
        }

        /**
         * Arguments are positional, so their order must match the LoraView constructor.
         */
        fun toLoraView(model: LoraModel): LoraView {
            return LoraView(
                model.id,
                model.name,
                model.previewUrl,
                model.isDefault,
                model.type,
                model.isPublic,
                model.isCustom,
                model.strength,
                model.isSelected,
                model.tags,
                model.isEnabled,
                model.isAvailable()
            )
        }
    }

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    // These flags sit outside UiState, so changing them never emits to collectors.
    private var isBusy = false

    var audioOk = false

    var isDirty: Boolean = false

    var prompt: String? = null

    var referenceImages: List<ModelVariant2>? = null

    var pendingState: CreationDetails? = null

    var durationSeconds: Int? = null

    var creditsChecked: Boolean = false

    // UiState keeps its own startFrameUri and endFrameUri. Assigning these fields does not update
    // it, so the screen sees a change only when a new UiState copy is emitted too.
    var startFrameUri: Uri? = null

    var endFrameUri: Uri? = null

    var firstPreviewUri: Uri? = null

    var endFrameCache: Uri? = null

    var autoModeActive: Boolean = false

    var ensureModelsJob: Job? = null

    var cancelJob: Job? = null

    var constraintsJob: Job? = null

    var counter: Int = 0

    var optionsState: StyleState? = null

    var buttonStatusJob: Job? = null

    var currentPrompt: MediaItem2? = null

    private var isCancelable = false

    var endFrameDraft: StyleState? = null

    var draftState: CreationDetails? = null

    var analyticsTracker2: TrackingSession? = null

    val configDefaults = messageBus.state

    val uiStateFlow = MutableStateFlow(UiState())

    val imageMetadataMapper: StateFlow<UiState> = uiStateFlow.asStateFlow()

    var availableModels: List<ReferenceItem> = emptyList()

    /**
     * Must be assigned before any method here reads it, or access throws.
     */
    lateinit var state: CreationDetails

    var aiModels: List<ImageMetadata> = emptyList()

    var aiModelReferences: List<Author> = emptyList()

    var aiModelOptions: List<ReferenceEntry> = emptyList()

    // Linked collections keep insertion order for iteration.
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()

    val selectedIds = LinkedHashSet<String>()

    var lastTrimMode: TrimMode = TrimMode.GLOBAL

    val modeUris = LinkedHashMap<ContentMode, Uri>()

    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()

    val activeUploadKeys = LinkedHashSet<String>()

    fun getSourceUris(): List<Uri> {
        // Local overrides win over the state's keyframes. The result has 0 to 2 items, with start
        // before end.
        val s = startFrameUri ?: state.clip.promptView.keyframes?.start?.uri
        val e = endFrameUri ?: state.clip.promptView.keyframes?.end?.uri
        return listOfNotNull(s, e)
    }

    fun getPriceCredits() : Int{
        // A missing model or "product" option prices the base at 0. Videos and images are counted
        // together against it.
        val base = state.chat.model?.option("product")?.price ?: 0
        val uploadedList = this.getImageCount()
        return limitByAdvancedReferences(base, getVideoCount() + uploadedList)
    }

    fun setSubmitting(f: Boolean) {
        // Both the generation state and the UI flow get the same flag.
        transformState(SubmittingStateUpdate(this, f) )
        uiStateFlow.update { it.copy(isSubmitting = f) }
    }

    fun setPrompt(s: String) {
        state = state.copy(clip = state.clip.copy(promptView = state.clip.promptView.copy(prompt = s)))
        syncTrackSelection()

        val inputs = state.clip.promptView.keyframes
        // Cached end-frame URIs are dropped whenever the state holds no end keyframe URI.
        if (inputs?.end?.uri == null) {
            endFrameUri = null
            endFrameCache = null
        }

        ensureAiModelsConfiguration()
    }

    fun getSelectedStyles(): List<String> {
        val currentModelId = state.chat.model
        val allVariantOptions = referenceImages?.flatMap { it.variants ?: emptyList() }
        // Looks up the current model's id among all variants of referenceImages to take its aspect
        // ratio. Without a match, the model is used unchanged.
        val currentModel = allVariantOptions?.firstOrNull {
            it.id == currentModelId?.id
        }
        val aspectRatio = currentModel?.aspectRatio
        val updatedModel = if (currentModel != null && currentModelId != null) {
            currentModelId.copy(aspectRatio = aspectRatio)
        } else currentModelId
        val modelForBuilder = updatedModel ?: currentModelId


        val result = configHolder.buildParamList(modelForBuilder, state)


        return result
    }

    /**
     * Обновляет элемент с указанным id через переданную функцию.
     */
    fun updateWith(targetId: String, updater: Function1<ReferenceItemData, ReferenceItemData>) {
        transformState(ReferenceUpdate(targetId, updater, 16))

    }

    // Items are appended in display order; callers get a new list on each call.
    fun buildOptionItems(priceText: String?): ArrayList<ResumeOption> {
        val result = ArrayList<ResumeOption>()
        val current = uiStateFlow.value

        // 1. Общие опции
        if (current.isUnlimitedAvailable) {
            val toggleRes = if (current.isUnlimitedSubscription) R.string.on else R.string.off
            result.add(ResumeOption(title = resources.getString(toggleRes), iconRes = R.drawable.ic_infinite, colorRes = R.color.mc_text_foreground_3))
        }

        val modelEntry = state.chat.model
        val hasUnlimited = modelEntry != null && modelEntry.isUnlimited()
        val dimension = state.clip.aspectRatioView.name
        // The aspect ratio is hidden when the model is unlimited, as is the resolution item below.
        if (dimension.isNotEmpty() && !hasUnlimited) {
            result.add(ResumeOption(title = dimension, iconRes = state.clip.aspectRatioView.icon))
        }

        // 2. Опции видео / удлинения
        val durationSec = if (state.isDraft) resources.getString(R.string.video_draft_cta) else state.clip.prompt
        if (durationSec.isNotEmpty()) {
            result.add(ResumeOption(title = durationSec))
        }

        // 3. Разрешение или длительность
        val resolutionText = run {
            val currentRes = state.clip.resolution
            val ptCount = state.clip.seconds

            val resText = if (currentRes != null && state.config.isVideo) {
                resources.getString(currentRes.toLabelRes())
            } else null

            // The resolution label is used only for a video config. Otherwise the duration is
            // shown with a " suffix, e.g. 5 gives 5". A duration of 0 or less adds nothing.
            resText ?: if (ptCount > 0) "${ptCount}\"" else null
        }
        if (!resolutionText.isNullOrEmpty() && !hasUnlimited) {
            result.add(ResumeOption(title = resolutionText))
        }

        // 4. Папка
        val styleTags = state.filter
        if (styleTags != null) {
            result.add(ResumeOption(title = styleTags.name, iconRes = R.drawable.ic_folders))
        }

        // 5. Кнопка звука (Audio)
        val showSound = modelEntry?.audio?.supported == true
        if (state.config.isVideo || showSound) {
            val soundIcon = if (state.enabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off
            // This item is icon-only; its text is empty.
            result.add(ResumeOption(title = "", iconRes = soundIcon))
        }

        // 6. Кредиты
        val creditsInput = priceText ?: uiStateFlow.value.creditsText
        if (!creditsInput.isNullOrEmpty()) {
            var displayText = creditsInput

            // Only whole-integer text is wrapped in credits_format: "12" becomes the formatted
            // string, while "12.5" or other text is shown as given.
            val numericPart = creditsInput.toIntOrNull()
            if (numericPart != null) {
                displayText = resources.getString(R.string.credits_format, numericPart)
            }
            result.add(ResumeOption(title = displayText, iconRes = R.drawable.ic_coins))
        }

        return result
    }

    fun applyProjectSettings(
        config: VideoGenerationState
    ) {
        // These URIs are read before buildState replaces state, because the rebuilt keyframes may
        // no longer carry them.
        var f = this.startFrameUri ?: state.clip.promptView.keyframes?.start?.uri
        val lastImageUri = this.endFrameUri ?: state.clip.promptView.keyframes?.end?.uri

        if (state.clip.references.references?.allowed == true) {
            refreshAiModelLists()
        }

        // Сборка обновленного состояния ядра ввода на основе настроек
        val srcBookRefs = referenceImages
        state = eventBus2.buildState(state, srcBookRefs, config)
        val cir = state.clip.references
        var mediaAspects = cir.keyframes
        var imageInfo = cir.references
        if (mediaAspects != null) {
            val startVideo = mediaAspects.start
            val finalVideoInfo = MediaType.IMAGE

            val mergedStartVideo = if (startVideo != null) {
                // The previous URI survives only when the new model allows the frame; otherwise the
                // start frame's uri is cleared. Both frames are forced to the image type.
                val directUri = if (startVideo.allowed == true) {
                    f
                } else null
                startVideo.copy(type = finalVideoInfo.value, uri = directUri)
            } else {
                null
            }
            val finalStartVideo = mergedStartVideo
            val mergedLastImage = mediaAspects.end?.let { last ->
                val directUri = if (last.allowed == true) lastImageUri else null
                last.copy(type = finalVideoInfo.value, uri = directUri)
            }
            mediaAspects = Keyframes(
                start = finalStartVideo,
                end = mergedLastImage
            )
        }
        // References are trimmed only when they are enabled; referenceEntries are copied in full.
        if (imageInfo != null && imageInfo.allowed == true) {
            // Проверяем, есть ли среди референсов загруженное видео
            val allModels = this.aiModels

            // Правило: если в списке есть хотя бы одно видео, берем лимит для видео,
            // в противном случае используем обычный лимит
            val hasVideoInList = allModels.any { model ->
                val id = model.identifier

                // Ids starting with "video_" count as videos, except those starting with
                // "video_temp_".
                id?.startsWith("video_") == true && !id.startsWith("video_temp_")
            }
            // The video limit applies only when a video is present and limitWithVideo is above zero.
            // Otherwise limit applies, and a null limit becomes 0, so take(0) empties images
            // and authors. For example, limitWithVideo 2, limit 4 and one video keeps 2 entries.
            // A negative limit makes take throw.
            val direct = imageInfo.limitWithVideo ?: 0
            val eventModelId = if (hasVideoInList && direct > 0) {
                direct
            } else {
                imageInfo.limit ?: 0
            }
            imageInfo = imageInfo.copy(
                images = aiModels.take(eventModelId),
                authors = aiModelReferences.take(eventModelId),
                referenceEntries = aiModelOptions
            )
        }

        // Media is always rebuilt from the merged keyframes and references; null keyframes stay
        // null.
        state = state.copy(clip = state.clip.copy(references = GeneratorReferences(mediaAspects, imageInfo)))

        // A model that supports multi-shot gets a multi-shot update and refreshed shot prompts.
        // Otherwise the shots are collapsed into a single prompt.
        if (state.clip.isMultishot) {
            val currentShotModel = state.chat.model
            val shotRules = currentShotModel?.multiShot

            if (currentShotModel != null && shotRules?.supported == true) {
                transformState(MultiShotUpdate(currentShotModel, this, 17))
                refreshShotPrompts()
            } else {
                state = state.copy(clip = ShotRequestRules.buildPromptFromShots(state.clip))
            }

            resetState()
            updatePromptText()
        }

        checkPromptModeConstraints()
        syncTrackSelection()
        syncAspectRatio()
    }

    fun getLoraList(): ArrayList<LoraView> {
        return state.clip.media.references?.loras.orEmpty().map { lora ->
            toLoraView(lora)
        } as ArrayList<LoraView>
    }

    fun getSelectedLoras(): ArrayList<LoraView> {
        return state.clip.media.references?.selectedLoras.orEmpty().map { lora ->
            toLoraView(lora)
        }  as ArrayList<LoraView>
    }

    fun setCount(i: Int) {
        state = state.copy(clip = state.clip.copy(seconds = i))
        syncTrackSelection()
        prepareVideoOptions()
    }

    fun saveImageMetadata(
        i: ImageMetadata,
        force: Boolean = false,
        d: VideoRefSource? = null,
        file: File? = null,
        show: Function0<Unit> = EmptyCallback(16)
    ) {
        // Returns at once; the upload runs in viewModelScope and is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {

            uploadVideoReferenceCoroutine(force, i, file, d, show)
        }
    }

    // Only this class writes the state. Change it by emitting a copy of UiState, because mutating
    // lists inside the snapshot would not notify collectors.
    val _uiState = MutableStateFlow(UiState())

    private var secondPreviewUri: Uri? = null

    var activeSourceCount: Int = 0

    fun startObserving() {
        viewModelScope.launch {
            _uiState.collect { }
        }
    }

    suspend fun processImages(savedState: CreationDetails): ApiResult<CreationDetails> {
        // Frames picked in this session take precedence over those in the saved state.
        var startSource = startFrameUri ?: savedState.clip.references.keyframes?.start?.uri
        var endSource = endFrameUri ?: savedState.clip.references.keyframes?.end?.uri

        val needsStart = startSource != null && isNotWebUri(startSource)
        val needsEnd = endSource != null && isNotWebUri(endSource)

        // Both frames are absent or already web URIs, so nothing is uploaded and the saved state
        // comes back unchanged.
        if (!needsStart && !needsEnd) return ApiResult.LoadResultSuccess(savedState)

        val imageModel = savedState.chat.model
        val isPng = imageModel?.imageSpec
        // Cropping is on unless the model explicitly sets skipsCrop, including when flags are
        // null.
        val fitCrop = !(imageModel?.flags?.skipsCrop == true)

        // Update UI: Start Uploading
        activeSourceCount++
        updateButtonStatus()

        val res = try {
            val startStr = if (needsStart) startSource?.let {
                priceEstimationService.toVideoSetting(it, isPng, savedState.clip.settings.aspectRatio, fitCrop)
                    ?.let { bitmap -> encodeBitmap(bitmap) }
            } else null

            val endStr = if (needsEnd) endSource?.let {
                priceEstimationService.toVideoSetting(it, isPng, savedState.clip.settings.aspectRatio, fitCrop)
                    ?.let { bitmap -> encodeBitmap(bitmap) }
            } else null

            imageUploader.submit(startStr, endStr, null)
        } finally {
            // Runs even if encoding or submit throws, so activeSourceCount always falls back after
            // the increment above.
            decrementPendingRequests()
        }

        return when (res) {
            is ApiResult.LoadResultSuccess -> {
                val urls = res.value
                // An uploaded URL wins. A frame that needed upload but got no URL back becomes
                // null and is dropped, while a web URI that never needed upload is kept as is.
                val finalStart = (urls.startFrameUrl ?: if (needsStart) null else startSource)
                val finalEnd = (urls.endFrameUrl ?: if (needsEnd) null else endSource)

                val currentImageState = savedState.clip.media.frames

                val updatedImageState = ImageState(
                    start = finalStart?.let {
                        ImageResource(MediaType.IMAGE.value, it, currentImageState?.start?.isEdited, currentImageState?.start?.isCropped)
                    },
                    end = finalEnd?.let {
                        ImageResource(MediaType.IMAGE.value, it, currentImageState?.end?.isEdited, currentImageState?.end?.isCropped)
                    }
                )

                val finalState = savedState.copy(
                    clip = savedState.clip.copy(
                        media = savedState.clip.media.copy(frames = updatedImageState)
                    )
                )

                // Cached URIs are only overwritten, never cleared, so a dropped frame leaves the
                // previous value in place.
                if (finalStart != null) startFrameUri = finalStart
                if (finalEnd != null) endFrameUri = finalEnd

                ApiResult.LoadResultSuccess(finalState)
            }
            is ApiResult.Failure -> ApiResult.Failure(res.error)
        }
    }

    fun computeSelectableIndices(): List<Int> {
        val currentPart = state.clip
        val parts = currentPart.parts
        val targetPart = currentPart.selectedPart()?.id
        val imgModel = state.chat.model
        val limits = imgModel?.limits
        val durationOpts = imgModel?.durations ?: emptyList()
        val isEditable = isEditable()

        val duration = limits?.duration
        val minValue = duration?.min
        if (limits == null || duration == null || minValue == null) {
            return emptyList()
        }

        val min = minValue.toInt()
        // Without a max, a part's duration is fixed at min.
        val max = duration.max?.toInt() ?: min

        val finalMax = if (isEditable) {
            DurationRules.maxParts(limits) * max
        } else {
            // Outside editable mode the ceiling is the first listed duration, or max when none is
            // listed.
            durationOpts.firstOrNull() ?: max
        }

        val selectedPart = parts.firstOrNull { it.id == targetPart }
        val currentTotal = DurationRules.sumDurations(parts)
        val thisPartCurrent = selectedPart?.duration ?: 0

        // Room left for the selected part once the other parts are counted, capped at one part's
        // max. Example: maxParts 3 and max 10 give finalMax 30; parts totalling 25 with this part
        // at 5 give 30 - 20 = 10.
        val spaceRemaining = (finalMax - (currentTotal - thisPartCurrent)).coerceAtMost(max)

        val validRange = (min..spaceRemaining).toList()
        // If the other parts already fill finalMax, min..spaceRemaining is empty, and min is still
        // offered as the only choice.
        val baseList = if (validRange.isEmpty()) listOf(min) else validRange

        return if (isEditable) {
            // The extra -1 entry is added only in editable mode.
            baseList + (-1)
        } else {
            baseList
        }
    }

    fun computeAvailableSlots(): Int {
        val media = state.clip.references.references

        val hasVideoTemp = (media?.images ?: emptyList()).any {
            it.identifier?.startsWith("video_") == true &&
                    it.identifier?.startsWith("video_temp_") != true
        }

        var max = media?.limitWithVideo ?: 0
        // limitWithVideo applies only when a non-temp "video_" image exists and the limit is
        // positive. Otherwise it falls back to limit, or 0.
        if (!hasVideoTemp || max <= 0) {
            max = media?.limit ?: 0
        }

        val firstFrame = getFrameSourceCount()
        val references = getStreamCount()

        return limitByAdvancedReferences(max, (firstFrame + references))
    }

    fun getReferenceSourceCount(): Int {
        // Defaults to 1 when the model gives no reference config.
        return state.chat.model?.referenceConfig?.sourceCount ?: 1
    }

    fun applyChatResponse(response: ErrorInfo?) {
        setSubmitting(false)
        _uiState.update {
            it.copy(simulationMessage = chatMapper.mapError(response))
        }
        refreshUi()
    }

    fun hasUnsavedChanges(): Boolean {
        val current = state
        // An upload still in flight or any selected id counts as unsaved.
        if (activeSourceCount > 0 || selectedIds.isNotEmpty()) {
            return true
        }
        val image = current.clip.media.attachments ?: return false
        val hasTempFrames = image.images?.any { it.identifier?.startsWith("video_temp_") == true } ?: false
        val hasEmptyPrompt = image.mediaItems?.any { it.type == MediaType.VIDEO.value && it.url.isNullOrEmpty() } ?: false
        val hasMaterialInScene = image.uploads?.any { it.isUploading } ?: false
        val hasPendingAssets = hasTempFrames || hasEmptyPrompt

        return hasPendingAssets || hasMaterialInScene
    }

    fun getImageCount(): Int {
        val media = state.clip.references.references
        val images = media?.images
        return (images ?: emptyList()).size
    }

    fun replaceMention(index: Int, name: String) {
        val currentPrompt = getPrompt()
        val length = currentPrompt.length
        // Clamped to 0..length-1, which is 0..0 for an empty prompt. The '@' search only looks
        // forward from here.
        val safeIndex = index.coerceIn(0, (if (length < 1) 1 else length) - 1)

        val atSymbolIdx = currentPrompt.indexOf('@', startIndex = safeIndex)
        val fullText: String
        val prefixLength: Int
        if (atSymbolIdx != -1) {
            val prefix = currentPrompt.substring(0, atSymbolIdx)
            var endOfMention = atSymbolIdx + 1
            // The mention runs from '@' to the first whitespace or the end of the text.
            while (endOfMention < currentPrompt.length) {
                val char = currentPrompt[endOfMention]
                if (char.isWhitespace() || char == '\n') break
                endOfMention++
            }
            val suffix = if (endOfMention < currentPrompt.length) currentPrompt.substring(endOfMention) else ""
            fullText = "$prefix$name $suffix"
            prefixLength = prefix.length
        } else {
            // Here the end of the prompt is a valid insertion point.
            val insertIdx = index.coerceIn(0, currentPrompt.length)
            val prefix = currentPrompt.substring(0, insertIdx)
            val suffix = currentPrompt.substring(insertIdx)
            fullText = "$prefix$name $suffix"
            prefixLength = insertIdx
        }

        // Puts the cursor just after the name and its trailing space. With prefix "Hi " and name
        // "Bob" that is 3 + 3 + 1 = 7.
        val finalCursorPosition = name.length + prefixLength + 1

        setCharacterSelection(finalCursorPosition, fullText, false)
    }

    fun isEditable(): Boolean {
        return state.request.isEditable()
    }

    fun isAutoMode(): Boolean {
        if (!isEditable()) return false

        val autoValues = setOf("auto", "auto-mode")
        val modelId = state.chat.model?.variantId?.takeIf { it.isNotBlank() } ?: state.chat.model?.id

        // A missing or blank model id is treated as auto mode.
        return modelId == null ||
                modelId.isBlank() ||
                modelId in autoValues ||
                state.clip.model in autoValues ||
                state.clip.presetName in autoValues
    }

    fun isAudioSupported(): Boolean {
        return state.chat.model?.limits?.supportsAudio == true
    }

    var isUnlimited: Boolean = false

    var isBannedFromUnlimited: Boolean = false

    var variants: List<ModelVariant2> = emptyList()

    /**
     * Must be assigned before refreshState, which reads it and would throw otherwise.
     */
    lateinit var config: GeneratorConfig

    // Reloads the unlimited and banned flags, then updates the audio and turbo fields of the UI state.
    suspend fun refreshState() {
        isUnlimited = creditsProvider()
        isBannedFromUnlimited = audioProbe.isBannedFromUnlimited()
        // updateFlag runs only while unlimited; otherwise turbo is forced off without calling it.
        val adaptOptimized = if (!isUnlimited) false else chatRepository.updateFlag(true)
        // A null variant or audio entry leaves audio disabled.
        uiStateFlow.update { currentState ->
            currentState.copy(
                enableAudio = !isBannedFromUnlimited && config.model.variant?.audio?.supported == true,
                turboVariant = adaptOptimized
            )
        }
    }

    var isEditMode = false

    var dialogShown = false

    var lastPromptText: String? = null

    var modelGroups: List<ModelGroup>? = null

    var restoredState: GeneratorState? = null

    var pendingShotIndex: Int? = null

    var isGenerating = false

    var croppedStartFrameUri: Uri? = null

    var croppedEndFrameUri: Uri? = null

    var isReferencePickerOpen = false

    var uploadJob: Job? = null

    var startFrameJob: Job? = null

    var endFrameJob: Job? = null

    var pendingUploadCount = 0

    var costJob: Job? = null

    var templateJob: Job? = null

    var pendingDraft: DraftSnapshot? = null

    var isTrimming = false

    var refreshJob: Job? = null

    var savedGeneratorState: GeneratorState? = null

    var lastPromptTemplate: PromptTemplate? = null

    val uiState = MutableStateFlow(UiState())

    var templates: List<VideoTemplate>? = null

    lateinit var generatorState: GeneratorState

    var referenceTags: List<ReferenceTag>? = null

    val uploadingIds = LinkedHashSet<String>()

    /**
     * One resolution per scope, written when the user changes resolution in that scope.
     */
    val resolutionByScope = LinkedHashMap<ResolutionScope, Resolution>()

    val processedIds = LinkedHashSet<String>()

    fun handleEvent(event: EditorAction) {
        when (event) {

            is EditorAction.UiReady -> {
                val bundle = event.bundle
                // StartObservingTask is launched once per ViewModel, however many times UiReady
                // arrives. UpdateTrimModeTask and UpdatePromptTextTask below run on every UiReady.
                if (!dialogShown) {
                    dialogShown = true
                    viewModelScope.launch(block = StartObservingTask(this, null))
                }
                // A non-null refreshJob means SyncTrackSelectionTask was already started, so
                // repeated UiReady events never launch a second copy.
                if (refreshJob == null) {
                    refreshJob = viewModelScope.launch(block = SyncTrackSelectionTask(this, null))
                }
                viewModelScope.launch(block = UpdateTrimModeTask(this, null))
                viewModelScope.launch(block = UpdatePromptTextTask(this, bundle, null))
            }

            is EditorAction.OnModelSelected -> {
                val groups = modelGroups ?: emptyList()
                val currentId = generatorState.model.selectedVariant?.id
                val model = event.model
                val newId = model.selectedVariant?.id
                // The model counts as already selected only when both variant ids are non-null and
                // equal and the option is found and selected in modelGroups. In that case the
                // handler returns before applyModel, the cost update and the save.
                val alreadySelected = if (currentId != null && currentId == newId) {
                    val option = findModelOption(currentId, groups)
                    if (option != null) isOptionSelected(groups, option) else false
                } else {
                    false
                }
                if (alreadySelected) {
                    return
                }
                applyModel(model)
                val state = generatorState
                // This is read after applyModel, so these are the limits of the newly chosen
                // variant, not the previous one.
                val videoLimits = state.model.selectedVariant?.videoReferenceLimits
                val references = state.settings.media.references
                if (references != null) {
                    val images = references.images ?: emptyList()
                    // Only persisted video references (not temporary uploads) are affected by a model change.
                    val hasVideoReference = images.any { metadata ->
                        val identifier = metadata.identifier
                        identifier != null && identifier.startsWith("video_") &&
                            !identifier.startsWith("video_temp_")
                    }
                    if (hasVideoReference) {
                        // This defaults to false. When there is no variant, its option is missing
                        // from modelGroups, or acceptsVideo is null, the video references are
                        // cleared as unsupported.
                        var supportsVideo = false
                        val variant = generatorState.model.selectedVariant
                        if (variant != null) {
                            val acceptsVideo = modelGroups
                                ?.flatMap { it.options ?: emptyList() }
                                ?.firstOrNull { it.id == variant.id }
                                ?.references
                                ?.acceptsVideo
                            if (acceptsVideo != null) {
                                supportsVideo = acceptsVideo
                            }
                        }
                        if (!supportsVideo) {
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(message = resourceProvider.getString(R.string.video_reference_not_supported))
                            }
                        } else if (videoLimits != null) {
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(
                                    message = resourceProvider.getString(R.string.video_reference_removed_model_change)
                                )
                            }
                        }
                    }
                }
                viewModelScope.launch(block = SaveModelSelectionTask(this, null))
                recalculateCost()
                updateUiState()
                // Any in-flight start-frame processing is cancelled before it is redone for the
                // new model. It is restarted only while the state still holds a start frame, and
                // the cropped uri is preferred over the original.
                startFrameJob?.cancel(null)
                val frameUri = generatorState.settings.media.startFrame?.image?.uri
                if (frameUri != null) {
                    val sourceUri = croppedStartFrameUri ?: startFrameUri
                    if (sourceUri != null) {
                        startFrameJob = viewModelScope.launch(block = ProcessStartFrameTask(null, this, sourceUri))
                    }
                }
            }

            is EditorAction.OnRefresh -> updateUiState()

            is EditorAction.OnAddShot -> addShot()

            is EditorAction.OnResolutionChanged -> {
                val resolution = event.resolution
                // Resolution changes only when allowed and actually different. It is remembered
                // per scope, so auto mode and global keep separate values.
                if (canChangeResolution() && generatorState.settings.resolution != resolution) {
                    setResolution(resolution)
                    val scope = if (isAutoMode()) ResolutionScope.AUTO_MODE else ResolutionScope.GLOBAL
                    resolutionByScope[scope] = resolution
                    viewModelScope.launch(block = SaveResolutionTask(this, scope, resolution, null))
                    refreshDurationOptions()
                    saveDraft()
                    recalculateCost()
                    updateUiState()
                }
            }

            is EditorAction.OnTemplatesClicked ->
                viewModelScope.launch(block = LoadTemplatesTask(this, null))

            is EditorAction.OnPromptModeSelected -> {
                setPromptMode(event.mode)
                updateUiState()
            }

            is EditorAction.OnMotionSelected -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(motion = event.motion))
                updateUiState()
            }

            is EditorAction.OnStyleChanged -> {
                setStyle(event.style)
                updateUiState()
            }

            is EditorAction.UpdatePrompt -> {
                val prompt = event.prompt
                setPrompt(prompt)
                saveDraft()
                // Clearing the prompt to empty also drops an active prompt template. A non-empty
                // edit keeps it.
                if (prompt.isEmpty() && _uiState.value.promptTemplate != null) {
                    clearPromptTemplate()
                }
            }

            is EditorAction.OnDownloadVideo -> videoDownloader.download(event.file, viewModelScope)

            // The dialog and its action are cleared together, so no action outlives its dialog.
            EditorAction.OnDialogDismissed ->
                _uiState.update { it.copy(dialog = null, dialogAction = null) }

            is EditorAction.OnStartFramePicked ->
                viewModelScope.launch(block = SetStartFrameTask(null, this, event.frameUri))

            is EditorAction.OnEndFramePicked ->
                viewModelScope.launch(block = SetEndFrameTask(null, this, event.frameUri))

            is EditorAction.OnStateRestored -> {
                // The state is assigned synchronously. restoredState is cleared only after
                // applyRestoredState finishes inside the coroutine.
                generatorState = event.state
                viewModelScope.launch {
                    applyRestoredState()
                    restoredState = null
                    updateUiState()
                }
            }

            is EditorAction.OnAddReferenceFrames ->
                viewModelScope.launch(block = UploadReferenceFramesTask(this, event.imageListMetadata, null))

            is EditorAction.OnRemoveReferenceFrame -> {
                val referenceImage = event.referenceImage
                // Ids, images, matching tags, sources and infos are captured before
                // removeVideoReference runs. They are handed to the onRemoved callback as they
                // stood before removal.
                val videoIds = getVideoReferenceIds()
                val references = generatorState.settings.media.references
                val videoImages = (references?.images ?: emptyList())
                    .filter { videoIds.contains(it.identifier) }
                val tags = references?.tags ?: emptyList()
                val videoTags = tags.filter { tag ->
                    videoImages.any { metadata -> matchesReference(tag, metadata.identifier ?: "", metadata) }
                }
                val removedSources = videoIds.mapNotNull { id -> videoRefSources[id]?.let { Pair(id, it) } }
                val removedInfos = videoIds.mapNotNull { id -> sourceVideoInfos[id]?.let { Pair(id, it) } }
                // Every video reference is removed here, not only the one behind referenceImage.
                for (id in videoIds) {
                    removeVideoReference(id)
                }
                removeReferenceImage(
                    referenceImage,
                    onRemoved = RestoreVideoReferences(
                        videoImages, this, videoTags, removedSources, removedInfos, 1.toByte()
                    )
                )
            }

            is EditorAction.OnRemoveVideoReferences -> {
                val videoIds = getVideoReferenceIds()
                if (videoIds.isNotEmpty()) {
                    val references = generatorState.settings.media.references
                    val videoImages = (references?.images ?: emptyList())
                        .filter { videoIds.contains(it.identifier) }
                    val tagTexts = ArrayList<String>()
                    for (metadata in videoImages) {
                        val tags = references?.tags ?: emptyList()
                        val matchingTags = tags.filter { matchesReference(it, metadata.identifier ?: "", metadata) }
                        tagTexts.addAll(matchingTags.map { it.tag })
                    }
                    // Empty tag texts are dropped. String.replace with an empty pattern matches at
                    // every position.
                    val removedTags = tagTexts.filter { it.length > 0 }
                    for (id in videoIds) {
                        removeVideoReference(id)
                    }
                    if (removedTags.isNotEmpty()) {
                        val state = generatorState
                        val settings = state.settings
                        var prompt = settings.prompt
                        // Single-shot settings edit the main prompt, and multi-shot settings edit
                        // every shot prompt. Only the ends are trimmed, so "a cat @v running"
                        // without "@v" becomes "a cat  running" with the double space kept.
                        if (!settings.isMultiShot()) {
                            var text = prompt.text
                            for (tag in removedTags) {
                                text = text.replace(tag, "")
                            }
                            prompt = prompt.copy(text = text.trim())
                        }
                        var shots = settings.shots
                        if (settings.isMultiShot()) {
                            shots = shots.map { shot ->
                                var text = shot.prompt
                                for (tag in removedTags) {
                                    text = text.replace(tag, "")
                                }
                                shot.copy(prompt = text.trim())
                            }
                        }
                        generatorState = state.copy(settings = settings.copy(prompt = prompt, shots = shots))
                    }
                    // Cost is recalculated even when no tags were removed. The prompt is pushed
                    // through setPrompt only when the text may have changed.
                    recalculateCost()
                    if (removedTags.isNotEmpty()) {
                        setPrompt(getPromptText())
                    }
                    updateUiState()
                }
            }

            is EditorAction.OnDeleteReferenceFrame -> removeReferenceImage(event.referenceImage)

            is EditorAction.OnVideoReferencePicked ->
                viewModelScope.launch(block = AddVideoReferenceTask(null, this, event.videoUri))

            is EditorAction.OnAddImageReference ->
                addImageReference(event.identifier, event.url, event.name, event.aspectRatio, false)

            is EditorAction.OnLorasSelected -> {
                setLoras(event.loras.map { toLoraSelection(it) })
                recalculateCost()
                updateUiState()
            }

            is EditorAction.OnStyleLorasSelected -> {
                setStyleLoras(event.loras.map { toLoraSelection(it) })
                recalculateCost()
                updateUiState()
            }

            is EditorAction.OnVideoReferenceTrimmed -> {
                val videoId = event.identifier
                val source = videoRefSources[videoId]
                if (source != null) {
                    // Seconds become whole milliseconds by truncation, so 2.5 s gives 2500 and
                    // 0.0009 s gives 0.
                    val requestedStartMs = (event.startSeconds * 1000.0).toLong()
                    val requestedEndMs = (event.endSeconds * 1000.0).toLong()
                    val durationMs = source.durationMs
                    val maxDurationMs = generatorState.model.selectedVariant?.videoReferenceLimits?.maxDurationMs
                    // Keep at least 1 ms inside the source and cap the range at the model's maximum length.
                    val lastStartMs = durationMs - 1L
                    val startMs = requestedStartMs.coerceIn(0L, if (lastStartMs < 0L) 0L else lastStartMs)
                    val minEndMs = startMs + 1L
                    val endMs = requestedEndMs.coerceIn(minEndMs, if (durationMs < minEndMs) minEndMs else durationMs)
                    // A null or non-positive maxDurationMs means the length is not capped.
                    val limitMs = maxDurationMs ?: 0L
                    val clampedEndMs = if (limitMs > 0L && endMs - startMs > limitMs) startMs + limitMs else endMs
                    val trim = TrimRange(startMs, clampedEndMs)
                    viewModelScope.launch(block = TrimVideoReferenceTask(this, source, trim, videoId, null))
                }
            }

            is EditorAction.OnTimeRangeChanged -> {
                setDuration(event.durationConfig)
                recalculateCost()
                updateUiState()
            }

            is EditorAction.OnReferenceSelectedFromPopup -> {
                // Reference tags are inserted as they stand, while lora names get an "@" prefix
                // below. Cost is recalculated because mentions can change it.
                insertMention(event.cursorPosition, event.reference.tag)
                recalculateCost()
            }

            is EditorAction.OnLoraMentionSelected -> {
                insertMention(event.cursorPosition, "@" + event.lora.name)
                recalculateCost()
            }

            is EditorAction.OnNegativePromptChanged -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(negativePrompt = event.negativePrompt))
                updateUiState()
            }

            is EditorAction.OnAspectRatioChanged -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(aspectRatio = event.aspectRatio))
                recalculateCost()
                updateUiState()
            }

            is EditorAction.OnTemplateSelected -> {
                // The previous template job is cancelled, so only the most recently selected
                // template is applied.
                templateJob?.cancel(null)
                templateJob = viewModelScope.launch(block = ApplyTemplateTask(this, event.template, null))
            }

            EditorAction.OnShowPromptOptions ->
                _uiState.update { it.copy(isPromptOptionsVisible = true) }

            is EditorAction.OnPromptTemplateSelected -> selectPromptTemplate(event.template)

            EditorAction.OnClearPromptTemplate -> clearPromptTemplate()

            is EditorAction.OnPromptOptionSelected -> {
                val index = event.groupIndex
                val selectedIndexes = event.selectedIndices
                val customText = event.customText
                val template = _uiState.value.promptTemplate
                if (template != null) {
                    val content = template.content
                    if (content != null) {
                        val templateText = content.template
                        if (templateText != null) {
                            // This works on a copy of the selections in which the entry at index
                            // is replaced. The template is reparsed and refilled from all
                            // selections each time.
                            val selections = _uiState.value.promptOptionSelections.toMutableMap()
                            selections[index] = PromptOptionSelection(customText, selectedIndexes)
                            val result = promptTemplateParser.parse(templateText).fill(selections)
                            val options = result.options.map { option ->
                                val count = option.countText?.toIntOrNull(10)
                                if (count != null && count > 1) {
                                    option.copy(
                                        countLabel = resourceProvider.getQuantityString(
                                            arrayOf<Any>(count), R.plurals.prompt_options_count, count
                                        )
                                    )
                                } else {
                                    option.copy(countLabel = null)
                                }
                            }
                            _uiState.update {
                                it.copy(promptOptionSelections = selections, promptOptions = options)
                            }
                            setPrompt(result.prompt)
                        }
                    }
                }
            }

            EditorAction.OnGenerateClicked -> generate()

            is EditorAction.OnRemoveShot -> {
                val shotId = event.shotId
                val settings = generatorState.settings
                val isMultiShot = settings.isMultiShot()
                val selectedShotId = settings.selectedShotId
                if (isMultiShot) {
                    val remainingShots = settings.shots.filter { it.id != shotId }
                    // Removing down to one or zero shots sends the settings through
                    // SettingsNormalizer.normalize instead of choosing a selected shot.
                    // Single-shot settings ignore the event entirely.
                    if (remainingShots.size <= 1) {
                        val state = generatorState
                        generatorState = state.copy(
                            settings = SettingsNormalizer.normalize(state.settings.copy(shots = remainingShots))
                        )
                    } else {
                        // If the removed shot was selected, selection moves to the first remaining
                        // shot. Otherwise the current selection is kept.
                        val newSelectedShotId = if (selectedShotId == shotId) remainingShots.first().id else selectedShotId
                        val state = generatorState
                        generatorState = state.copy(
                            settings = state.settings.copy(shots = remainingShots, selectedShotId = newSelectedShotId)
                        )
                    }
                    refreshShots()
                    refreshDurationOptions()
                    refreshTotalDuration()
                    saveDraft()
                    recalculateCost()
                    updateUiState()
                }
            }

            is EditorAction.OnSelectShot -> selectShot(event.shotId)

            is EditorAction.OnShotPromptChanged -> updateShotPrompt(event.prompt, event.shotId)

            is EditorAction.OnShotDurationChanged -> updateShotDuration(event.shotId, event.seconds)

            is EditorAction.OnShotFramePicked -> {
                val shotId = event.shotId
                // A null frame clears the shot's frame through ClearShotFrame and recalculates the
                // cost.
                if (event.frameUri == null) {
                    updateShot(shotId, ClearShotFrame(1.toByte()))
                    recalculateCost()
                    updateUiState()
                } else {
                    SettingsNormalizer
                    generatorState.model.selectedVariant
                }
            }
        }
    }

    private var sourceUri: Uri? = null

    private var audioCodec: Codec? = null

    fun refreshMultishotState() {
        val model = state.chat.model
        val audioSettings = model?.audioSettings

        if (audioSettings == null || !audioSettings.enabled) return
        /**
         * With multi-shot enabled and AUTO prompt mode, the shot list is left untouched.
         */
        if (isMultiShotEnabled() && state.clip.promptMode == ContentMode.AUTO) {
            return
        }

        val params = state.clip
        /**
         * A video reference blocks multi-shot; the message depends on whether a reference URI is
         * also present.
         */
        if (ShotRequestRules.hasVideoReference(params.contentState, model?.id)) {
            val message = if (ShotRequestRules.hasReferenceUri(params.contentState)) {
                ResourceStrings.get(resources, R.string.multishot_disabled_end_frame)
            } else {
                ResourceStrings.get(resources, R.string.multishot_disabled_inputs)
            }
            _uiState.update { it.copy(error = message) }
            return
        }

        if (!params.isMultishot) {
            val currentPrompt = params.promptInput.text
            val totalDuration = params.requestedDuration
            val audioPalette = params.audioPalette
            val isAudioEditable = isEditable()
            val maxDurationLimit = audioSettings.limit
            val shouldSendAudio = ShotRequestRules.isSettingsReady(audioSettings) && !isAudioEditable
            val trimmedPrompt = currentPrompt.trim()

            // A palette with a blank label counts as no audio.
            val normalizedAudio = if (audioPalette != null && !audioPalette.label.isBlank()) {
                audioPalette
            } else {
                null
            }

            // Without a positive requested duration, the limit's default duration is used
            val promptDuration = if (shouldSendAudio) {
                val requested = totalDuration.takeIf { it > 0 } ?: maxDurationLimit?.defaultDuration?.toInt()
                ShotRequestRules.clampDuration(requested, maxDurationLimit)
            } else {
                null
            }

            val newShots = if (trimmedPrompt.isEmpty()) {
                listOf(Config(text = "", duration = promptDuration, audio = normalizedAudio))
            } else {
                val separator = ShotRequestRules.shotSeparator
                // Without a separator match the prompt stays one shot, since parsedShots is empty.
                val parsedShots = if (!separator.containsMatchIn(trimmedPrompt)) {
                    emptyList<String>()
                } else {
                    separator.split(trimmedPrompt, 0).map { it.trim() }.filter { it.isNotEmpty() }
                }

                if (parsedShots.size > 1) {
                    val segmentDuration = if (shouldSendAudio) {
                        // The total is split evenly with integer division before clamping, e.g. 10
                        // seconds over 3 shots gives 3 seconds each.
                        ShotRequestRules.clampDuration((totalDuration / parsedShots.size), maxDurationLimit)
                    } else {
                        null
                    }

                    // Only the first parsed shot carries the audio palette.
                    parsedShots.mapIndexed { index, text ->
                        val attachedAudio = if (index == 0) normalizedAudio else null
                        Config(text = text, duration = segmentDuration, audio = attachedAudio)
                    }
                } else {
                    listOf(Config(text = trimmedPrompt, duration = promptDuration, audio = normalizedAudio))
                }
            }

            val defaultShot = Config(duration = getMaxDuration(audioSettings))
            // A single blank shot gets no extra shot appended
            val finalShots = if (newShots.size != 1 || !newShots.single().text.isBlank()) {
                newShots + defaultShot
            } else {
                newShots
            }

            transformState { it.copy(shots = finalShots) }
        } else {
            val currentShots = params.shots
            val effectiveMax = ShotRequestRules.resolveMaxShots(audioSettings)

            // Once the shot count reaches the model's maximum, nothing is added and the follow-up
            // refreshes are skipped.
            if (currentShots.size >= effectiveMax) return

            val defaultShot = Config(duration = getMaxDuration(audioSettings))

            // The appended shot's id becomes the params prompt value.
            state = state.copy(
                clip = state.clip.copy(
                    shots = state.clip.shots + defaultShot,
                    prompt = defaultShot.id
                )
            )
        }

        /**
         * These run only after the shot list has changed, so trim clamping and button status see
         * the new durations.
         */
        resetState()
        clampTrimToSource()
        updateButtonStatus()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun setAudioSource(value: String, audio: Palette) {
        val model = state.chat.model
        val references = model?.referenceItems?.map { it.type }

        // Per-shot audio applies only to models that ShotRequestRules treats as Seedance with
        // references; other models ignore the call.
        if (!ShotRequestRules.isSeedanceWithReferences(model?.id, references ?: emptyList())) {
            return
        }

        // A blank label is stored as null audio.
        val normalizedAudio = if (audio.label.isBlank()) {
            null
        } else {
            audio
        }

        updateWith(value) { it.copy(audio = normalizedAudio) }
        prepareVideoOptions()
    }

    fun setDurationLimit(seconds: Int, id: String) {
        val model = state.chat.model ?: return
        val settings = model.audioSettings ?: return

        // -1 clears the shot's duration
        val nextDuration = if (seconds == -1) {
            null
        } else {
            // If clamping yields null, the shot keeps its old duration and no refresh runs.
            ShotRequestRules.clampDuration(seconds, settings.limit) ?: return
        }

        updateWith(id) { item ->
            item.copy(duration = nextDuration)
        }

        clampTrimToSource()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun addAudioReference(label: String, filePath: String, error: String?, durationSec: Double?, bypassLimit: Boolean) {
        // The call is ignored only when both the label and the error are blank.
        if (label.isBlank() && (error == null || error.isBlank())) return
        val rawAudios = state.clip.contentState.metadata?.audioReferences ?: emptyList()
        
        val limit = getAudioChannels()
        val model = state.chat.model

        // bypassLimit skips only this count check; the duration constraint below still applies.
        if (!bypassLimit && rawAudios.size >= limit) {
            _uiState.update {
                it.copy(
                    error = resources.format(
                        arrayOf<Any>(limit),
                        com.daltarel.freepik.R.plurals.audio_reference_limit_reached,
                        limit
                    )
                )
            }
            return
        }

        val modelConstraints = model?.audioConstraints
        
        if (modelConstraints != null && !modelConstraints.isWithinLimits(durationSec)) {
            _uiState.update {
                it.copy(
                    error = ResourceStrings.get(
                        resources,
                        R.string.error_audio_duration
                    )
                )
            }
            return
        }

        // The id comes from the current count plus one, so with two references the new one gets
        // index 3.
        val newLabel = StringListUtils.generateId(rawAudios.size + 1, "audio")
        val newEntry = ReferenceEntry(
            referenceId = newLabel,
            value = label,
            isUploading = false,
            filePath = filePath,
            startAt = error,
            durationSec = durationSec
        )

        setReferenceUrls(rawAudios + newEntry)
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    var currentModel: VideoModel? = null

    /**
     * Must be set before collectUploadedUrls runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generationState: CreationDetails

    fun onVideoGenerationRequested() {
        /**
         * The lock is checked before any coroutine starts, so a locked request only sets the
         * message flag and nothing else runs.
         */
        if (state.value.isRequestLocked) {
            state.update { it.copy(showRequestLockedMessage = true) }
            return
        }
        viewModelScope.launch {
            val model = generationState.modelSelection.current
            // A prompt is required unless the model is known and either marks it as not required
            // or optional; with no model selected it stays required.
            val promptRequired = !(model?.requiresPrompt == false || model?.isPromptOptional() == true)
            // The prompt check is skipped entirely when any reference media is present.
            if (!generationState.inputs.hasReferenceMedia() && promptRequired &&
                generationState.inputs.prompt.text.isEmpty()
            ) {
                state.update {
                    it.copy(errorMessage = stringProvider.resolveString(R.string.video_validation_prompt_required))
                }
                return@launch
            }

            val startFrameSlot = generationState.inputs.startFrame.slot
            val startFrameRequired = startFrameSlot?.frame?.isRequired == true
            // A start frame set on this view model takes precedence over the frame already held in
            // the slot.
            val startFrame = startFrameUri ?: startFrameSlot?.frame?.uri
            if (startFrameRequired && startFrame == null) {
                state.update {
                    it.copy(
                        errorMessage = stringProvider.resolveString(
                            R.string.video_validation_start_frame_required_for_model
                        )
                    )
                }
                return@launch
            }

            val request = generationState
            val referenceErrors = validator.validateReferences(request)
            // Parameter errors come before reference errors, and all of them are shown as one
            // message, one per line.
            val errors = validator.validateParameters(request) + referenceErrors
            if (errors.isNotEmpty()) {
                state.update { it.copy(errorMessage = errors.joinToString("\n")) }
                return@launch
            }

            if (isAutoMode()) {
                val models = referenceImages
                if (models != null) {
                    val (explore, aiModels) = aiModelRepository.fetchAiModels(
                        generationState,
                        models
                    )
                    // Both the request and the reference list are replaced by the fetched results
                    // before auto mode is checked again.
                    generationState = explore
                    referenceImages = aiModels
                }
                // If auto mode is still on after the fetch, generation stops with the models
                // error.
                if (isAutoMode()) {
                    state.update {
                        it.copy(
                            isGenerating = false,
                            errorMessage = stringProvider.resolveString(R.string.video_models_error)
                        )
                    }
                    return@launch
                }
            }

            val requestedDuration = durationSeconds
            // The credit check runs only outside auto mode, with a duration set and plan changes
            // enabled. Requesting 10 seconds with 8 credits opens the paywall dialog; if the
            // wallet can't be read, the check is skipped.
            if (!autoModeActive && requestedDuration != null && PaywallConfigReader.isChangePlanEnabled(paywallConfigReader)) {
                val profile = profileRepository.getProfile()
                val canUpgrade = profile != null && profile.plan.canUpgradeProduct
                if (canUpgrade) {
                    val wallet: UserWalletConfiguration? = getWallet.fetchUserWalletConfiguration()
                    val credits = wallet?.creditsAvailable
                    if (credits != null && requestedDuration > credits) {
                        state.update {
                            it.copy(
                                errorDialog = ErrorDialogConfig(
                                    R.drawable.ic_coins,
                                    R.string.video_generator_not_enough_credits_title,
                                    resources.getString(
                                        R.string.video_generator_not_enough_credits_detail,
                                        requestedDuration,
                                        credits
                                    ),
                                    R.string.video_generator_error_open_paywall,
                                    ErrorDialogConfig.Action.OpenChangePlan
                                )
                            )
                        }
                        return@launch
                    }
                }
            }

            // Every early return below resets this flag, except the path that hands off to
            // startGeneration.
            state.update { it.copy(isGenerating = true) }

            // Falls back to the low-priority queue when the queue type can't be fetched.
            val queueType = when (val result = getQueueType.fetchQueueType()) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> QueueType.QUEUE_TYPE_LOW
            }
            val queueAvailable = when (val result = checkQueue.isQueueAvailable(queueType)) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> {
                    state.update { it.copy(isGenerating = false, generationError = ApiError.QUEUE) }
                    return@launch
                }
            }
            if (!queueAvailable) {
                state.update { it.copy(isGenerating = false) }
                // The queue handling runs in its own coroutine, and this one ends.
                viewModelScope.launch { onQueueUnavailable() }
                return@launch
            }

            // The model is remembered only once the queue has accepted the request.
            generationState.modelSelection.current?.id?.let { modelId ->
                lastModelStore.save(modelId)
            }

            val currentRequest = generationState
            // Labels of the selected options that the model allows, null when there are none.
            val optionLabels = state.value.selectedModel?.optionsConfig?.schemaJson?.let { schemaJson ->
                val schema = optionsParser.parse(schemaJson)
                val selections = state.value.optionSelections
                // With selections [3, 0, 5], enabled indices {0, 3} and labels [a, b, c, d], this
                // gives [a, d]. Groups with nothing enabled add no labels, and an unselected group
                // uses its default.
                schema.groups.flatMap { group ->
                    if (group.enabledIndices.isEmpty()) {
                        emptyList()
                    } else {
                        (selections[group.id]?.selectedIndices ?: optionsParser.defaultSelection(group.defaultValue))
                            .filter { group.enabledIndices.contains(it) }
                            .sorted()
                            .mapNotNull { group.labels.getOrNull(it) }
                    }
                }.takeIf { it.isNotEmpty() }
            }
            val updatedRequest = currentRequest.copy(optionLabels = optionLabels)
            // Only the UI state receives the labels; the generationState property keeps the
            // request without them.
            state.update { it.copy(generationState = updatedRequest) }
            viewModelScope.launch { startGeneration() }
        }
    }

    fun syncTrackSelection() {
        var current = configHolder.filter(state)
        // An unchanged filtered state returns before prepareVideoOptions runs.
        if (current == state) return

        val prevTrackId = state.clip.aspectRatioView.id
        val currentTrackId = current.clip.aspectRatioView.id

        if (currentTrackId != prevTrackId) {
            val allTracks = getCurrentItems()
            val selectedTrack = allTracks.find { it.id == currentTrackId }
            // If the new id is missing from the current items, the filtered model is kept as is.
            if (selectedTrack != null) {
                val matchedTrack = findTrackById(selectedTrack.id, null, allTracks)
                // Falls back to an empty model when the track can't be resolved
                val newAr = (if (matchedTrack != null) {
                    chatMapper.trackMapper.toTrackAr(matchedTrack, false)
                } else {
                    AspectRatioItem(0, "", "", 0, 0, 0, false)
                }).copy()
                current = current.copy(clip = current.clip.let {
                    it.copy(
                        aspectRatioView = newAr
                    )
                })
            }
        }

        state = current
        prepareVideoOptions()
    }

    // Caps the count by the advanced reference slots left while a reference image is set.
    fun limitByAdvancedReferences(desiredCount: Int, existingCount: Int): Int {
        val current = state
        val config = current.config
        val features = config.features
        var maxAllowed: Int? = null
        if (features != null && !config.isLocked()) {
            val referenceUri = current.clip.referenceInput.reference?.image?.uri
            if (referenceUri != null) {
                maxAllowed = features.feature("advancedReferences")
                    ?.takeIf { it.enabled }
                    ?.limit
                    ?.takeIf { it > 0 }
            }
        }
        // Example: limit 4, existing 1, desired 5 gives 3; existing 5 gives 0. No reference image,
        // a locked config, or a disabled or non-positive limit leaves desiredCount unchanged.
        return if (maxAllowed != null) {
            (maxAllowed - existingCount).coerceAtLeast(0).coerceAtMost(desiredCount)
        } else desiredCount
    }

    fun applyPlayMode(mode: PromptPlayMode) {
        val params = state.clip
        val generationMode = params.generationMode
        val (newParams, newSequenceState) = when (mode) {
            PromptPlayMode.BASIC -> {
                // Records whether multishot was on and the shot count, so SEQUENCE can restore
                // them after BASIC forces basic mode.
                val snapshot = MultishotSnapshot(generationMode == ShotMode.MULTISHOT, params.shotCount)
                val basicParams = if (generationMode == ShotMode.MULTISHOT) {
                    params.copy(generationMode = ShotMode.BASIC)
                } else {
                    params
                }
                basicParams to snapshot
            }

            PromptPlayMode.SEQUENCE -> {
                val snapshot = analyticsTracker2
                val basePlayParams = snapshot?.let {
                    // Multishot comes back only if it was on and shots still exist; without a
                    // snapshot, params stay unchanged.
                    val playParams = if (it.enabled && params.shots.isNotEmpty()) {
                        params.copy(generationMode = ShotMode.MULTISHOT)
                    } else {
                        params
                    }
                    playParams.copy(shotCount = it.count)
                } ?: (params to null).first
                basePlayParams to null
            }
        }

        state = state.copy(clip = newParams.copy(promptMode = mode))
        // SEQUENCE clears the snapshot, so it is restored at most once.
        analyticsTracker2 = newSequenceState
        autoModeActive = false
        resetState()
        updatePromptText()
    }

    // ==========================================
    // STATE
    // ==========================================

    var isStateRestored: Boolean = false

    var isReferenceLocked: Boolean = false

    var videoOptions: List<VideoOption>? = null

    var pendingStartFrameUri: Uri? = null

    var pendingEndFrameUri: Uri? = null

    var uploadTask: BackgroundTask? = null

    var pollingTask: BackgroundTask? = null

    var isRefreshing: Boolean = false

    val viewState: MutableStateFlow<UiState> get() = uiStateFlow

    val uploadingVideoIds = LinkedHashSet<String>()

    val processingVideoIds = LinkedHashSet<String>()

    // Every state change ends here: the screen state is rebuilt from the prepared options.
    fun updateUiState() = prepareVideoOptions()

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
                    val autoModeActive = autoModeSupported && settings.promptMode == ContentMode.AUTO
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

                    uiStateFlow.update { current ->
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
                        val settingsItems = buildOptionItems(null)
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
                                        ShotChipItem(
                                            shotId = shot.id,
                                            index = number,
                                            label = resources.getString(R.string.multishot_shot_label, number),
                                            isActive = shot.id == settings.selectedShot()?.id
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
                                shotList.add(AddShotChipItem(disabledReason == null, disabledReason))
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
                            data = items,
                            header = header,
                            prompt = promptText,
                            promptCursorPosition = promptCursor,
                            referenceImages = referenceItems,
                            startFrameUri = firstFrame,
                            endFrameUri = lastFrame,
                            frameMentionLabels = frameTags,
                            modelDisplayName = modelTitle,
                            resumeOptions = settingsItems,
                            showFrameCards = showMediaInputs,
                            showStartFrameCard = showStartFrame,
                            showEndFrameCard = showEndFrame,
                            sourceVideoCard = videoSource,
                            promptPlaceholder = promptPlaceholder,
                            allowImageReference = showImageReference,
                            allowVideoReference = showVideoReference,
                            allowAudioReference = showAudioReference,
                            allowCharacterReference = showCharacterReference,
                            allowProductReference = showProductReference,
                            allowCameraMotionReference = showCameraMotion,
                            primaryOptions = primaryOptions,
                            secondaryOptions = secondaryOptions,
                            resolutionLocked = resolutionLocked,
                            shotChips = shotItems,
                            showShotsBar = multiShotEnabled,
                            showPromptModeSelector = showPromptModeSelector,
                            promptMode = promptMode,
                            activeShotControls = shotEditor,
                            shotPromptPlaceholder = promptHint,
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

    var isInitialized: Boolean = false

    var multishotState: MultishotState? = null

    var referenceClips: List<ReferenceClip>? = null

    fun updateTrimMode() {
        val mode = if (isEditable()) ApiModelMode.AUTO_MODE else ApiModelMode.GLOBAL
        val modeChanged = mode != lastTrimMode
        lastTrimMode = mode
        val savedPromptMode = modeUris[mode]
        val currentPromptMode = state.clip.promptMode
        val wasForcedManual = autoModeActive
        val autoAllowed = isCancelable()

        // On a mode change, restore the prompt mode last saved for that mode, or default to AUTO
        // for AUTO_MODE and MANUAL for GLOBAL. With no change, keep the current mode, unless the
        // last pass forced manual; then AUTO is tried again.
        var promptMode: ContentMode = if (modeChanged) {
            savedPromptMode ?: when (mode) {
                ApiModelMode.AUTO_MODE -> ContentMode.AUTO
                ApiModelMode.GLOBAL -> ContentMode.MANUAL
            }
        } else if (!wasForcedManual) {
            currentPromptMode
        } else {
            ContentMode.AUTO
        }

        // AUTO is only kept when isCancelable() allows it; otherwise it drops to MANUAL, and
        // autoModeActive records this so the next call retries AUTO.
        val forcedManual = promptMode == ContentMode.AUTO && !autoAllowed
        if (forcedManual) {
            promptMode = ContentMode.MANUAL
        }

        val current = state
        val settings = current.clip
        if (settings.promptMode != promptMode) {
            if (promptMode == ContentMode.AUTO) {
                applyPlayMode(ContentMode.AUTO)
            } else {
                val multishot = multishotState
                val supportsMultishot = current.chat.model?.multishotSupport?.supported == true
                // Leaving auto keeps multishot only if the saved multishot state is enabled, the
                // model supports it and there is at least one shot.
                val base = if (multishot != null && multishot.enabled && supportsMultishot && settings.shots.isNotEmpty()) {
                    settings.copy(shotMode = ShotMode.MULTISHOT)
                } else {
                    settings
                }
                state = state.copy(settings = base.copy(promptMode = ContentMode.MANUAL))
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
        if (promptMode == ContentMode.AUTO && state.clip.hasSource()) {
            applyPlayMode(ContentMode.AUTO)
        }
    }

    fun getStreamCount(): Int {
        // Returns 0 when there is no clip or no segments.
        val segments = state.clip.videoInput.clip?.segments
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
                    settings = current.clip.copy(
                        reference = ReferenceSelection(entry.id, entry.label, entry.value, entry.width, entry.height, 0, true)
                    )
                )
                syncTrackSelection()
            }
        }

        val count = params?.count
        if (count != null) {
            val requestedCount = count.toInt()
            var model = state.chat.model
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
                state = current.copy(settings = current.clip.copy(cameraMotion = selection))
            }
        }

        val preset = params?.preset
        if (preset != null) {
            val current = state
            state = current.copy(settings = current.clip.copy(preset = preset))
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
        val model = state.chat.model ?: return false
        val spec = model.referenceSpecFor(key) ?: return false
        val reference = imageReferenceResolver.resolve(uri, spec) ?: return false
        uiState.update { it.copy(imageReferenceError = formatImageReferenceError(reference)) }
        return reference.toResult()
    }

    suspend fun trackPendingSource(key: String, uri: Uri?, durationMs: Long?) {
        val model = state.chat.model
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
            val inputs = state.chat.model?.inputSlots
            if (inputs != null && inputs.isNotEmpty()) {
                if (inputs.any { it.type == "video" && it.isRequired }) {
                    ensureAiModelsConfiguration()
                }
            }
        } else {
            ensureAiModelsConfiguration()
        }
    }

    var models: List<AiModelInfo>? = null

    lateinit var savedText: String

    var isEnabled = false

    lateinit var primaryStyle: StyleState

    var savedStartFrameUri: Uri? = null

    var savedEndFrameUri: Uri? = null

    var frameEntries: List<ImageEntry>? = null

    val trackedIds = mutableSetOf<String>()

    lateinit var secondaryStyle: StyleState

    lateinit var tertiaryStyle: StyleState

    lateinit var quaternaryStyle: StyleState

    var backupState: CreationDetails? = null

    var taskState: TaskState? = null

    /**
     * Drops every video item. References go by the "video_" identifier prefix and entries by VIDEO
     * type. If media is null it stays null.
     */
    fun removeVideoReferences() {
        val media = generationState.clip.references.media
        val refImagesList = media?.referenceImages ?: emptyList()
        val imagesList = media?.imageEntries ?: emptyList()

        // 1. Clean references, excluding video items
        val cleanRefs = refImagesList.filterNot { ref ->
            ref.identifier?.startsWith("video_") == true
        }

        // 2. Drop video entries and renumber the remaining ones
        val reEvaluatedList = imagesList
            .filterNot { it.type == MediaType.VIDEO.value }
            .mapIndexed { index, entry ->
                entry.copy(label = "${tagPrefix(entry)}${index + 1}")
            }

        val state = generationState
        val params = state.clip
        val references = params.references
        generationState = state.copy(
            clip = params.copy(
                references = references.copy(
                    media = references.media?.copy(referenceImages = cleanRefs, imageEntries = reEvaluatedList)
                )
            )
        )
    }

    fun characterCount(): Int {
        val characters = generationState.clip.references.media?.characters ?: emptyList()
        return characters.size
    }

    fun reformatPrompts(value: String) {
        val params = generationState.clip
        val updatedText = PromptFormatter.format(params.prompt.text, value)

        val updatedSegments = params.segments.map {
            it.copy(text = PromptFormatter.format(it.text, value))
        }

        // Nothing changed, so no state write and no prompt update.
        if (updatedText == params.prompt.text && updatedSegments == params.segments) {
            return
        }

        generationState = generationState.copy(
            clip = params.copy(
                prompt = params.prompt.copy(text = updatedText),
                segments = updatedSegments
            )
        )

        updatePrompt(promptText())
    }

    /**
     * Does nothing unless aspect ratio is in auto mode and there are options to choose from.
     */
    suspend fun detectAspectRatio(uri: Uri?) {
        if (uri == null || !isAutoAspectRatio()) return

        val aspectRatios = aspectRatioOptions()
        val detector = aspectRatioDetector

        val bestAspectRatio = if (aspectRatios.isEmpty()) null
        else withContext(Dispatchers.IO) { detector.detect(uri, aspectRatios) }

        if (bestAspectRatio == null) return

        // Auto mode is checked again because it may have been switched off while detection ran on
        // the IO dispatcher.
        if (isAutoAspectRatio()) {
            val state = generationState
            generationState = state.copy(
                clip = state.clip.copy(aspectRatioView = bestAspectRatio.copy())
            )
            notifyParamsChanged()
        }
    }

    /**
     * Audio, character and product chips carry ids prefixed with "audio_", "character_" or
     * "product_". Only the matching list is filtered, and the method returns before prompt
     * cleanup.
     */
    fun removeReference(imageToRemove: ReferenceImageView) {
        if (imageToRemove.isAudio()) {
            val currentAudios = generationState.clip.references.media?.audios ?: emptyList()

            val newAudios = currentAudios.filterNot {
                "audio_${it.id}" == imageToRemove.id
            }
            setAudios(ArrayList(newAudios))
            return
        }

        // 1. CAMERA MOTION
        if (imageToRemove.isCameraMotion()) {
            // Camera motion is reset to none rather than removed.
            val motion = CameraMotion.none()
            val state = generationState
            generationState = state.copy(
                clip = state.clip.copy(cameraMotion = motion)
            )
            return
        }

        if (imageToRemove.isCharacter()) {
            val currentCharacters = generationState.clip.references.media?.characters ?: emptyList()

            val newCharacters = currentCharacters.filterNot {
                "character_${it.id}" == imageToRemove.id
            }
            setCharacters(ArrayList(newCharacters))
            return
        }

        if (imageToRemove.isProduct()) {
            val currentProducts = generationState.clip.references.media?.products ?: emptyList()

            val newProducts = currentProducts.filterNot {
                "product_${it.id}" == imageToRemove.id
            }
            setProducts(ArrayList(newProducts))
            return
        }

        val media = generationState.clip.references.media
        val currentRefImages = media?.referenceImages ?: emptyList()
        val currentFrames = media?.imageEntries ?: emptyList()

        // 2. Tag of the removed item in the prompt
        val tagInPrompt = imageToRemove.label

        // 3. CLEAN REFERENCES
        val newRefImages = currentRefImages.filterNot { ref ->
            val isTheSameImage = ref.preview.toString() == imageToRemove.imageUri?.toString()

            // A reference goes if its preview matches the image URI or its identifier matches the
            // chip id.
            val isExplicitId = ref.identifier == imageToRemove.id

            isTheSameImage || isExplicitId
        }

        // 4. CLEAN FRAMES
        val newFrames = currentFrames.filterNot { frame ->
            val isImgId = frame.id == imageToRemove.id

            // A video chip id is "video_" plus the frame id, so the prefix is stripped to match
            // its frame.
            val isVideoFrameOf = frame.id == imageToRemove.id.removePrefix("video_")

            val isTheSameImage = frame.uri?.toString() == imageToRemove.imageUri?.toString()

            isImgId || isVideoFrameOf || isTheSameImage
        }

        // The remaining frames are relabeled 1..n, so later labels shift down after a removal.
        val newFramesWithLabel = newFrames.mapIndexed { index, imageEntry ->
            imageEntry.copy(label = "${tagPrefix(imageEntry)}${index + 1}")
        }

        // 5. FINAL IMMUTABLE MUTATION
        val currentParams = generationState.clip

        // The removed label is erased from the prompt text. An empty label leaves the text
        // untouched.
        val promptText = if (tagInPrompt.isNotEmpty()) {
            promptText().replace(tagInPrompt, "").trim()
        } else {
            promptText()
        }

        val newSegments = if (currentParams.isSegmented() && tagInPrompt.isNotEmpty()) {
            currentParams.segments.map { segment ->
                segment.copy(text = segment.text.replace(tagInPrompt, "").trim())
            }
        } else {
            currentParams.segments
        }

        val state = generationState
        val references = currentParams.references
        generationState = state.copy(
            clip = currentParams.copy(
                prompt = if (currentParams.isSegmented()) currentParams.prompt else currentParams.prompt.copy(text = promptText),
                references = references.copy(
                    media = references.media?.copy(
                        referenceImages = newRefImages,
                        imageEntries = newFramesWithLabel
                    )
                ),
                segments = newSegments
            )
        )

        notifyParamsChanged()
        updateUiState()
        updatePrompt(promptText)
    }

    /**
     * Restores the backup at most once, since backupState is cleared afterwards. The current and
     * saved frame URIs are both set from it.
     */
    fun restoreAndClear() {
        // 1. RESTORE THE SAVED STATE (If it exists)
        val backup = backupState
        if (backup != null) {
            generationState = backup
            val frames = backup.clip.references.frames
            val startUri = frames?.start?.uri
            startFrameUri = startUri
            val endUri = frames?.end?.uri
            endFrameUri = endUri
            savedStartFrameUri = startUri
            savedEndFrameUri = endUri
            syncFrames()
            backupState = null
        }

        // 2. CLEAR FORMS
        uiState.update { it.copy(selectedIds = emptySet(), selectedItems = emptyList(), error = null) }

        updatePrompt("")
        resetSelections()
        updateUiState()
        validateForm()
    }

    fun checkNeedDescribeFrame(title: String?) {
        val frameUrisList = frameUris()
        val startUri = startFrameUri
            ?: generationState.clip.references.frames?.start?.uri

        // A description is generated only when frames exist, a start frame is known, and the
        // prompt is blank. If a title is given, it must be blank as well.
        var needDescribe = false
        if (frameUrisList.isNotEmpty() && startUri != null) {
            needDescribe = if (title != null) {
                title.isBlank() && generationState.clip.promptView.prompt.isBlank()
            } else {
                generationState.clip.promptView.prompt.isBlank()
            }
        }

        if (needDescribe) {
            // The describing flag is published before the coroutine starts, so the UI reflects it
            // right away.
            setDescribing(true)
            updateUiState()
            viewModelScope.launch {
                delay(50L)

                val frames = prepareFrames(frameUrisList)

                if (frames.isNotEmpty()) {
                    val description = frameDescriber.describe(frames)
                    // A null description clears the prompt.
                    updatePrompt(description ?: "")
                }
                setDescribing(false)
                validateForm()
            }
            return
        }

        // Without describing, the form is validated only once models are loaded.
        if (models != null) {
            validateForm()
        }
    }

    fun modelChipLabel(pendingItem: PendingItem): String {
        // The auto chip is shown when the model id is "auto" or the model was auto-selected.
        // Otherwise the model name is used, or "" when the model is null.
        return if (pendingItem.model?.id != "auto" && !pendingItem.autoSelected) {
            pendingItem.model?.name ?: ""
        } else {
            resources.getString(R.string.video_gen_model_auto_chip)
        }
    }

    val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    var draftUpdateJob: Job? = null

    fun applyPromptResult(prompt: Prompt, result: PromptAvailabilityStatus.StoryConstraintsResult) {
        val status = promptAvailabilityMapper.createPromptAvailabilityStatus(prompt, result)
        stateFlow.update { state ->
            state.copy(videoLimitStatus = status)
        }
    }

    // Local images are uploaded and replaced by their remote URL; other URIs are kept as they are.
    // A local image that fails to load or upload is left out.
    suspend fun collectUploadedUrls(uris: List<Uri>): List<String> {
        // Null when no model is active, and passed to loadBitmap as is.
        val maxSize = generationState.clip.activeModel?.maxResolution
        return uris.mapNotNull { uri ->
            if (isNotWebUri(uri)) {
                return@mapNotNull try {
                    val bitmap = bitmapLoader.loadBitmap(uri, maxSize, null, false)
                        ?: return@mapNotNull null
                    bitmapToBase64Jpeg(bitmap)
                        ?.let {
                            when (val upload = imageRepository.uploadBase64Image(it)) {
                                is Outcome.Success -> upload.value.imageUrl
                                is Outcome.Failure -> null
                            }
                        }
                } catch (e: Exception) {
                    null
                }
            }
            uri.toString()
        }
    }

    fun checkPromptModeConstraints() {
        // While a refresh runs, only the trim mode is updated; the launch that started it does the
        // remaining steps.
        if (constraintsJob?.isActive == true) {
            updateTrimMode()
            return
        }
        viewModelScope.launch {
            // A job still held in constraintsJob is joined instead of starting a new refresh; if
            // it has finished, join returns at once and refreshPromptConstraints is not called
            // again.
            val job = constraintsJob ?: viewModelScope.launch {
                refreshPromptConstraints()
            }
            constraintsJob = job
            // Waiting here makes updateTrimMode and prepareVideoOptions run only after the refresh
            // ends.
            job.join()
            updateTrimMode()
            prepareVideoOptions()
        }
    }

    /**
     * Returns null when no limit applies, including when audioSettings or its length is null.
     */
    fun getMaxDuration(audioSettings: AudioSettings?): Int? {
        val lengthValue = audioSettings?.length?.value?.toInt()
        /**
         * The limit applies only when settings are ready and the state is not editable; a length
         * of 8.9 gives 8, since toInt truncates.
         */
        val shouldBlock = ShotRequestRules.isSettingsReady(audioSettings) && !isEditable()
        return if (shouldBlock) lengthValue else null
    }

    fun resetState() {
        state = state.copy(
            isShotConfigVisible = state.clip.isMultishot
        )
    }

    /**
     * Returns without any change, video maps included, when there is no metadata.
     */
    fun removeReferenceImage(identifier: String) {
        val metadata = state.clip.inputs.metadata ?: return
        val removedMetadata = metadata.images.firstOrNull { it.getIdentifier() == identifier }
        val filteredImages = metadata.images.filter { it.getIdentifier() != identifier }
        val filteredReferences = metadata.imageReferences.filter { !isSameSource(it, identifier, removedMetadata) }
        // References are renumbered starting at 1 after the removal
        val reindexedReferences = filteredReferences.mapIndexed { newIndex, ref ->
            val tag = mediaTag(ref)
            // For keys 1, 2, 3 with 2 removed, the remaining references become 1 and 2, each
            // keeping its media tag.
            ref.copy(key = (newIndex + 1).toReferenceKey(tag))
        }

        val newMetadata = metadata.copy(images = filteredImages, imageReferences = reindexedReferences)
        state = state.copy(
            clip = state.clip.copy(
                inputs = state.clip.inputs.copy(metadata = newMetadata)
            )
        )

        // Video data for the same identifier is dropped together with the image.
        videoRefSources.remove(identifier)
        sourceVideoInfos.remove(identifier)
    }

    fun refreshAiModelLists() {
        val metadata = state.clip.inputs.metadata

        // Null metadata empties all three lists.
        aiModels = metadata?.images ?: emptyList()
        aiModelReferences = metadata?.imageReferences ?: emptyList()
        aiModelOptions = metadata?.audioReferences ?: emptyList()
    }

    /**
     * In multishot mode an empty string is returned when there is no current shot.
     */
    fun getPrompt(): String = with(state.clip) {
        if (this.isMultishot()) {
            this.currentShot()?.prompt ?: ""
        } else {
            this.promptInput.text
        }
    }

    fun updatePromptText() {
        val prompt = getPrompt()
        uiState.update {
            it.copy(promptText = prompt)
        }
    }

    fun decrementPendingRequests() {
        // Clamped so an extra decrement leaves the count at 0 instead of going negative.
        activeSourceCount = (activeSourceCount - 1).coerceAtLeast(0)
    }

    fun ensureAiModelsConfiguration() {
        // Cancelling first means only the latest call keeps writing to state and uiState.
        ensureModelsJob?.cancel()

        ensureModelsJob = viewModelScope.launch {
            // Without reference images only an error is shown; no configuration runs.
            if (referenceImages == null) {
                uiState.update {
                    it.copy(error = resources.resolveString(R.string.video_models_error))
                }
                return@launch
            }

            val isSwapVideoMode = isEditable()
            // Outside edit mode configuration is skipped and the loading flag is never set.
            if (!isSwapVideoMode) {
                simulateGeneration()
                prepareVideoOptions()
                return@launch
            }

            uiState.update { it.copy(isLoading = true) }

            val imageResult = processImages(state)
            val processedState = imageResult.getOrNull() ?: state
            if (imageResult is Outcome.Success) {
                state = processedState
            }

            val chatMapper = state.clip
            val startFrame = chatMapper.startFrame
            val endFrame = chatMapper.endFrame
            // Uses processedState, which is the current state whenever image processing did not
            // succeed.
            val ratio = configureAiModels.configure(processedState, referenceImages!!)

            // These inputs are read before state is replaced by the configured result below, so
            // they can be written back afterwards.
            val currentParams = state.clip
            val metadata = currentParams.inputs.metadata
            val images = metadata?.images ?: emptyList()
            val imageReferences = metadata?.imageReferences ?: emptyList()
            val audioReferences = metadata?.audioReferences ?: emptyList()
            val videoReferences = metadata?.videoReferences ?: emptyList()
            val videoElements = metadata?.videoElements ?: emptyList()
            val promptMode = currentParams.mode
            val shotCount = currentParams.shots
            val audio = currentParams.audio

            state = ratio.first
            referenceImages = ratio.second

            // Keep the multishot setup that was active before the models were applied
            if (promptMode == VideoParamsMode.MULTISHOT) {
                state = state.copy(
                    clip = state.clip.copy(
                        mode = promptMode,
                        shots = shotCount,
                        audio = audio
                    ),
                    isShotConfigVisible = true
                )
            }

            // Frames read before configuring are put back; the end frame only when its url is
            // non-empty, otherwise the configured one stays.
            if (isEditable()) {
                state = state.copy(
                    clip = state.clip.copy(
                        startFrame = startFrame ?: state.clip.startFrame,
                        endFrame = endFrame.takeIf { it.url.isNotEmpty() } ?: state.clip.endFrame
                    )
                )
            }

            // An empty job is launched when none exists, so the join below always has a job to
            // wait on.
            if (constraintsJob == null) {
                constraintsJob = viewModelScope.launch { }
            }

            // checkPromptModeConstraints runs only after any pending constraints job has finished.
            constraintsJob!!.join()
            checkPromptModeConstraints()

            // The earlier inputs are restored only when at least one list was non-empty; otherwise
            // the configured metadata is kept.
            if (images.isNotEmpty() || imageReferences.isNotEmpty() || audioReferences.isNotEmpty() || videoReferences.isNotEmpty() || videoElements.isNotEmpty()) {
                val baseInput = state.clip.inputs.metadata ?: ImageInputMetadata()
                state = state.copy(
                    clip = state.clip.copy(
                        inputs = state.clip.inputs.copy(
                            metadata = baseInput.copy(
                                images = images,
                                imageReferences = imageReferences,
                                audioReferences = audioReferences,
                                videoReferences = videoReferences,
                                videoElements = videoElements
                            )
                        )
                    )
                )
            }

            simulateGeneration()
            prepareVideoOptions()
            uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Preference order: an input named "reference", then "upload", then the first other enabled
     * image input; start and end frame inputs never qualify. Null when no model is selected.
     */
    fun findReferenceImageName(): String? = state.chat.model?.let { input ->
        val imageRefs = input.inputs.filter { it.isEnabled && it.type == "image" && it.name != "startFrame" && it.name != "endFrame" }
        imageRefs.firstOrNull { it.name == "reference" }?.name
            ?: imageRefs.firstOrNull { it.name == "upload" }?.name
            ?: imageRefs.firstOrNull()?.name
    }

    fun formatImageReferenceError(error: ImageReferenceError): String = when (error) {
        is ImageReferenceError.Adjusted -> resources.resolveString(R.string.image_reference_was_adjusted)
        is ImageReferenceError.TooSmall -> resources.getString(R.string.image_reference_too_small, error.minWidth, error.minHeight)
        is ImageReferenceError.FileTooLarge -> resources.getString(R.string.image_reference_file_too_large, formatSizeMb(error.fileSize), formatSizeMb(error.maxSize))
        is ImageReferenceError.AspectRatio -> resources.getString(R.string.image_reference_aspect_ratio, String.format("%.2f", error.minRatio ?: 0.0), String.format("%.2f", error.maxRatio ?: 0.0), String.format("%.2f", error.actualRatio))
        is ImageReferenceError.FormatNotAllowed -> resources.getString(R.string.image_reference_format_not_allowed, error.allowedFormats.joinToString(", "), error.format)
        ImageReferenceError.Unreadable -> resources.resolveString(R.string.image_reference_unreadable)
    }

    var isFromViewGeneratedVideo: Boolean = false

    var totalVideoSize: Int = 0

    /**
     * LinkedHashSet ignores a repeated id, so each id appears once, and iteration keeps the order
     * of first insertion.
     */
    val referenceIds: LinkedHashSet<String> = LinkedHashSet()

    /**
     * The interface is sealed, so a when over these events can be exhaustive without an else
     * branch. Adding a subtype then makes such a when fail to compile until it handles the new
     * case.
     */
    sealed interface EditorAction {
        data class UpdatePrompt(val prompt: String) : EditorAction
        data class OnResolutionChanged(val resolution: String) : EditorAction
        data class OnStyleChanged(val style: String) : EditorAction
        data class OnLengthChanged(val seconds: Int) : EditorAction
        data class OnTimeRangeChanged(val durationConfig: DurationConfig) : EditorAction
        data class OptionsChanged(val options: CreationDetails) : EditorAction
        data object OnGetPromptInspiration : EditorAction
        data class TranscribeVoicePrompt(val file: File) : EditorAction
        data class UiReady(val bundle: Bundle?) : EditorAction
        data class OnLoraMentionSelected(val lora: LoraView, val cursorPosition: Int) : EditorAction
        data class OnProductReferencesSelected(val loras: List<LoraView>) : EditorAction
        data class UpdateCameraMotion(val cameraMotion: Palette) : EditorAction
        data object OnTemplatesClicked : EditorAction
        data class OnTemplateSelected(val template: MediaItem2) : EditorAction
        data object OnTemplateRemoved : EditorAction
        data object OnRemoveSourceVideo : EditorAction
        data class OnSourceVideoPicked(val imageMetadata: ImageMetadata) : EditorAction
        data class OnAddReferenceFrames(val imageListMetadata: ArrayList<ImageMetadata>) : EditorAction
        data class OnAddVideoReference(val imageMetadata: ImageMetadata) : EditorAction
        data class OnLatestGenerationSelected(val metadata: GenerationMetadata) : EditorAction
        data class OnRemoveReferenceFrame(val referenceImage: ReferenceImageView) : EditorAction
        data class OnStartFramePicked(val frameUri: Uri?) : EditorAction
        data class OnShotFramePicked(val shotId: String, val frameUri: Uri?) : EditorAction
        data class OnVideoReferenceTrimmed(
            val identifier: String,
            val startSeconds: Double,
            val endSeconds: Double
        ) : EditorAction
        data class OnReferenceSelectedFromPopup(val reference: Author, val cursorPosition: Int) : EditorAction
        data class OnPromptModeSelected(val mode: ContentMode) : EditorAction
        data class OnShotDurationChanged(val shotId: String, val seconds: Int) : EditorAction
        data class OnShotCameraMotionChanged(val shotId: String, val cameraMotion: Palette) : EditorAction
        data class OnRemoveShot(val shotId: String) : EditorAction
        data class OnSelectShot(val shotId: String) : EditorAction
        // selectedIndices is a Set, so an index can be selected at most once per event.
        data class OnPromptOptionSelected(
            val groupIndex: Int,
            val selectedIndices: Set<Int>,
            val customText: String
        ) : EditorAction

        data object NavigationToVideoGeneratedCompleted : EditorAction

        data object OnRefresh : EditorAction
        data object OnAddShot : EditorAction
        data object OnDialogDismissed : EditorAction
        data object OnGenerateClicked : EditorAction
        data object OnShowPromptOptions : EditorAction
        data object OnClearPromptTemplate : EditorAction
        data object OnRemoveVideoReferences : EditorAction
        data class OnEndFramePicked(val frameUri: Uri?) : EditorAction
        data class OnDeleteReferenceFrame(val referenceImage: ReferenceImageView) : EditorAction
        data class OnVideoReferencePicked(val videoUri: Uri) : EditorAction
        data class OnCharacterReferencesSelected(val loras: List<LoraView>) : EditorAction
        data class OnShotPromptChanged(val shotId: String, val prompt: String) : EditorAction
        data class OnNegativePromptChanged(val negativePrompt: String) : EditorAction
        data class OnDownloadVideo(val file: File) : EditorAction

        // This is a plain class rather than a data object, so equality is identity and two
        // EmptyEvent instances never compare equal.
        class EmptyEvent : EditorAction
    }

    private var audioCheckDone = false

    private val _promptNotice = MutableStateFlow<String?>(null)

    var pendingPickerSlot: String? = null

    private var imageMetadataList = mutableListOf<VideoRefedRow>()

    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    lateinit var countries: List<Author>

    private var pendingVideoGenerated: CreationDetails? = null

    private var lastVideoGenerated: CreationDetails? = null

    private var savedDurationCache: Int? = null

    // Property initializers and init blocks run in declaration order, so the fields declared below
    // this block are assigned after it runs.
    init {
        viewModelScope.launch {
            collectConfigUpdates()
        }
    }

    // Each property has a default, so UiState() is the initial screen state.
    data class UiState(
        val title: String = "",
        val showSkeleton: Boolean? = null,
        val data: List<DelegateAdapterItem> = emptyList(),
        val generationButtonStatusView: GenerationButtonStatusView? = null,
        val isGeneratingVideo: Boolean = false,
        val generationLimit: ErrorType? = null,
        val goPremium: Boolean = false,
        val goUpgrade: Boolean = false,
        val creditsCost: String? = null,
        val clipsGenerated: List<String> = emptyList(),
        val error: String? = null,
        val videoTrimNotice: String? = null,
        val startFrameRatioNotice: String? = null,
        val navigateToVideoGenerated: CreationDetails? = null,
        val simulationMessage: String? = null,
        val vendorCapacityWarning: String? = null,

        val prompt: String? = null,
        val promptCursorPosition: Int? = null,
        val animatePrompt: Boolean = false,
        val referenceImages: List<DelegateAdapterItem> = emptyList(),
        val startFrameUri: Uri? = null,
        val endFrameUri: Uri? = null,
        val frameMentionLabels: List<String> = emptyList(),
        val modelDisplayName: String = "",
        val resumeOptions: List<ResumeOption> = emptyList(),
        val showPromptLoading: Boolean = false,

        // Frame cards
        val showFrameCards: Boolean = false,
        val showStartFrameCard: Boolean = false,
        val showEndFrameCard: Boolean = false,
        val sourceVideoCard: SourceVideoCardView? = null,

        val promptPlaceholder: String? = null,
        val chatBoxLoading: Boolean = false,
        val showAddReferenceBtn: Boolean = false,
        val inspirationList: List<DelegateAdapterItem> = emptyList(),
        val allowImageReference: Boolean = false,
        val allowVideoReference: Boolean = false,
        val allowAudioReference: Boolean = false,
        val allowCharacterReference: Boolean = false,
        val allowProductReference: Boolean = false,
        val allowCameraMotionReference: Boolean = false,
        val characterLoraViews: List<LoraView> = emptyList(),
        val productLoraViews: List<LoraView> = emptyList(),
        val isStartFrameRequired: Boolean = false,

        // Template
        val appliedTemplate: MediaItem2? = null,
        val showTemplateSelector: Boolean = false,

        // Template options
        val promptOptionSelections: Map<Int, PromptOptionSelection> = emptyMap(),
        val templateOptionSpans: List<TemplateOptionSpan> = emptyList(),

        // Premium & error
        val isPremiumLocked: Boolean = false,
        val errorBottomSheet: ErrorInfo2? = null,
        val userBanned: ApiError.UserBanned? = null,
        val unlimitedAvailable: Boolean = false,
        val unlimitedModeEnabled: Boolean = false,

        val shotChips: List<DelegateAdapterItem> = emptyList(),
        val showShotsBar: Boolean = false,
        val showPromptModeSelector: Boolean = false,
        val promptMode: ContentMode = ContentMode.MANUAL,
        val activeShotControls: PromptRefState? = null,
        val shotPromptPlaceholder: String? = null,
        val shotMaxPromptLength: Int? = null,
        val maxPromptLength: Int? = null,
        // Set only by the screen's own expand button; the view model starts in the normal state.
        val isExpanded: Boolean = false,
        val shotDurationLabel: String? = null,
        val shotCameraLabel: String? = null,
    ) {
        // Read by VideoGeneratorFragment; derived from the fields above.
        // Shot chips (besides the add chip) exist only while the settings are in multi-shot mode.
        val isMultiShot: Boolean get() = shotChips.any { it is ShotChipItem }
        val shotCount: Int get() = shotChips.count { it is ShotChipItem }
        val isShotMode: Boolean get() = activeShotControls != null
        val isShotFrameVisible: Boolean get() = activeShotControls != null && showStartFrameCard
        val promptModeLabel: String get() = promptMode.label()
        val isFloatingFrameCardsVisible: Boolean get() = showFrameCards
        val selectedVideoCount: Int get() = referenceImages.count { (it as? ReferenceImageView)?.isVideo == true }
        // Nothing can be edited while a video is being generated.
        val isSettingsEnabled: Boolean get() = !isGeneratingVideo
        val isAiModelEnabled: Boolean get() = !isGeneratingVideo
        val isPromptEnabled: Boolean get() = !isGeneratingVideo
        val isFrameEditingEnabled: Boolean get() = !isGeneratingVideo
        val isReferenceEditingEnabled: Boolean get() = !isGeneratingVideo
        val isShotEditingEnabled: Boolean get() = !isGeneratingVideo
        val isExpandVisible: Boolean get() = !chatBoxLoading
        val isCreditsVisible: Boolean get() = creditsCost != null
        val isGlowVisible: Boolean get() = showPromptLoading
        val isToolbarVisible: Boolean get() = showSkeleton != true
        val isChatBoxVisible: Boolean get() = showSkeleton != true
    }
}
