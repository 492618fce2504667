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

class VideoGeneratorViewModel(
    appContext: Context,
    host: androidx.fragment.app.e,
    val context: VideoAiModelsUseCase,
    firebaseTokenConfig: FirebaseTokenConfig,
    val chatMapper: ChatMapper,
    extraConfig: ExtraConfig,
    val analytics2: EventLogger,
    val analytics3: TrackHolder,
    val authProvider: AuthProvider,
    val mediaResolver: ProfileRepository,
    val navigator: Navigator,
    val eventBus: EventBus,
    val analytics4: Analytics,
    val resources: AndroidResources,
    val creditsRepo: CreditsRepo,
    val imageRepository: ImageRepository,
    val eventTracker: ResourceHolder,
    val sessionStore: SessionStore,
    val audioSource: AudioSettings,
    val imageUploader: MediaInputChecker,
    val analyticsTracker: AnalyticsTracker,
    val featureFlags: FeatureFlagUseCase,
    val analyticsTracker3: TrackingService,
    val generationRepository: GenerationRepository,
    val configProvider: AppContextHolder,
    val cameraMotionMapper: CameraMotionMapper,
    val cache: ResourceCache,
    val balanceState: ResourceHolder,
    val eventBus2: CreationStateBuilder,
    val configHolder: OptionsFilter,
    val accountRepository: AnalyticsTracker,
    val modelCatalog: ImageService,
    val mediaStore: MediaStore,
    val clock: Clock,
    val featureConfig: FeatureConfig,
    val bitmapLoader: BitmapLoader,
    val creditsProvider: UnlimitedStatusSource,
    val audioProbe: BannedFromUnlimitedChecker,
    val chatRepository: FeatureFlags,
    val analytics: UsageReporter,
    val costCalculator: CostCalculator,
    val eventChannel: PaywallConfigReader,
    val messageBus: TranscriptionSaver
) : BaseViewModel() {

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

    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)

    data class VideoRefSource(val originalUri: Uri, val durationMs: Long, val trim: TrimRange?)

    var isBusy = false
    var audioOk = false
    var isDirty: Boolean = false
    var prompt: String? = null
    var referenceImages: List<ModelVariant2>? = null
    var pendingState: GenerationState? = null
    var durationSeconds: Int? = null
    var creditsChecked: Boolean = false
    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var firstPreviewUri: Uri? = null
    var endFrameCache: Uri? = null
    var autoModeActive: Boolean = false
    var ensureModelsJob: StyleState? = null
    var cancelJob: StyleState? = null
    var constraintsJob: StyleState? = null
    var counter: Int = 0
    var optionsState: StyleState? = null
    var buttonStatusJob: StyleState? = null
    var currentPrompt: MediaItem2? = null
    var isCancelable: Boolean = false
    var endFrameDraft: StyleState? = null
    var draftState: GenerationState? = null
    var analyticsTracker2: TrackingSession? = null

    val configDefaults = messageBus.state
    val uiStateFlow = MutableStateFlow(UiState())
    val imageMetadataMapper: StateFlow<UiState> = uiStateFlow.asStateFlow()

    // Property initializers and init blocks run in declaration order, so the fields declared below
    // this block are assigned after it runs.
    init {
        viewModelScope.launch {
            collectConfigUpdates()
        }
    }

    var availableModels: List<ReferenceItem> = emptyList()
    var state: GenerationState = GenerationState.initial()
    var aiModels: List<ImageMetadata> = emptyList()
    var aiModelReferences: List<Author> = emptyList()
    var aiModelOptions: List<ReferenceEntry> = emptyList()

    // Linked collections keep insertion order for iteration.
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()
    val selectedIds = LinkedHashSet<String>()
    var lastTrimMode: TrimMode = TrimMode.GLOBAL
    val modeUris = LinkedHashMap<PromptMode, Uri>()
    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()
    val activeUploadKeys = LinkedHashSet<String>()

    fun getSourceUris(): List<Uri> {
        // Local overrides win over the state's keyframes. The result has 0 to 2 items, with start
        // before end.
        val s = startFrameUri ?: state.input.media.keyframes?.start?.uri
        val e = endFrameUri ?: state.input.media.keyframes?.end?.uri
        return listOfNotNull(s, e)
    }

    fun getPriceCredits() : Int{
        // A missing model or "product" option prices the base at 0. Videos and images are counted
        // together against it.
        val base = state.config.model?.option("product")?.price ?: 0
        val uploadedList = this.getImageCount()
        return limitByAdvancedReferences(base, getVideoCount() + uploadedList)
    }

    fun setSubmitting(f: Boolean) {
        // Both the generation state and the UI flow get the same flag.
        transformState(SubmittingStateUpdate(this, f) )
        uiStateFlow.update { it.copy(isSubmitting = f) }
    }

    fun setPrompt(s: String) {
        state = state.copy(input = state.input.copy(prompt = s))
        syncTrackSelection()

        val inputs = state.input.media.keyframes
        // Cached end-frame URIs are dropped whenever the state holds no end keyframe URI.
        if (inputs?.end?.uri == null) {
            endFrameUri = null
            endFrameCache = null
        }

        ensureAiModelsConfiguration()
    }

    fun getSelectedStyles(): List<String> {
        val currentModelId = state.config.model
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
            result.add(ResumeOption(text = resources.getString(toggleRes), iconRes = R.drawable.ic_infinite, iconTintRes = R.color.mc_text_foreground_3))
        }

        val modelEntry = state.config.model
        val hasUnlimited = modelEntry != null && modelEntry.isUnlimited()
        val dimension = state.input.aspectRatio.label
        // The aspect ratio is hidden when the model is unlimited, as is the resolution item below.
        if (dimension.isNotEmpty() && !hasUnlimited) {
            result.add(ResumeOption(text = dimension, iconRes = state.input.aspectRatio.iconRes))
        }

        // 2. Опции видео / удлинения
        val durationSec = if (state.isVideoDraft) resources.getString(R.string.video_draft_cta) else state.input.prompt
        if (durationSec.isNotEmpty()) {
            result.add(ResumeOption(text = durationSec))
        }

        // 3. Разрешение или длительность
        val resolutionText = run {
            val currentRes = state.input.resolution
            val ptCount = state.input.duration

            val resText = if (currentRes != null && state.config.isVideo) {
                resources.getString(currentRes.toLabelRes())
            } else null

            // The resolution label is used only for a video config. Otherwise the duration is
            // shown with a " suffix, e.g. 5 gives 5". A duration of 0 or less adds nothing.
            resText ?: if (ptCount > 0) "${ptCount}\"" else null
        }
        if (!resolutionText.isNullOrEmpty() && !hasUnlimited) {
            result.add(ResumeOption(text = resolutionText))
        }

        // 4. Папка
        val styleTags = state.folder
        if (styleTags != null) {
            result.add(ResumeOption(text = styleTags.name, iconRes = R.drawable.ic_folders))
        }

        // 5. Кнопка звука (Audio)
        val showSound = modelEntry?.audio?.supported == true
        if (state.config.isVideo || showSound) {
            val soundIcon = if (state.soundEnabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off
            // This item is icon-only; its text is empty.
            result.add(ResumeOption(text = "", iconRes = soundIcon))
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
            result.add(ResumeOption(text = displayText, iconRes = R.drawable.ic_coins))
        }

        return result
    }

    fun applyProjectSettings(
        config: VideoGenerationState
    ) {
        // These URIs are read before buildState replaces state, because the rebuilt keyframes may
        // no longer carry them.
        var f = this.startFrameUri ?: state.input.media.keyframes?.start?.uri
        val lastImageUri = this.endFrameUri ?: state.input.media.keyframes?.end?.uri

        if (state.input.media.references?.enabled == true) {
            refreshAiModelLists()
        }

        // Сборка обновленного состояния ядра ввода на основе настроек
        val srcBookRefs = referenceImages
        state = eventBus2.buildState(state, srcBookRefs, config)
        val cir = state.input.media
        var mediaAspects = cir.keyframes
        var imageInfo = cir.references
        if (mediaAspects != null) {
            val startVideo = mediaAspects.start
            val finalVideoInfo = MediaType.IMAGE

            val mergedStartVideo = if (startVideo != null) {
                // The previous URI survives only when keepUri is true; otherwise the start frame's
                // uri is cleared. Both frames are forced to the image type.
                val directUri = if (startVideo.keepUri == true) {
                    f
                } else null
                startVideo.copy(type = finalVideoInfo.value(), uri = directUri)
            } else {
                null
            }
            val finalStartVideo = mergedStartVideo
            val mergedLastImage = mediaAspects.end?.let { last ->
                val directUri = if (last.keepUri == true) lastImageUri else null
                last.copy(type = finalVideoInfo.value(), uri = directUri)
            }
            mediaAspects = KeyframeInfo(
                start = finalStartVideo,
                end = mergedLastImage
            )
        }
        // References are trimmed only when they are enabled; referenceEntries are copied in full.
        if (imageInfo != null && imageInfo.enabled == true) {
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
            // The video limit applies only when a video is present and maxWithVideo is above zero.
            // Otherwise maxCount applies, and a null maxCount becomes 0, so take(0) empties images
            // and authors. For example, maxWithVideo 2, maxCount 4 and one video keeps 2 entries.
            // A negative limit makes take throw.
            val direct = imageInfo.maxWithVideo ?: 0
            val eventModelId = if (hasVideoInList && direct > 0) {
                direct
            } else {
                imageInfo.maxCount ?: 0
            }
            imageInfo = imageInfo.copy(
                images = aiModels.take(eventModelId),
                authors = aiModelReferences.take(eventModelId),
                referenceEntries = aiModelOptions
            )
        }

        // Media is always rebuilt from the merged keyframes and references; null keyframes stay
        // null.
        state = state.copy(input = state.input.copy(media = ContentState(mediaAspects, imageInfo)))

        // A model that supports multi-shot gets a multi-shot update and refreshed shot prompts.
        // Otherwise the shots are collapsed into a single prompt.
        if (state.input.isMultiShot()) {
            val currentShotModel = state.config.model
            val shotRules = currentShotModel?.multiShot

            if (currentShotModel != null && shotRules?.supported == true) {
                transformState(MultiShotUpdate(currentShotModel, this, 17))
                refreshShotPrompts()
            } else {
                state = state.copy(input = ShotRequestRules.buildPromptFromShots(state.input))
            }

            resetState()
            updatePromptText()
        }

        checkPromptModeConstraints()
        syncTrackSelection()
        syncAspectRatio()
    }

    fun getLoraList(): ArrayList<LoraView> {
        return state.input.media.references?.loras.orEmpty().map { lora ->
            toLoraView(lora)
        } as ArrayList<LoraView>
    }

    fun getSelectedLoras(): ArrayList<LoraView> {
        return state.input.media.references?.selectedLoras.orEmpty().map { lora ->
            toLoraView(lora)
        }  as ArrayList<LoraView>
    }

    fun setCount(i: Int) {
        state = state.copy(input = state.input.copy(duration = i))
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
}
