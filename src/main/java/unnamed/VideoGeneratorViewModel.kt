/*
 * Drives a video-generation editor screen: settings live in one CreationDetails value, `state`
 * (also reached as currentState, generatorState and generationState), and the screen reads one
 * UiState flow, uiStateFlow, under several alias names. Events enter through handleEvent, or
 * notifyUiEvent, which maps onto it. Branches edit the clip through transformState or
 * updateReferences, then usually call simulateGeneration for the cost and updateUiState to rebuild
 * the screen state. That rebuild does nothing until loadAiModels, started in the second init
 * block, sets videoOptions. Frame and video uploads raise activeSourceCount and lower it in
 * finally blocks, which gates canGenerate. Checked generation requests are handed on through
 * navigateToVideoGenerated.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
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
import kotlin.math.roundToInt
import android.os.Bundle
import java.util.ArrayList
import java.util.LinkedHashMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Settings live in the mutable state (CreationDetails: chat = mode and model, clip = the clip's
 * settings), and the UI observes _uiState. Every user action
 * enters through onEvent, and longer work runs as task objects on viewModelScope.
 */
class VideoGeneratorViewModel internal constructor(
    // The 41 parameters ViewModelFactory7 passes, in its order. Each is named after the body's
    // name for the dependency it stands for; the rest of the body's dependencies come from these.
    val context: Context,
    val host: androidx.fragment.app.FragmentActivity,
    val aiModelRepository: GetVideoAiModelsUseCase,
    // ViewModelFactory7 passes an R8-merged ViewBindings here: its (FileUploadApi, AnalyticsTracking) kind,
    // a holder of the uploads source (no member of it is read); the source is what the slot carries.
    val sessionStore: FileUploadApi,
    val eventBus2: VideoGeneratorStateMapper,
    val creditsProvider: PremiumStatusChecker,
    val fileCache: FileCache,
    val getQueueType: QueueTypeRepository,
    val analyticsTracker: AnalyticsTracking,
    val getWallet: AssetRepository,
    val projectListFetcher: ProjectListFetcher,
    val remoteConfig: FirebaseRemoteConfig,
    val billingClient: BillingClient2,
    val resourceProvider: ResourceProvider,
    val resourceProvider2: ResourceProvider2,
    val imageRepository: ImageLoader,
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
    // Never read; typed loosely so the graph can build the view model without a CreationRemoteSource
    // (which ValueHolder2 wraps and which nothing implements yet).
    val reachability: Any?,
    val appLinkHandler: AppLinkHandler,
    val chatMapper: ChatResponseMapper,
    val sharingStarted: kotlinx.coroutines.flow.SharingStarted,
    val imageReferenceResolver: UriResolver,
    internal val videoDownloader: TtvFrameDownloader,
    val toastPresenter: ToastPresenter,
    val audioProbe: BannedFromUnlimitedChecker,
    val checkQueue: GatedCheck,
    val secondaryLicenseChecker: LicenseChecker,
    val promptAvailabilityMapper: ConditionEvaluator,
    val paywallConfigReader: PaywallConfigHelper,
    // The one dependency of the former VideoGeneratorFragmentViewModel half with no counterpart
    // among the 41: it transcribes the voice prompt (EditorAction.TranscribeVoicePrompt).
    val messageBus: TranscriptionSaver,
    // The video generator repository (generate / simulate: video/generate with preventCreation);
    // no parameter among the 41 is it.
    val videoRepository: ApiDataSource2
) : BaseViewModel() {

    // Dependencies the body names that the factory does not pass, taken from the 41 above.
    private val resources: ResourceProvider get() = resourceProvider
    // Both private aliases read resourceProvider on every access, so strings fetched through
    // resources and through stringProvider always come from the same provider instance.
    private val stringProvider: ResourceProvider get() = resourceProvider

    // Only needsUpgrade reads view model state here, and it does so through the instance it is
    // passed. The other helpers are pure functions of their arguments, so they can be called
    // before the models or settings exist.
    companion object {
        // The prompt option parser stood in SharingStartedEagerly.kt's companion, a library copy
        // left out of the build; this view model is its only user.
        // Parses "{a|b|[c]|custom:d}" option groups; brackets mark the selected option.
        fun parsePromptOptions(text: String): ParsedPrompt {
            // Only groups with more than one option are kept. Each group keeps the index of its
            // match among all brace matches in the text, so that index is a position in the text's
            // match order, not in this list.
            val groups = ArrayList<PromptOptionGroup>()
            // The pattern needs a "{", at least one "|" and a "}" with no "}" in between. For
            // example "{calm|[stormy]|custom:foggy}" is matched with body
            // "calm|[stormy]|custom:foggy", while "{single}" contains no "|" and stays plain text.
            Regex("\\{([^}]+\\|[^}]+)\\}").findAll(text).forEachIndexed { index, match ->
                val placeholder = match.value
                // The capture group is the text between the braces, without the braces themselves.
                val body = match.groupValues[1]
                val options = ArrayList<String>()
                // LinkedHashSet keeps the custom option indices in the order they appear in the
                // group.
                val customIndices = LinkedHashSet<Int>()
                // With no bracketed option the first option, index 0, is the default. If several
                // options carry brackets, the last one wins because each match overwrites
                // selectedIndex.
                var selectedIndex = 0
                body.split("|").forEachIndexed { optionIndex, rawOption ->
                    var option = rawOption.trim()
                    // The bracket search runs on the trimmed option, and only the bracket content
                    // survives: "[stormy]" becomes "stormy", and so would "x[stormy]y".
                    val selection = Regex("\\[([^\\]]+)\\]").find(option)
                    if (selection != null) {
                        option = selection.groupValues[1]
                        selectedIndex = optionIndex
                    }
                    // The custom prefix is checked after the brackets are stripped. So
                    // "[custom:foggy]" is both the selected option and a custom one, stored as
                    // "foggy" at its own index.
                    if (option.startsWith("custom:")) {
                        options.add(option.removePrefix("custom:"))
                        customIndices.add(optionIndex)
                    } else {
                        options.add(option)
                    }
                }
                if (options.size > 1) {
                    // The group records the raw placeholder text and the offset where it starts in
                    // the original text, together with the options, the default index and the
                    // custom indices.
                    groups.add(
                        PromptOptionGroup(index, options, selectedIndex, placeholder, match.range.first, customIndices)
                    )
                }
            }
            // The original text is returned unchanged next to the parsed groups. Callers such as
            // buildPrompt work from both.
            return ParsedPrompt(text, groups)
        }

        fun isSameSource(
            av: TaggedImageReference,
            uriStr: String,
            entry: ImageMetadata?
        ): Boolean {
            // A tag matches an image entry when its image id equals uriStr, equals uriStr without
            // a leading "video_", or equals the entry's source uri. Failing that, equal previews
            // match. With a null entry only the comparisons against uriStr can succeed. Example:
            // uriStr "video_42" and a tag whose image is "42" match.
            val originUri =entry?.sourceUri?.toString()
            val previewStr = entry?.preview?.toString()
            val id = av.image
            if (id == uriStr || id ==uriStr.removePrefix("video_") || (originUri != null && id == originUri)) return true
            if (previewStr != null && av.preview?.toString() == previewStr) return true
            return false
        }

        // Тег для упоминания референса в промпте: видео или изображение
        fun referenceTag(author: TaggedImageReference): String {
            // Any type that MediaType.fromValue does not map to VIDEO, an unknown one included,
            // gets the image prefix. Callers append a running number, as in "@Img1" or "@vid2".
            if (MediaType.fromValue(author.type) == MediaType.VIDEO) {
                return "@vid"
            }
            return "@Img"
        }

        // Возвращает false только для схем http и https
        fun isNotWebUri(
            e: Uri
        ): Boolean {
            // The scheme comparison is case-sensitive and exact. A null scheme, such as a bare
            // file path parsed as a Uri, counts as local, and only exactly "http" or "https" count
            // as web.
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
            // 1048576 is the number of bytes in a mebibyte. Examples: 15,728,640 bytes gives 15.0
            // and is shown as "15"; 1,572,864 bytes gives 1.5 and is shown as "1.5".
            val mb = bytes / 1048576.0
            if (mb >= 10.0) {
                // toInt truncates, so 10.9 MB is shown as "10".
                return mb.toInt().toString()
            }
            // String.format uses the default locale, so the decimal separator can be a comma on
            // some devices.
            return String.format("%.1f", mb)
        }

        fun needsUpgrade(viewModel: VideoGeneratorViewModel): Boolean {
            val config = viewModel.state.chat
            // A null model counts as not premium-only, so no upgrade is needed. A model the
            // service marks disabled is one the user's plan does not include; audioOk is the
            // view model's "user has access" flag (as for goPremium).
            val premiumOnly = config.model?.isDisabled == true
            val hasAccess = viewModel.audioOk
            // The result is true only for a model marked disabled while audioOk is false. audioOk
            // starts out false, so until it is set every disabled model asks for an upgrade.
            return premiumOnly && !hasAccess
        }

        fun toLoraModel(view: LoraView): LoraModel {
            // The twelve values are passed by position, so their order has to match LoraModel's
            // constructor. The view's preview becomes the model's previewUrl.
            return LoraModel(
                view.id,
                view.name,
                view.preview,
                view.isPremium,
                view.type,
                view.isFavorited,
                view.isFeatured,
                view.strength,
                view.isPublic,
                view.modes,
                view.isOwned,
                view.isTraining
            )
        }

        fun toLoraView(model: LoraModel): LoraView {
            // This is the inverse of toLoraModel: previewUrl goes back into the view's preview
            // slot, and every other value keeps its position.
            return LoraView(
                model.id,
                model.name,
                model.previewUrl,
                model.isPremium,
                model.type,
                model.isFavorited,
                model.isFeatured,
                model.strength,
                model.isPublic,
                model.modes,
                model.isOwned,
                model.isTraining
            )
        }
    }

    // Stored per video reference id in sourceVideoInfos. syncAspectRatio reads the duration to
    // pick the clip length, and the width and height to pick the closest aspect ratio.
    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    // Stored per "video_" id in videoRefSources. originalUri is the local picked file, kept so a
    // trim can upload it again. durationMs bounds the trim, and a null trim means the whole video.
    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    /** A trimmed part of a video reference, in milliseconds from its start. */
    data class TrimRange(val startMs: Long, val endMs: Long)

    /** Whether the settings follow the auto mode's model or the user's own choice. */
    enum class ApiModelMode { AUTO_MODE, GLOBAL }

    /** The editor row of the selected shot: its frame preview, id, length and camera labels. */
    data class ShotEditor(
        val preview: Uri?,
        val shotId: String,
        val durationLabel: String?,
        val cameraLabel: String?,
        val isLoading: Boolean
    )

    /** Multi-shot settings kept aside while auto mode takes over, to be put back afterwards. */
    data class MultishotSnapshot(val enabled: Boolean, val count: Int)

    private var isBusy = false

    // Read by needsUpgrade and by simulateGeneration's goPremium flag. False means the user is
    // treated as having no access to disabled models.
    var audioOk = false

    var isDirty: Boolean = false

    @get:JvmName("promptValue") @set:JvmName("assignPromptValue")
    var prompt: String? = null

    var referenceImages: List<VideoGenMode>? = null

    var pendingState: CreationDetails? = null

    // Compared against the wallet's available credits before a generation is requested. A null
    // value skips that credits check.
    var durationSeconds: Int? = null

    var creditsChecked: Boolean = false

    // A local override of the start keyframe. getSourceUris, processImages and the generation
    // checks read it before the uri stored in the settings.
    var startFrameUri: Uri? = null

    // A local override of the end keyframe. setPrompt clears it, and endFrameCache with it,
    // whenever the settings hold no end frame uri.
    var endFrameUri: Uri? = null

    var firstPreviewUri: Uri? = null

    var endFrameCache: Uri? = null

    // Set by updateTrimMode when the auto prompt mode had to fall back to manual, so that auto can
    // be tried again later. applyPlayMode clears it. While it is true, onVideoGenerationRequested
    // skips the credits check.
    var autoModeActive: Boolean = false

    // Each ensureAiModelsConfiguration call cancels this job and replaces it, so only the latest
    // configuration pass runs to the end. checkPromptModeConstraints joins it.
    var ensureModelsJob: Job? = null

    var cancelJob: Job? = null

    // The job checkPromptModeConstraints waits for before updateTrimMode runs. While it is active,
    // a new constraints check only runs updateTrimMode at once.
    var constraintsJob: Job? = null

    var counter: Int = 0

    var optionsState: ImageGeneratorAiModeView.StyleState? = null

    // Replaced on each updateButtonStatus call, so only the latest button evaluation writes to the
    // UI state.
    var buttonStatusJob: Job? = null

    var currentPrompt: Template? = null

    private var isCancelable = false


    var draftState: CreationDetails? = null

    // Holds the multi-shot snapshot applyPlayMode(AUTO) takes. applyPlayMode(MANUAL) restores from
    // it and then sets it to null.
    var analyticsTracker2: MultishotSnapshot? = null

    // The same transcription flow that collectTranscriptions collects from.
    val configDefaults = messageBus.stateFlowReadOnly

    // The one mutable screen state. _uiState, uiState, viewState, stateFlow and _state all return
    // this instance, and imageMetadataMapper is a read-only view of it.
    val uiStateFlow = MutableStateFlow(UiState())

    // Follows the voice prompt's transcription (started by TranscribeVoicePrompt); launched after
    // uiStateFlow exists.
    init {
        viewModelScope.launch { collectTranscriptions() }
    }

    // A read-only StateFlow over uiStateFlow for observers, which cannot write through it.
    val imageMetadataMapper: StateFlow<UiState> = uiStateFlow.asStateFlow()

    var availableModels: List<ReferenceItem> = emptyList()

    /** The settings start empty (as the options sheet's do) until the models or a restored config fill them. */
    var state: CreationDetails = CreationDetails.empty()

    // A snapshot of the clip's images, filled by refreshAiModelLists. applyProjectSettings puts it
    // back, capped by the new model's limit, after mapRequest has rebuilt the references.
    var aiModels: List<ImageMetadata> = emptyList()

    // A snapshot of the clip's image tags, taken together with aiModels and capped the same way
    // when it is put back.
    var aiModelReferences: List<TaggedImageReference> = emptyList()

    // A snapshot of the clip's audio references. applyProjectSettings puts it back without any
    // cap.
    var aiModelOptions: List<AudioReference> = emptyList()

    // Source data per "video_" reference id, kept in insertion order. removeVideoReference and
    // removeReferenceImage delete entries, clampTrimToSource shortens their trims, and the screen
    // reads it to offer trimming.
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()

    // A non-empty set makes hasUnsavedChanges true. resetSelections clears it.
    val selectedIds = LinkedHashSet<String>()

    // The scope updateTrimMode saw last. Comparing it with the current scope tells whether the
    // scope changed since the previous call.
    var lastTrimMode: ApiModelMode = ApiModelMode.GLOBAL

    // A prompt mode per scope, read by updateTrimMode when the scope changes. With no entry, the
    // auto scope defaults to AUTO and the global scope to MANUAL.
    val modeUris = LinkedHashMap<ApiModelMode, ContentMode>()

    // Video size and length per reference id. syncAspectRatio stops when the selected video has no
    // entry here.
    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()

    // Reference keys whose source is still loading. trackPendingSource adds a key before loading
    // and removes it in a finally block.
    val activeUploadKeys = LinkedHashSet<String>()

    fun getSourceUris(): List<Uri> {
        // A local override comes before the keyframe stored in the clip's promptView. The list
        // holds zero, one or two uris, the start always before the end.
        val s = startFrameUri ?: state.clip.promptView.keyframes?.start?.uri
        val e = endFrameUri ?: state.clip.promptView.keyframes?.end?.uri
        return listOfNotNull(s, e)
    }

    fun getPriceCredits() : Int{
        // The product reference type's limit is the wanted count; with no model or no such type it
        // is 0.
        val base = state.chat.model?.findReferenceType("product")?.limit ?: 0
        val uploadedList = this.getImageCount()
        // The existing count passed on is the video references plus all image references. Example:
        // product limit 3, an enabled advanced limit of 4 with a reference image present, and one
        // image gives min(4 - 1, 3) = 3.
        return limitByAdvancedReferences(base, getStreamCount() + uploadedList)
    }

    fun setSubmitting(f: Boolean) {
        // The clip settings (ClipView) carry no submitting flag; the UI state holds it.
        uiStateFlow.update { it.copy(isSubmitting = f) }
    }

    fun setPrompt(s: String) {
        // Only the prompt text changes here; the rest of the clip and promptView is copied
        // unchanged.
        state = state.copy(clip = state.clip.copy(promptView = state.clip.promptView.copy(prompt = s)))
        // This normalizes the settings and rebuilds the options when normalization changed
        // something, so every prompt edit also re-checks the settings as a whole.
        syncTrackSelection()

        val inputs = state.clip.promptView.keyframes
        // When the settings hold no end frame, the local end overrides are dropped as well, so
        // getSourceUris and the frame cards do not bring a removed end frame back.
        if (inputs?.end?.uri == null) {
            endFrameUri = null
            endFrameCache = null
        }

        // Each prompt change restarts the configuration pass, and the cancel inside it drops the
        // pass the previous keystroke started.
        ensureAiModelsConfiguration()
    }

    fun getSelectedStyles(): List<String> {
        // Despite its name this holds the selected model itself, not an id.
        val currentModelId = state.chat.model
        // All model entries of all loaded modes in one list; null while the models are not loaded.
        val allVariantOptions = referenceImages?.flatMap { it.models ?: emptyList() }
        val currentModel = allVariantOptions?.firstOrNull {
            it.id == currentModelId?.id
        }
        val updatedModel = if (currentModel != null && currentModelId != null) {
            // The copy takes only aspectRatio from the loaded entry, so the styles returned are
            // always those of state.chat.model. With no model selected the list is empty.
            currentModelId.copy(aspectRatio = currentModel.aspectRatio)
        } else currentModelId
        val modelForBuilder = updatedModel ?: currentModelId


        // The styles the (updated) model offers.
        val result = modelForBuilder?.style.orEmpty()


        return result
    }

    /**
     * Обновляет элемент с указанным id через переданную функцию.
     */
    fun updateWith(targetId: String, updater: Function1<ShotView, ShotView>) {
        // Shots with another id are kept as they are. Every shot with a matching id is updated.
        // With no match, the state is still rewritten, with equal content.
        transformState { clip -> clip.copy(shots = clip.shots.map { if (it.id == targetId) updater(it) else it }) }

    }

    fun buildOptionItems(priceText: String?): ArrayList<ResumeOption> {
        // The options come in a fixed order: the unlimited toggle, the aspect ratio, the quality
        // or draft label, the resolution or length, the folder, the sound toggle and the credits.
        val result = ArrayList<ResumeOption>()
        // This reads the flow's current value. When it is called from inside a uiStateFlow.update
        // lambda, that value is the state before the update.
        val current = uiStateFlow.value

        // 1. Общие опции
        if (current.unlimitedAvailable) {
            // The toggle is the only option with a colorRes, which is why buildPrimaryOptions,
            // keeping only entries without one, sends it to the secondary row.
            val toggleRes = if (current.unlimitedModeEnabled) R.string.on else R.string.off
            result.add(ResumeOption(title = resources.getString(toggleRes), iconRes = R.drawable.ic_infinite, colorRes = R.color.mc_text_foreground_3))
        }

        val modelEntry = state.chat.model
        // A model with unlimited enabled hides both the aspect ratio option and the resolution or
        // length option.
        val hasUnlimited = modelEntry != null && modelEntry.unlimited?.enabled == true
        val dimension = state.clip.aspectRatioView.name
        // A nameless aspect ratio adds no option.
        if (dimension.isNotEmpty() && !hasUnlimited) {
            result.add(ResumeOption(title = dimension, iconRes = state.clip.aspectRatioView.icon))
        }

        // 2. Опции видео / удлинения
        // Draft mode overrides the configured quality (as in the cost simulation).
        val durationSec = if (state.isDraft) resources.getString(R.string.video_draft_cta) else state.clip.quality.orEmpty()
        // An empty quality with draft mode off adds no option.
        if (durationSec.isNotEmpty()) {
            result.add(ResumeOption(title = durationSec))
        }

        // 3. Разрешение или длительность
        val resolutionText = run {
            // The resolution string comes first. Only when it is empty does the clip length take
            // its place.
            val currentRes = state.clip.resolution
            val ptCount = state.clip.seconds

            // The video generator's settings are always a video config; the resolution is shown as
            // the model names it (as in the options list).
            val resText = currentRes.ifEmpty { null }

            // The length is shown with a seconds mark, so 5 becomes 5". Zero or a negative length
            // gives no option.
            resText ?: if (ptCount > 0) "${ptCount}\"" else null
        }
        if (!resolutionText.isNullOrEmpty() && !hasUnlimited) {
            result.add(ResumeOption(title = resolutionText))
        }

        // 4. Папка
        val styleTags = state.filter
        // The folder option appears only while the settings have a filter, and shows the filter's
        // name.
        if (styleTags != null) {
            result.add(ResumeOption(title = styleTags.name, iconRes = R.drawable.ic_folders))
        }

        // 5. Кнопка звука (Audio)
        val showSound = modelEntry?.withSoundEffects?.allowed == true
        if (showSound) {
            // The icon follows the sound setting in state.enabled. The title is empty, so
            // buildPrimaryOptions leaves this option out of the primary row.
            val soundIcon = if (state.enabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off
            result.add(ResumeOption(title = "", iconRes = soundIcon))
        }

        // 6. Кредиты
        val creditsInput = priceText ?: uiStateFlow.value.creditsCost
        if (!creditsInput.isNullOrEmpty()) {
            var displayText = creditsInput

            // A purely numeric label such as "12" goes through credits_format with 12. Other text,
            // such as the calculating placeholder, is shown as it is.
            val numericPart = creditsInput.toIntOrNull()
            if (numericPart != null) {
                displayText = resources.getString(R.string.credits_format, numericPart)
            }
            result.add(ResumeOption(title = displayText, iconRes = R.drawable.ic_coins))
        }

        return result
    }

    fun applyProjectSettings(
        config: ChatResult
    ) {
        // The frame uris are read before mapRequest replaces the state, so they can be put back on
        // the new model's keyframes.
        var f = this.startFrameUri ?: state.clip.promptView.keyframes?.start?.uri
        val lastImageUri = this.endFrameUri ?: state.clip.promptView.keyframes?.end?.uri

        // The snapshot is refreshed only while the current, not yet replaced, model allows
        // references. Otherwise the lists left by an earlier refresh are reused.
        if (state.clip.references.references?.allowed == true) {
            refreshAiModelLists()
        }

        // Сборка обновленного состояния ядра ввода на основе настроек
        val srcBookRefs = referenceImages
        // mapRequest builds the settings for the chosen model. It must run after the frames and
        // the snapshot above are taken, because it replaces state.
        state = requestMapper.mapRequest(state, srcBookRefs, config)
        val cir = state.clip.references
        var mediaAspects = cir.keyframes
        var imageInfo = cir.references
        if (mediaAspects != null) {
            val startVideo = mediaAspects.start
            // Both frames are stored with the image type, whatever type mapRequest gave them.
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
            // The end frame follows the same rule as the start frame: its earlier uri survives
            // only when the new model allows an end frame.
            val mergedLastImage = mediaAspects.end?.let { last ->
                val directUri = if (last.allowed == true) lastImageUri else null
                last.copy(type = finalVideoInfo.value, uri = directUri)
            }
            mediaAspects = Keyframes(
                start = finalStartVideo,
                end = mergedLastImage
            )
        }
        // The reference lists are rebuilt from the snapshot taken before mapRequest, so references
        // the user added survive a model switch. When references are not allowed, the lists from
        // mapRequest stay as they are.
        if (imageInfo != null && imageInfo.allowed == true) {
            // Проверяем, есть ли среди референсов загруженное видео
            val allModels = this.aiModels

            // Правило: если в списке есть хотя бы одно видео, берем лимит для видео,
            // в противном случае используем обычный лимит
            val hasVideoInList = allModels.any { model ->
                val id = model.identifier

                // Uploads still in flight, with ids starting "video_temp_", do not switch the cap
                // to the video limit.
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
                imagesTagged = aiModelReferences.take(eventModelId),
                audios = aiModelOptions
            )
        }

        // A null keyframes value from the new model stays null, so frame slots the model lacks are
        // dropped.
        state = state.copy(clip = state.clip.copy(references = GeneratorReferences(mediaAspects, imageInfo)))

        if (state.clip.isMultishot) {
            val currentShotModel = state.chat.model
            val shotRules = currentShotModel?.multiShot

            if (currentShotModel != null && shotRules?.allowed == true) {
                // The shots are fitted to the model's multi-shot limits.
                transformState { clip ->
                    val referenceKeys = ArrayList(clip.references.references?.images.orEmpty().map { it.sourceUri.toString() })
                    // The reference keys passed to adjustShots are the source uris of the image
                    // references in the rebuilt clip.
                    clip.copy(shots = ShotRequestRules.adjustShots(clip.shots, currentShotModel.id, shotRules, referenceKeys, false))
                }
                refreshShotPrompts()
            } else {
                // A model without multi-shot support turns the shots back into a single prompt.
                state = state.copy(clip = ShotRequestRules.buildPromptFromShots(state.clip))
            }

            // The shot bar flag and the displayed prompt are refreshed here, because the shots may
            // have changed.
            resetState()
            updatePromptText()
        }

        // Prompt mode constraints are checked first, then the settings are normalized, then a
        // video reference may set the length and the aspect ratio.
        checkPromptModeConstraints()
        syncTrackSelection()
        syncAspectRatio()
    }

    /** The characters the clip references, as the character selector lists them. */
    fun getAttachmentSelection(): List<LoraView> =
        state.clip.references.references?.characters.orEmpty().map { toLoraView(it) }

    /** The products (elements) the clip references, as the element selector lists them. */
    fun getProductSelection(): List<LoraView> =
        state.clip.references.references?.products.orEmpty().map { toLoraView(it) }

    // A model without a positive limit for the type puts no cap on it.
    fun getCharacterLimit(): Int =
        state.clip.references.references?.findTypeLimit("character")?.takeIf { it > 0 } ?: Int.MAX_VALUE

    // Same rule as the character limit: a missing, zero or negative product limit gives
    // Int.MAX_VALUE, so the product count is not capped.
    fun getProductLimit(): Int =
        state.clip.references.references?.findTypeLimit("product")?.takeIf { it > 0 } ?: Int.MAX_VALUE

    /** How many image references the model takes in all; 0 when it takes none. */
    fun getTotalImageCount(): Int = state.clip.references.references?.limit ?: 0

    /** How many video references the selected model takes (at least one). */
    fun getBatchSize(): Int = state.chat.model?.videoConstraints?.maxCount ?: 1

    // The same characters that getAttachmentSelection returns, as an ArrayList.
    fun getLoraList(): ArrayList<LoraView> {
        return state.clip.references.references?.characters.orEmpty().map { lora ->
            toLoraView(lora)
        } as ArrayList<LoraView>
    }

    // The "@" mention popup's lora rows (StateHandler): the clip's characters, and its products.
    val loraViews: List<LoraView> get() = getLoraList()
    // The products, through getSelectedLoras.
    val otherLoraViews: List<LoraView> get() = getSelectedLoras()

    // Despite the name this returns the products of the clip, mapped to views.
    fun getSelectedLoras(): ArrayList<LoraView> {
        return state.clip.references.references?.products.orEmpty().map { lora ->
            toLoraView(lora)
        }  as ArrayList<LoraView>
    }

    fun setCount(i: Int) {
        // Only the clip's length in seconds changes here.
        state = state.copy(clip = state.clip.copy(seconds = i))
        syncTrackSelection()
        // The options are rebuilt after normalization, so the length chip shows the new value.
        prepareVideoOptions()
    }

    fun saveImageMetadata(
        i: ImageMetadata,
        force: Boolean = false,
        d: VideoRefSource? = null,
        file: File? = null,
        show: Function0<Unit> = {}
    ) {
        // The upload runs in its own coroutine, so this returns at once. Note that the parameters
        // are passed on in a different order: force, metadata, file, source, show.
        viewModelScope.launch {

            uploadVideoReferenceCoroutine(force, i, file, d, show)
        }
    }

    val _uiState: MutableStateFlow<UiState> get() = uiStateFlow

    private var secondPreviewUri: Uri? = null

    var activeSourceCount: Int = 0

    private var observingJob: Job? = null

    // Starts the only long-lived collector this method creates on the screen state.
    fun startObserving() {
        // A second call while the collector runs does nothing, so repeated UiReady events add no
        // collectors.
        if (observingJob?.isActive == true) return
        observingJob = viewModelScope.launch {
            // The empty collector keeps the flow subscribed for as long as viewModelScope lives
            // and does nothing else with the values.
            _uiState.collect { }
        }
    }

    suspend fun processImages(savedState: CreationDetails): ApiResult<CreationDetails> {
        // The local overrides come before the keyframes in savedState, the same order generation
        // uses.
        var startSource = startFrameUri ?: savedState.clip.references.keyframes?.start?.uri
        var endSource = endFrameUri ?: savedState.clip.references.keyframes?.end?.uri

        // Only frames that are not http or https are loaded and uploaded. Web urls are already
        // remote and are kept as they are.
        val needsStart = startSource != null && isNotWebUri(startSource)
        val needsEnd = endSource != null && isNotWebUri(endSource)

        // With nothing local, savedState comes back unchanged and the upload counter is not
        // touched.
        if (!needsStart && !needsEnd) return ApiResult.LoadResultSuccess(savedState)

        val imageModel = savedState.chat.model
        // PNG is used only when the model lists "png" among its image formats, in any letter case;
        // otherwise the frames are encoded as JPEG. Both are encoded at quality 100.
        val isPng = imageModel?.imageConstraints?.formats.orEmpty().any { it.equals("png", ignoreCase = true) }
        // Frames are cropped to the clip's aspect ratio (the model gives no way to skip it).
        val fitCrop = true

        // Update UI: Start Uploading
        activeSourceCount++
        updateButtonStatus()

        // The finally block lowers the upload counter however the upload ends, also when an
        // exception is thrown, so canGenerate cannot stay blocked.
        val res = try {
            // A frame that fails to decode gives a null string, so the uploader gets no data for
            // that frame.
            val startStr = if (needsStart) startSource?.let {
                loadFrameBitmap(it, savedState.clip.aspectRatioView.ratio, fitCrop)
                    ?.let { bitmap -> bitmap.toBase64(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100) }
            } else null

            val endStr = if (needsEnd) endSource?.let {
                loadFrameBitmap(it, savedState.clip.aspectRatioView.ratio, fitCrop)
                    ?.let { bitmap -> bitmap.toBase64(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100) }
            } else null

            // The frames uploader (ReferenceChecker) returns their remote URLs.
            profileRepository(startStr, endStr, null)
        } finally {
            // This pairs with the increment before the try.
            decrementPendingRequests()
        }

        // On failure only the error is returned; savedState and the frame overrides stay
        // unchanged.
        return when (res) {
            is Result2.Success -> {
                val urls = res.value
                // A returned url wins. A local frame the upload returned no url for becomes null
                // and is dropped, while a web frame keeps its source uri. Example: a local start
                // and a web end give the uploaded start url and the unchanged end url.
                val finalStart = (urls.startFrameUri?.let { Uri.parse(it) } ?: if (needsStart) null else startSource)
                val finalEnd = (urls.endFrameUri?.let { Uri.parse(it) } ?: if (needsEnd) null else endSource)

                val currentImageState = savedState.clip.references.keyframes

                // Both frames become image keyframes; their other settings are kept.
                val updatedImageState = Keyframes(
                    start = finalStart?.let {
                        // An existing keyframe keeps its other settings and only gets the image
                        // type and the new uri. A slot that did not exist yet is created as a new
                        // image keyframe.
                        currentImageState?.start?.copy(type = MediaType.IMAGE.value, uri = it) ?: KeyframeDetails(MediaType.IMAGE.value, it)
                    },
                    end = finalEnd?.let {
                        currentImageState?.end?.copy(type = MediaType.IMAGE.value, uri = it) ?: KeyframeDetails(MediaType.IMAGE.value, it)
                    }
                )

                val finalState = savedState.copy(
                    clip = savedState.clip.copy(
                        references = savedState.clip.references.copy(keyframes = updatedImageState)
                    )
                )

                // Overrides are updated only for non-null results, so a dropped frame leaves the
                // earlier override in place.
                if (finalStart != null) startFrameUri = finalStart
                if (finalEnd != null) endFrameUri = finalEnd

                // The new settings are only returned. ensureAiModelsConfiguration decides whether
                // to store them in state.
                ApiResult.LoadResultSuccess(finalState)
            }
            is Result2.Failure -> ApiResult.Failure(res.error)
        }
    }

    fun computeSelectableIndices(): List<Int> {
        // The parts are the clip's shots; their limits are the model's multi-shot settings.
        val currentPart = state.clip
        val parts = currentPart.shots
        // The active shot is the target; when the active id matches no shot, the first shot is
        // used.
        val targetPart = currentPart.shots.firstOrNull { it.id == currentPart.activeShotId }?.id ?: parts.firstOrNull()?.id
        val imgModel = state.chat.model
        val limits = imgModel?.multiShot
        val durationOpts = imgModel?.duration ?: emptyList()
        // isEditable is true in auto mode, which changes both the total budget and the trailing -1
        // option.
        val isEditable = isEditable()

        val duration = limits?.durationRange
        val minValue = duration?.min
        // Without a multi-shot duration range with a minimum, no lengths can be offered.
        if (limits == null || duration == null || minValue == null) {
            return emptyList()
        }

        val min = minValue.toInt()
        // A missing maximum collapses the range to the minimum alone.
        val max = duration.max?.toInt() ?: min

        // In auto mode the budget is the maximum shot count times the per-shot maximum. Otherwise
        // it is the model's first duration option, or the per-shot maximum when the model lists
        // none.
        val finalMax = if (isEditable) {
            ShotRequestRules.resolveMaxShots(limits) * max
        } else {
            durationOpts.firstOrNull() ?: max
        }

        val selectedPart = parts.firstOrNull { it.id == targetPart }
        val currentTotal = ShotRequestRules.sumDurations(parts)
        val thisPartCurrent = selectedPart?.duration ?: 0

        // The room is the budget minus the other shots' lengths, capped at the per-shot maximum.
        // Example: range 2..10, first option 15, shots of 5 and 4 with the 4 selected: 15 - (9 -
        // 4) = 10, so 2..10 are offered.
        val spaceRemaining = (finalMax - (currentTotal - thisPartCurrent)).coerceAtMost(max)

        val validRange = (min..spaceRemaining).toList()
        // When the room is below the minimum, only the minimum is offered, so the list is never
        // empty.
        val baseList = if (validRange.isEmpty()) listOf(min) else validRange

        return if (isEditable) {
            // -1 is the entry that clears a shot's duration; setDurationLimit treats -1 that way.
            baseList + (-1)
        } else {
            baseList
        }
    }

    fun computeAvailableSlots(): Int {
        val media = state.clip.references.references

        // Despite its name, this is true when a finished video reference exists, one with a
        // "video_" id but not a "video_temp_" one.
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

        // Each set start or end frame counts as one used source.
        val firstFrame = getFrameSourceCount()
        val references = getStreamCount()

        // Example: limit 4 with an enabled advanced limit of 3 and a reference image, one frame
        // and one video give min(3 - 2, 4) = 1 slot.
        return limitByAdvancedReferences(max, (firstFrame + references))
    }

    fun getReferenceSourceCount(): Int {
        // Defaults to 1 when the model shares no reference pool between types.
        return state.chat.model?.sharedReferencePool?.takeIf { it.enabled }?.types?.size?.takeIf { it > 0 } ?: 1
    }

    /** The start and end frames that are set, each counting as one image source. */
    fun getFrameSourceCount(): Int {
        val keyframes = state.clip.references.keyframes
        // listOfNotNull drops the frames without a uri, so the result is 0, 1 or 2.
        return listOfNotNull(keyframes?.start?.uri, keyframes?.end?.uri).size
    }

    fun applyChatResponse(response: GenerationError?) {
        // The submitting flag is cleared first, so the button state the rebuild reads is no longer
        // submitting.
        setSubmitting(false)
        _uiState.update {
            // A null response clears the simulation message. An error becomes the message of the
            // error state eventBus2 builds, with no action.
            it.copy(simulationMessage = response?.let { error -> eventBus2.buildErrorState(error, null).message })
        }
        prepareVideoOptions()
    }

    fun hasUnsavedChanges(): Boolean {
        val current = state
        // Uploads in flight or selected items count as unsaved changes before any reference is
        // looked at.
        if (activeSourceCount > 0 || selectedIds.isNotEmpty()) {
            return true
        }
        // With no references block there is nothing pending, even if frames are set.
        val image = current.clip.references.references ?: return false
        val hasTempFrames = image.images.any { it.identifier?.startsWith("video_temp_") == true }
        // A video reference still on the device has not been uploaded yet.
        val hasEmptyPrompt = image.images.any { it.isVideo && isNotWebUri(it.sourceUri) }
        // An audio reference still uploading also counts as pending.
        val hasMaterialInScene = image.audios.any { it.uploading }
        val hasPendingAssets = hasTempFrames || hasEmptyPrompt

        // applyContentAccess uses this to turn a disabled generate button back on while such work
        // is pending.
        return hasPendingAssets || hasMaterialInScene
    }

    fun getImageCount(): Int {
        val media = state.clip.references.references
        val images = media?.images
        // Every image entry counts, the video references among them.
        return (images ?: emptyList()).size
    }

    fun replaceMention(index: Int, name: String) {
        val currentPrompt = getPrompt()
        val length = currentPrompt.length
        // The start of the search is clamped into 0..length-1; for an empty prompt the range
        // collapses to 0..0.
        val safeIndex = index.coerceIn(0, (if (length < 1) 1 else length) - 1)

        // Only an '@' at or after the clamped index is replaced. An '@' before the cursor is never
        // found from here.
        val atSymbolIdx = currentPrompt.indexOf('@', startIndex = safeIndex)
        val fullText: String
        val prefixLength: Int
        if (atSymbolIdx != -1) {
            val prefix = currentPrompt.substring(0, atSymbolIdx)
            var endOfMention = atSymbolIdx + 1
            // The mention runs up to the first whitespace; '\n' is whitespace already, so the
            // second check adds nothing.
            while (endOfMention < currentPrompt.length) {
                val char = currentPrompt[endOfMention]
                if (char.isWhitespace() || char == '\n') break
                endOfMention++
            }
            val suffix = if (endOfMention < currentPrompt.length) currentPrompt.substring(endOfMention) else ""
            // A space follows the new name. The suffix keeps its leading space, so "a @im b" with
            // index 2 and name "@Img1" becomes "a @Img1  b", with two spaces.
            fullText = "$prefix$name $suffix"
            prefixLength = prefix.length
        } else {
            // Without an '@', the name is inserted at the index clamped to 0..length, so a cursor
            // past the end appends it.
            val insertIdx = index.coerceIn(0, currentPrompt.length)
            val prefix = currentPrompt.substring(0, insertIdx)
            val suffix = currentPrompt.substring(insertIdx)
            fullText = "$prefix$name $suffix"
            prefixLength = insertIdx
        }

        // The cursor goes right after the space that follows the name; in the example above that
        // is 2 + 5 + 1 = 8.
        val finalCursorPosition = name.length + prefixLength + 1

        // In multi-shot mode the text replaces the selected shot's prompt; the clip prompt and its
        // side effects from setPrompt are left out.
        if (state.clip.isMultishot) {
            state.clip.selectedShot()?.let { shot -> updateWith(shot.id) { it.copy(prompt = fullText) } }
        } else {
            // setPrompt also normalizes the settings and restarts the configuration pass.
            setPrompt(fullText)
        }
        // The cursor is written after the prompt update, because that update replaces state and
        // would overwrite an earlier cursor.
        state = state.copy(clip = state.clip.copy(promptView = state.clip.promptView.copy(cursorPosition = finalCursorPosition)))
        // The screen gets the prompt getPrompt returns, which is the selected shot's text in
        // multi-shot mode.
        updatePromptText()
    }

    // The settings follow an auto mode (its model is chosen by the service).
    fun isEditable(): Boolean {
        // The rest of this class reads isEditable as "the settings are in auto mode".
        return state.chat.isAutoMode
    }

    fun isAutoMode(): Boolean {
        // Outside auto mode there is never an unresolved auto model.
        if (!isEditable()) return false

        val autoValues = setOf("auto", "auto-mode")
        val modelId = state.chat.model?.id

        // In auto mode this is true while no concrete model is known: a null or blank model id, or
        // "auto" or "auto-mode" as the model id, the clip's model or the clip's mode.
        // onVideoGenerationRequested refetches the models in that case.
        return modelId == null ||
                modelId.isBlank() ||
                modelId in autoValues ||
                state.clip.model in autoValues ||
                state.clip.mode in autoValues
    }

    fun isAudioSupported(): Boolean {
        // Sound is supported only when the selected model lets sound effects be added.
        return state.chat.model?.withSoundEffects?.allowed == true
    }

    var isUnlimited: Boolean = false

    var isBannedFromUnlimited: Boolean = false

    var variants: List<VideoGenModel> = emptyList()

    /** The settings refreshState reads (the one settings model, `state`). */
    val config: CreationDetails get() = state

    // Reloads the unlimited and banned flags, then updates the audio and turbo fields of the UI state.
    suspend fun refreshState() {
        // The premium checker is invoked as a function, and its answer becomes isUnlimited.
        isUnlimited = creditsProvider()
        isBannedFromUnlimited = audioProbe.isBannedFromUnlimited()
        // The turbo flag is updated only for unlimited users; everyone else gets false without a
        // call.
        val adaptOptimized = if (!isUnlimited) false else chatRepository.updateFlag(true)
        // Audio is enabled only for a user who is not banned from unlimited and a model that
        // allows sound effects.
        uiStateFlow.update { currentState ->
            currentState.copy(
                enableAudio = !isBannedFromUnlimited && config.chat.model?.withSoundEffects?.allowed == true,
                turboVariant = adaptOptimized
            )
        }
    }

    var isEditMode = false

    var dialogShown = false

    var lastPromptText: String? = null

    // Used by the model change branch to check whether a pick is already selected; null is treated
    // as an empty list.
    var modelGroups: List<VideoGenMode>? = null

    var restoredState: CreationDetails? = null

    var pendingShotIndex: Int? = null

    // isModeLocked returns this, and a locked mode hides the prompt mode selector.
    var isGenerating = false

    // Preferred over startFrameUri as the image aspect ratio detection reads after a model change.
    var croppedStartFrameUri: Uri? = null

    var croppedEndFrameUri: Uri? = null

    var isReferencePickerOpen = false

    var uploadJob: Job? = null

    var startFrameJob: Job? = null

    var endFrameJob: Job? = null

    var pendingUploadCount = 0

    var costJob: Job? = null

    var templateJob: Job? = null

    var pendingDraft: CreationDetails? = null

    var isTrimming = false

    var refreshJob: Job? = null

    var savedGeneratorState: CreationDetails? = null

    var lastPromptTemplate: PromptTemplate? = null

    val uiState: MutableStateFlow<UiState> get() = uiStateFlow

    var templates: List<Template>? = null

    // The decompiled bodies (continuations in their own files) name the settings currentState.
    var currentState: CreationDetails
        get() = state
        set(value) { state = value }

    // The one settings model is `state`; this name stays for the branches written against it.
    var generatorState: CreationDetails
        get() = state
        set(value) { state = value }

    var referenceTags: List<TaggedImageReference>? = null

    val uploadingIds = LinkedHashSet<String>()

    // An in-memory copy of the resolution last chosen per scope; saveResolution writes the same
    // value to the preferences.
    val resolutionByScope = LinkedHashMap<ApiModelMode, String>()

    val processedIds = LinkedHashSet<String>()

    fun handleEvent(event: EditorAction) {
        when (event) {

            is EditorAction.UiReady -> {
                val bundle = event.bundle
                // The observer starts only on the first UiReady event.
                if (!dialogShown) {
                    dialogShown = true
                    viewModelScope.launch { startObserving() }
                }
                // Once refreshJob is set, later UiReady events skip this settings normalization.
                if (refreshJob == null) {
                    refreshJob = viewModelScope.launch { syncTrackSelection() }
                }
                // The prompt mode is re-evaluated on every UiReady event, so a scope change made
                // while the screen was away is picked up.
                viewModelScope.launch { updateTrimMode() }
                // The bundle of the event is passed on as it is.
                viewModelScope.launch { onUiReady(bundle) }
            }

            is EditorAction.OnApiModelChanged -> {
                val groups = modelGroups ?: emptyList()
                val currentId = state.chat.model?.id
                val model = event.model
                val newId = model.model?.id
                // A pick counts as already selected only when the model id is the same and the
                // model belongs to the mode the settings have chosen. So the same model picked in
                // another mode is still applied.
                val alreadySelected = if (currentId != null && currentId == newId) {
                    val option = findModelOption(currentId, groups)
                    if (option != null) isOptionSelected(groups, option) else false
                } else {
                    false
                }
                if (alreadySelected) {
                    // A repeated pick changes nothing: no draft, no cost and no rebuild.
                    return
                }
                // applyModel runs applyProjectSettings, which rebuilds the settings for the new
                // model.
                applyModel(model)
                // The local state is a snapshot taken after the model switch. It is read again
                // further down, after video references may have been cleared, for the start frame,
                // which that clearing does not touch.
                val state = this.state
                val videoLimits = state.chat.model?.videoConstraints
                val references = state.clip.references.references
                if (references != null) {
                    val images = references.images
                    // Only persisted video references (not temporary uploads) are affected by a model change.
                    val hasVideoReference = images.any { metadata ->
                        val identifier = metadata.identifier
                        identifier != null && identifier.startsWith("video_") &&
                            !identifier.startsWith("video_temp_")
                    }
                    if (hasVideoReference) {
                        var supportsVideo = false
                        val variant = state.chat.model
                        if (variant != null) {
                            // Whether the model accepts video comes from the loaded mode list. A
                            // model missing from that list leaves supportsVideo false, so its
                            // video references are cleared as not supported.
                            val acceptsVideo = modelGroups
                                ?.flatMap { it.models ?: emptyList() }
                                ?.firstOrNull { it.id == variant.id }
                                ?.references
                                ?.allowVideo
                            if (acceptsVideo != null) {
                                supportsVideo = acceptsVideo
                            }
                        }
                        if (!supportsVideo) {
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(errorBottomSheet = resourceProvider.getString(R.string.video_reference_not_supported))
                            }
                        } else if (videoLimits != null) {
                            // A model that accepts video but has video constraints also drops the
                            // existing video references, with a different message. Only when it
                            // has no constraints do the references stay.
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(
                                    errorBottomSheet = resourceProvider.getString(R.string.video_reference_removed_model_change)
                                )
                            }
                        }
                    }
                }
                viewModelScope.launch { saveDraft() }
                simulateGeneration()
                updateUiState()
                // A previous aspect detection still running is cancelled, so its result cannot
                // overwrite the new model's ratio.
                startFrameJob?.cancel(null)
                val frameUri = state.clip.references.keyframes?.start?.uri
                if (frameUri != null) {
                    // The cropped start frame comes first. Detection runs only while the settings
                    // hold a start frame uri.
                    val sourceUri = croppedStartFrameUri ?: startFrameUri
                    if (sourceUri != null) {
                        startFrameJob = viewModelScope.launch { detectAspectRatio(sourceUri) }
                    }
                }
            }

            is EditorAction.OnRefresh -> updateUiState()

            is EditorAction.OnAddShot -> addShot()

            is EditorAction.OnResolutionChanged -> {
                val resolution = event.resolution
                // Nothing happens when the model offers one resolution or fewer, or when the value
                // did not change.
                if (canChangeResolution() && state.clip.resolution != resolution) {
                    setResolution(resolution)
                    // The scope comes from isAutoMode here, while updateTrimMode uses isEditable.
                    val scope = if (isAutoMode()) ApiModelMode.AUTO_MODE else ApiModelMode.GLOBAL
                    resolutionByScope[scope] = resolution
                    // The preference write runs in its own coroutine; the in-memory copy above is
                    // already updated.
                    viewModelScope.launch { saveResolution(scope, resolution) }
                    // The new resolution may offer other lengths, so the length is adjusted before
                    // the cost is asked for.
                    refreshDurationOptions()
                    saveDraft()
                    simulateGeneration()
                    updateUiState()
                }
            }

            is EditorAction.OnTemplatesClicked ->
                viewModelScope.launch { loadTemplates() }

            is EditorAction.OnPromptModeSelected -> {
                // setPromptMode calls applyPlayMode, which may turn multi-shot off or on.
                setPromptMode(event.mode)
                updateUiState()
            }

            is EditorAction.UpdateCameraMotion -> {
                // Only the clip-level camera motion changes; shot motions are untouched.
                transformState { it.copy(cameraMotion = event.cameraMotion) }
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
                // Clearing the prompt also drops the applied template together with its option
                // selections and spans.
                if (prompt.isEmpty() && _uiState.value.appliedTemplate != null) {
                    clearPromptTemplate()
                }
            }

            is EditorAction.OnDownloadVideo -> viewModelScope.launch { saveVideoToGallery(event.file) }

            is EditorAction.OptionsChanged -> {
                // The options sheet hands back the settings it edited; they replace the current ones.
                state = event.options
                // The draft is saved before the cost is asked for, and the screen is rebuilt last.
                saveDraft()
                simulateGeneration()
                updateUiState()
            }

            EditorAction.OnDialogDismissed ->
                _uiState.update { it.copy(dialog = null, dialogAction = null) }

            is EditorAction.OnStartFramePicked ->
                viewModelScope.launch { setFrame(start = true, uri = event.frameUri) }

            is EditorAction.OnEndFramePicked ->
                viewModelScope.launch { setFrame(start = false, uri = event.frameUri) }

            is EditorAction.OnStateRestored -> {
                // The restored settings are assigned at once. The model-dependent fields are then
                // rebuilt in the coroutine.
                state = event.state
                viewModelScope.launch {
                    // applyRestoredState runs applyProjectSettings with the restored chat result,
                    // so frames and references are fitted to that model.
                    applyRestoredState()
                    restoredState = null
                    updateUiState()
                }
            }

            is EditorAction.OnAddReferenceFrames ->
                viewModelScope.launch { addReferenceImages(event.imageListMetadata) }

            is EditorAction.OnRemoveReferenceFrame -> {
                val referenceImage = event.referenceImage
                // Every video reference is taken out, and all but the removed one are put back
                // after removeReference, which removes the chip and renumbers the remaining tags.
                val videoIds = getVideoReferenceIds()
                val references = state.clip.references.references
                val videoImages = (references?.images ?: emptyList())
                    .filter { videoIds.contains(it.identifier) }
                val tags = references?.imagesTagged ?: emptyList()
                // These are the tags that belong to the video references, matched the same way
                // isSameSource matches.
                val videoTags = tags.filter { tag ->
                    videoImages.any { metadata -> matchesReference(tag, metadata.identifier ?: "", metadata) }
                }
                // Sources and infos are captured before removeVideoReference deletes them from the
                // maps.
                val removedSources = videoIds.mapNotNull { id -> videoRefSources[id]?.let { Pair(id, it) } }
                val removedInfos = videoIds.mapNotNull { id -> sourceVideoInfos[id]?.let { Pair(id, it) } }
                for (id in videoIds) {
                    removeVideoReference(id)
                }
                // removeReference also takes the chip's label out of the prompt and renumbers the
                // remaining tags.
                removeReference(referenceImage)
                // Once the chip is removed, the other video references come back as they stood:
                // their images, tags, sources and infos.
                val kept = videoImages.filter { it.identifier != referenceImage.id }
                // The kept videos are appended after the other images, and their tags keep the
                // labels they had before the renumbering.
                updateReferences { refs ->
                    refs.copy(
                        images = refs.images + kept,
                        imagesTagged = refs.imagesTagged + videoTags.filter { tag ->
                            kept.any { metadata -> matchesReference(tag, metadata.identifier ?: "", metadata) }
                        },
                    )
                }
                // Only the removed chip's source and info stay deleted.
                removedSources.filter { it.first != referenceImage.id }.forEach { videoRefSources[it.first] = it.second }
                removedInfos.filter { it.first != referenceImage.id }.forEach { sourceVideoInfos[it.first] = it.second }
            }

            is EditorAction.OnRemoveVideoReferences -> {
                val videoIds = getVideoReferenceIds()
                // Without video references this event does nothing at all.
                if (videoIds.isNotEmpty()) {
                    val references = state.clip.references.references
                    val videoImages = (references?.images ?: emptyList())
                        .filter { videoIds.contains(it.identifier) }
                    val tagTexts = ArrayList<String>()
                    // The labels of all tags that belong to each video are collected first,
                    // because removeVideoReference deletes those tags.
                    for (metadata in videoImages) {
                        val tags = references?.imagesTagged ?: emptyList()
                        val matchingTags = tags.filter { matchesReference(it, metadata.identifier ?: "", metadata) }
                        tagTexts.addAll(matchingTags.map { it.label })
                    }
                    // Empty labels are skipped, so replacing them cannot alter the prompt.
                    val removedTags = tagTexts.filter { it.length > 0 }
                    for (id in videoIds) {
                        removeVideoReference(id)
                    }
                    if (removedTags.isNotEmpty()) {
                        val state = this.state
                        val settings = state.clip
                        var prompt = settings.promptView
                        // In basic mode the clip prompt is cleaned; in multi-shot mode every shot
                        // prompt is cleaned instead.
                        if (!settings.isMultishot) {
                            var text = prompt.prompt
                            for (tag in removedTags) {
                                // String.replace removes every occurrence of the label in the
                                // text.
                                text = text.replace(tag, "")
                            }
                            prompt = prompt.copy(prompt = text.trim())
                        }
                        var shots = settings.shots
                        if (settings.isMultishot) {
                            shots = shots.map { shot ->
                                var text = shot.prompt
                                for (tag in removedTags) {
                                    text = text.replace(tag, "")
                                }
                                shot.copy(prompt = text.trim())
                            }
                        }
                        // Prompt and shots are written together in one state assignment.
                        this.state = state.copy(clip = settings.copy(promptView = prompt, shots = shots))
                    }
                    // The cost is asked for before the prompt is re-applied.
                    simulateGeneration()
                    if (removedTags.isNotEmpty()) {
                        // getPromptText returns the selected shot's prompt in multi-shot mode, and
                        // setPrompt then stores that text in the clip's promptView.
                        setPrompt(getPromptText())
                    }
                    updateUiState()
                }
            }

            is EditorAction.OnDeleteReferenceFrame -> removeReference(event.referenceImage)

            is EditorAction.OnVideoReferencePicked ->
                saveImageMetadata(ImageMetadata(event.videoUri, event.videoUri, isVideo = true))

            is EditorAction.OnAddImageReference ->
                addReferenceImages(listOf(Uri.parse(event.url).let { uri -> ImageMetadata(uri, uri, identifier = event.identifier, aspectRatio = event.aspectRatio) }))

            is EditorAction.OnCharacterReferencesSelected -> {
                // The whole character list is replaced by the picked views, mapped back to models.
                setCharacters(ArrayList(event.loras.map { toLoraModel(it) }))
                simulateGeneration()
                updateUiState()
            }

            is EditorAction.OnProductReferencesSelected -> {
                // Like characters, the whole product list is replaced.
                setProducts(ArrayList(event.loras.map { toLoraModel(it) }))
                simulateGeneration()
                updateUiState()
            }

            is EditorAction.OnVideoReferenceTrimmed -> {
                val videoId = event.identifier
                val source = videoRefSources[videoId]
                // A trim for an id without stored source data is ignored.
                if (source != null) {
                    // Seconds become milliseconds and are truncated, so 2.3456 s gives 2345 ms.
                    val requestedStartMs = (event.startSeconds * 1000.0).toLong()
                    val requestedEndMs = (event.endSeconds * 1000.0).toLong()
                    val durationMs = source.durationMs
                    val maxDurationMs = state.chat.model?.videoConstraints?.maxDuration
                    // Keep at least 1 ms inside the source and cap the range at the model's maximum length.
                    val lastStartMs = durationMs - 1L
                    // The start stays inside 0..duration-1, and the end inside start+1..duration,
                    // so the range is at least 1 ms long.
                    val startMs = requestedStartMs.coerceIn(0L, if (lastStartMs < 0L) 0L else lastStartMs)
                    val minEndMs = startMs + 1L
                    val endMs = requestedEndMs.coerceIn(minEndMs, if (durationMs < minEndMs) minEndMs else durationMs)
                    val limitMs = maxDurationMs ?: 0L
                    // Example: a 20,000 ms source trimmed to 5.0–18.0 s with a 10,000 ms model
                    // maximum gives start 5,000 and end 15,000. A missing or non-positive maximum
                    // leaves the end as it is.
                    val clampedEndMs = if (limitMs > 0L && endMs - startMs > limitMs) startMs + limitMs else endMs
                    val trim = TrimRange(startMs, clampedEndMs)
                    // force skips the reference count check. The original picked uri is uploaded
                    // again with the trim, under the same identifier, so the upload replaces the
                    // earlier entry.
                    saveImageMetadata(ImageMetadata(source.originalUri, source.originalUri, identifier = videoId, isVideo = true), true, source.copy(trim = trim))
                }
            }

            is EditorAction.OnTimeRangeChanged -> {
                // The duration config replaces the clip's, and the cost is asked for again.
                setDuration(event.durationConfig)
                simulateGeneration()
                updateUiState()
            }

            is EditorAction.OnReferenceSelectedFromPopup -> {
                // The tag's label replaces the mention at the cursor position.
                replaceMention(event.cursorPosition, event.reference.label)
                simulateGeneration()
            }

            is EditorAction.OnLoraMentionSelected -> {
                // The lora's name is inserted with an "@" in front.
                replaceMention(event.cursorPosition, "@" + event.lora.name)
                simulateGeneration()
            }

            is EditorAction.OnNegativePromptChanged -> {
                // The clip has no negative prompt field; it is kept beside the settings.
                negativePrompt = event.negativePrompt
                // Only the screen is rebuilt; no cost is asked for, because the negative prompt is
                // not part of the settings.
                updateUiState()
            }

            is EditorAction.OnAspectRatioChanged -> {
                // The picked aspect ratio item replaces the clip's.
                transformState { it.copy(aspectRatioView = event.aspectRatio) }
                simulateGeneration()
                updateUiState()
            }

            is EditorAction.OnTemplateSelected -> {
                // A template still being applied is cancelled, so two templates cannot be applied
                // at once.
                templateJob?.cancel(null)
                templateJob = viewModelScope.launch { applyMediaMetadata(event.template) }
            }

            // Only the visibility flag changes; nothing in the settings does.
            EditorAction.OnShowPromptOptions ->
                _uiState.update { it.copy(isPromptOptionsVisible = true) }

            is EditorAction.OnPromptTemplateSelected -> selectPromptTemplate(event.template)

            EditorAction.OnClearPromptTemplate -> clearPromptTemplate()

            is EditorAction.OnPromptOptionSelected -> {
                val index = event.groupIndex
                val selectedIndexes = event.selectedIndices
                val customText = event.customText
                val template = _uiState.value.appliedTemplate
                // Without an applied template, settings or template prompt, the selection is
                // ignored.
                if (template != null) {
                    val content = template.settings
                    if (content != null) {
                        val templateText = content.prompt
                        if (templateText != null) {
                            val selections = _uiState.value.promptOptionSelections.toMutableMap()
                            // Only this group's selection is replaced; the other groups keep
                            // theirs.
                            selections[index] = PromptOptionSelection(selectedIndexes, customText)
                            // The template's "{a|[b]|c}" option groups, filled with the selections.
                            val result = parsePromptOptions(templateText).buildPrompt(selections)
                            // A group with several picks shows their count instead of the joined labels.
                            val options = result.spans.map { option ->
                                val count = option.selectedIndices.size
                                // A group with one pick or none clears its display text.
                                if (count > 1) {
                                    option.withDisplayText(
                                        resourceProvider.getQuantityString(
                                            arrayOf<Any>(count), R.plurals.prompt_options_count, count
                                        )
                                    )
                                } else {
                                    option.withDisplayText(null)
                                }
                            }
                            _uiState.update {
                                it.copy(promptOptionSelections = selections, templateOptionSpans = options)
                            }
                            // The filled-in prompt goes through setPrompt, so the settings are
                            // normalized and the configuration pass restarts.
                            setPrompt(result.prompt)
                        }
                    }
                }
            }

            // This is the only place a click on generate reaches the request checks.
            EditorAction.OnGenerateClicked -> onVideoGenerationRequested()

            is EditorAction.OnRemoveShot -> {
                val shotId = event.shotId
                val settings = state.clip
                val isMultiShot = settings.isMultishot
                val selectedShotId = settings.activeShotId
                // Outside multi-shot mode this event does nothing.
                if (isMultiShot) {
                    val remainingShots = settings.shots.filter { it.id != shotId }
                    // With one shot or none left, the shots are merged back into a single prompt
                    // through buildPromptFromShots.
                    if (remainingShots.size <= 1) {
                        transformState { ShotRequestRules.buildPromptFromShots(it.copy(shots = remainingShots)) }
                    } else {
                        // Removing the active shot makes the first remaining shot active.
                        // Otherwise the active shot stays.
                        val newSelectedShotId = if (selectedShotId == shotId) remainingShots.first().id else selectedShotId
                        transformState { it.copy(shots = remainingShots, activeShotId = newSelectedShotId) }
                    }
                    // The shot UI is refreshed first, then the length options, then the total
                    // duration, before the draft and the cost.
                    refreshShots()
                    refreshDurationOptions()
                    refreshTotalDuration()
                    saveDraft()
                    simulateGeneration()
                    updateUiState()
                }
            }

            is EditorAction.OnSelectShot -> selectShot(event.shotId)

            is EditorAction.OnShotPromptChanged -> updateShotPrompt(event.prompt, event.shotId)

            is EditorAction.OnShotDurationChanged -> updateShotDuration(event.shotId, event.seconds)

            is EditorAction.OnShotFramePicked -> {
                val shotId = event.shotId
                // A null frame clears the shot's frame and recalculates the
                // cost.
                if (event.frameUri == null) {
                    updateWith(shotId) { it.copy(startFrame = null) }
                    simulateGeneration()
                    updateUiState()
                } else {
                    // A picked frame becomes the shot's start frame with the image type.
                    updateWith(shotId) { it.copy(startFrame = KeyframeDetails(MediaType.IMAGE.value, event.frameUri)) }
                    simulateGeneration()
                    updateUiState()
                }
            }

            is EditorAction.OnAddVideoReference -> saveImageMetadata(event.imageMetadata)

            // A generated audio picked from the creations is already remote: its url is the label.
            is EditorAction.OnAddAudioReferenceFromCreation ->
                addAudioReference(event.url, "", null, event.duration, false)

            // Clearing the navigation request keeps the screen from navigating again when it
            // collects the state a second time.
            EditorAction.NavigationToVideoGeneratedCompleted ->
                uiStateFlow.update { it.copy(navigateToVideoGenerated = null) }

            // The length picked in the time selector (seconds) when no shot chip asked for it.
            is EditorAction.OnLengthChanged -> {
                // The new length is stored, then the draft is saved and the cost asked for.
                setCount(event.seconds)
                saveDraft()
                simulateGeneration()
                updateUiState()
            }

            is EditorAction.OnShotCameraMotionChanged -> {
                // Only the shot's motion changes, so no cost is asked for.
                updateWith(event.shotId) { it.copy(cameraMotion = event.cameraMotion) }
                saveDraft()
                updateUiState()
            }

            // The system photo picker's result: photos become image references, a video goes up
            // as a video reference.
            is EditorAction.OnMediaPicked -> {
                val (videos, images) = event.uris.partition {
                    // The content resolver gives the MIME type. A uri with no type, or a non-video
                    // type, is handled as an image.
                    context.contentResolver.getType(it)?.startsWith("video/") == true
                }
                // All images are added in one call, which caps them at the free image slots.
                if (images.isNotEmpty()) addReferenceImages(images.map { ImageMetadata(it, it) })
                // Each video is uploaded on its own, and each upload checks the video reference
                // count.
                videos.forEach { saveImageMetadata(ImageMetadata(it, it, isVideo = true)) }
            }

            // The model picker over the loaded modes (nothing until they are loaded).
            EditorAction.OnAiModelClicked -> models?.let { requestPicker(PickerRequest.AiModels(it)) }

            // A shot's chip (or, without a shot, the clip) picks among the model's lengths / motions.
            is EditorAction.OnShotDurationClicked -> {
                // Without a shot id, or with an id that matches no shot, the clip's length is the
                // current value.
                val shot = state.clip.shots.firstOrNull { it.id == event.shotId }
                val seconds = state.chat.model?.duration.orEmpty()
                // The picker opens only when the model lists lengths. A shot without its own
                // duration shows the clip's length as selected.
                if (seconds.isNotEmpty()) requestPicker(PickerRequest.Length(seconds, shot?.duration ?: state.clip.seconds))
            }

            is EditorAction.OnShotCameraClicked -> {
                val shot = state.clip.shots.firstOrNull { it.id == event.shotId }
                val motions = state.chat.model?.cameraMotion.orEmpty()
                if (motions.isNotEmpty()) {
                    // The shot's motion, or the clip's when the shot has none, is the current
                    // selection.
                    requestPicker(PickerRequest.CameraMotion(motions, shot?.cameraMotion ?: state.clip.cameraMotion))
                }
            }

            // A video reference chip with its source and the model's maximum length opens the trim
            // sheet (EditChatUiHandler case 1); the range comes back as OnVideoReferenceTrimmed.
            is EditorAction.OnReferenceClicked -> {
                val reference = event.referenceImage
                if (reference.sourceUri != null && reference.maxDurationSeconds != null) {
                    requestPicker(PickerRequest.TrimVideo(reference))
                }
            }

            // A video reference chip's preview plays it in the full-screen player.
            is EditorAction.OnReferencePreviewed -> {
                val reference = event.referenceImage
                // Only video chips open the player.
                if (reference.isVideo) requestPicker(PickerRequest.Preview(reference))
            }

            // A creation of the history list opens in the creation detail screen.
            is EditorAction.OnHistoryItemClicked -> requestPicker(PickerRequest.OpenCreation(event.item))

            // The credits chip opens the plans.
            EditorAction.OnCreditsClicked -> requestPicker(PickerRequest.Plans)

            // Clearing the request keeps the picker from opening again when the state is collected
            // again.
            EditorAction.PickerShown -> uiStateFlow.update { it.copy(pickerRequest = null) }

            // The recorded voice prompt is sent for transcription (one at a time).
            is EditorAction.TranscribeVoicePrompt -> messageBus.saveFile(event.file, viewModelScope)

            // The remaining events are screen navigation the fragment handles itself, or have no
            // settings to change.
            else -> Unit
        }
    }

    private var sourceUri: Uri? = null

    private var audioCodec: android.media.MediaCodec? = null

    fun refreshMultishotState() {
        val model = state.chat.model
        val audioSettings = model?.multiShot

        // A model without multi-shot support gets no extra shot.
        if (audioSettings == null || !audioSettings.allowed) return
        // Nothing is added while multi-shot is on and the prompt mode is auto.
        if (isMultiShotEnabled() && state.clip.promptMode == ContentMode.AUTO) {
            return
        }

        val params = state.clip
        // A video reference blocks multi-shot. The message tells apart the case where a reference
        // uri is set from the case where other inputs block it.
        if (ShotRequestRules.hasVideoReference(params.references, model?.id)) {
            val message = if (ShotRequestRules.hasReferenceUri(params.references)) {
                resources.getString(R.string.multishot_disabled_end_frame)
            } else {
                resources.getString(R.string.multishot_disabled_inputs)
            }
            _uiState.update { it.copy(error = message) }
            return
        }

        // The first use turns the single prompt into shots; later calls only append a shot.
        if (!params.isMultishot) {
            val currentPrompt = params.promptView.prompt
            val totalDuration = params.seconds
            // A shot carries no audio of its own (ShotView); the clip's first audio reference is the palette.
            val audioPalette = params.references.references?.audios?.firstOrNull()
            // In auto mode, shots get no durations.
            val isAudioEditable = isEditable()
            val maxDurationLimit = audioSettings.durationRange
            // Durations are sent only when the model's multi-shot settings are ready and the mode
            // is not auto.
            val shouldSendAudio = ShotRequestRules.isSettingsReady(audioSettings) && !isAudioEditable
            val trimmedPrompt = currentPrompt.trim()

            val normalizedAudio = if (audioPalette != null && !audioPalette.name.isBlank()) {
                audioPalette
            } else {
                null
            }

            // Without a positive requested duration, the limit's default duration is used
            val promptDuration = if (shouldSendAudio) {
                // The clip length is used when it is positive; otherwise the range minimum.
                val requested = totalDuration.takeIf { it > 0 } ?: maxDurationLimit?.min?.toInt()
                ShotRequestRules.clampDuration(requested, maxDurationLimit)
            } else {
                null
            }

            // An empty prompt becomes one empty shot.
            val newShots = if (trimmedPrompt.isEmpty()) {
                listOf(ShotView(prompt = "", duration = promptDuration))
            } else {
                val separator = ShotRequestRules.shotPattern
                // Without a separator match, the split list stays empty and the whole prompt
                // becomes one shot.
                val parsedShots = if (!separator.containsMatchIn(trimmedPrompt)) {
                    emptyList<String>()
                } else {
                    // Parts are trimmed and empty parts dropped, so separators next to each other
                    // do not make empty shots.
                    separator.split(trimmedPrompt, 0).map { it.trim() }.filter { it.isNotEmpty() }
                }

                if (parsedShots.size > 1) {
                    val segmentDuration = if (shouldSendAudio) {
                        // The length is split evenly with integer division: 10 seconds over 3
                        // parts gives 3 each before clamping.
                        ShotRequestRules.clampDuration((totalDuration / parsedShots.size), maxDurationLimit)
                    } else {
                        null
                    }

                    parsedShots.mapIndexed { index, text ->
                        val attachedAudio = if (index == 0) normalizedAudio else null
                        ShotView(prompt = text, duration = segmentDuration)
                    }
                } else {
                    listOf(ShotView(prompt = trimmedPrompt, duration = promptDuration))
                }
            }

            // The appended shot gets the range maximum when durations are sent, else no duration.
            val defaultShot = ShotView(duration = getMaxDuration(audioSettings))
            // A single blank shot gets no extra shot appended
            val finalShots = if (newShots.size != 1 || !newShots.single().prompt.isBlank()) {
                // Example: the prompt "a" gives one shot "a" and then the empty default shot, two
                // shots in all.
                newShots + defaultShot
            } else {
                newShots
            }

            // The shots now make the request a multi-shot one (buildPromptFromShots turns it back to basic).
            transformState { it.copy(shots = finalShots, promptType = GenerationMode.MULTISHOT) }
        } else {
            val currentShots = params.shots
            val effectiveMax = ShotRequestRules.resolveMaxShots(audioSettings)

            // At the maximum shot count nothing changes and no refresh runs.
            if (currentShots.size >= effectiveMax) return

            val defaultShot = ShotView(duration = getMaxDuration(audioSettings))

            // The appended shot becomes the active one.
            state = state.copy(
                clip = state.clip.copy(
                    shots = state.clip.shots + defaultShot,
                    activeShotId = defaultShot.id
                )
            )
        }

        // The shot bar flag, trims, button, options and model configuration all follow the new
        // shots, in that order.
        resetState()
        clampTrimToSource()
        updateButtonStatus()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun setAudioSource(value: String, audio: AudioReference) {
        val model = state.chat.model
        val references = model?.referenceTypes?.map { it.type }

        // Only models that pass this ShotRequestRules check, given the model's reference types,
        // keep a per-shot audio.
        if (!ShotRequestRules.isSeedanceWithReferences(model?.id, references ?: emptyList<String>())) {
            return
        }

        // A blank audio name counts as no audio and removes the shot's entry.
        val normalizedAudio = if (audio.name.isBlank()) {
            null
        } else {
            audio
        }

        // ShotView has no audio field: the per-shot audio is kept by shot id.
        if (normalizedAudio == null) shotAudios.remove(value) else shotAudios[value] = normalizedAudio
        prepareVideoOptions()
    }

    fun setDurationLimit(seconds: Int, id: String) {
        // Without a model nothing changes.
        val model = state.chat.model ?: return
        val settings = model.multiShot

        // -1 clears the shot's duration
        val nextDuration = if (seconds == -1) {
            null
        } else {
            // When clampDuration gives null, the call ends without changing the shot.
            ShotRequestRules.clampDuration(seconds, settings.durationRange) ?: return
        }

        // The length is set on the shot with the given id only.
        updateWith(id) { item ->
            item.copy(duration = nextDuration)
        }

        // Trims are clamped again, and the options and model configuration are rebuilt after the
        // change.
        clampTrimToSource()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun addAudioReference(label: String, filePath: String, error: String?, durationSec: Double?, bypassLimit: Boolean) {
        // A blank label is ignored unless a non-blank error is given; that check is the only place
        // error is read.
        if (label.isBlank() && (error == null || error.isBlank())) return
        val rawAudios = state.clip.references.references?.audios ?: emptyList()
        
        // The audio limit comes from getAudioChannels and is 1 when the model defines none.
        val limit = getAudioChannels()
        val model = state.chat.model

        // bypassLimit skips the count check. Example: with limit 1 and one audio, a second one
        // shows the plural message for 1.
        if (!bypassLimit && rawAudios.size >= limit) {
            _uiState.update {
                it.copy(
                    error = resources.getQuantityString(
                        arrayOf<Any>(limit),
                        com.daltarel.freepik.R.plurals.audio_reference_limit_reached,
                        limit
                    )
                )
            }
            return
        }

        val modelConstraints = model?.audioConstraints
        
        // Models without audio constraints accept any duration, a null duration included.
        if (modelConstraints != null && !modelConstraints.isWithinLimits(durationSec)) {
            _uiState.update {
                it.copy(
                    error = resources.getString(R.string.error_audio_duration)
                )
            }
            return
        }

        // The name numbers on from the current count: with two audios the new one is "audio3".
        val newLabel = "audio${rawAudios.size + 1}"
        // label is the audio's remote url (blank while only the local file exists).
        val newEntry = AudioReference(
            name = newLabel,
            url = label,
            localUri = filePath,
            uploading = false,
            duration = durationSec
        )

        // The new list replaces the clip's audios, and the options and configuration are rebuilt.
        setAudios(ArrayList(rawAudios + newEntry))
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    var currentModel: VideoGenModelView? = null

    /** The settings a generation is requested with (the one settings model, `state`). */
    var generationState: CreationDetails
        get() = state
        set(value) { state = value }

    fun onVideoGenerationRequested() {
        // A locked request only asks the screen for its locked message; no coroutine starts.
        if (uiStateFlow.value.isRequestLocked) {
            uiStateFlow.update { it.copy(showRequestLockedMessage = true) }
            return
        }
        viewModelScope.launch {
            val model = generationState.chat.model
            // A prompt is required unless the model is known and marks it as not required; with no
            // model selected it stays required.
            val promptRequired = model?.findReferenceType("prompt")?.required != false
            // The prompt check applies only when no reference media is set: media can stand in for
            // a prompt.
            if (!VideoStateValidator.hasMedia(generationState.clip.references.references) && promptRequired &&
                generationState.clip.promptView.prompt.isEmpty()
            ) {
                uiStateFlow.update {
                    it.copy(error = stringProvider.resolveString(R.string.video_validation_prompt_required))
                }
                return@launch
            }

            val startFrameSlot = generationState.clip.references.keyframes?.start
            // A required start frame may come from the local override or from the settings.
            val startFrameRequired = startFrameSlot?.required == true
            val startFrame = startFrameUri ?: startFrameSlot?.uri
            if (startFrameRequired && startFrame == null) {
                uiStateFlow.update {
                    it.copy(
                        error = stringProvider.resolveString(
                            R.string.video_validation_start_frame_required_for_model
                        )
                    )
                }
                return@launch
            }

            val request = generationState
            val referenceErrors = validator.getReferenceErrors(request)
            // Start frame errors come before reference errors, and all of them are shown as one
            // message, one per line.
            val errors = validator.getStartFrameErrors(request) + referenceErrors
            if (errors.isNotEmpty()) {
                uiStateFlow.update { it.copy(error = errors.joinToString("\n")) }
                return@launch
            }

            // In auto mode without a concrete model, the models are fetched again, but only when a
            // model list was already loaded.
            if (isAutoMode()) {
                val models = referenceImages
                if (models != null) {
                    val fetched = aiModelRepository.getVideoAiModels()
                    // Both the request and the model list are replaced by the fetched results
                    // before auto mode is checked again.
                    if (fetched is Result2.Success) {
                        referenceImages = fetched.value
                        // mapRequest runs with the fetched modes and the current chat result, so
                        // auto mode can resolve to a model.
                        generationState = requestMapper.mapRequest(generationState, fetched.value, generationState.chat)
                    }
                }
                // When auto mode is still unresolved, the request stops with the models error and
                // the generating flag is cleared.
                if (isAutoMode()) {
                    uiStateFlow.update {
                        it.copy(
                            isGeneratingVideo = false,
                            error = stringProvider.resolveString(R.string.video_models_error)
                        )
                    }
                    return@launch
                }
            }

            val requestedDuration = durationSeconds
            // The credits check is skipped while the forced-manual flag is set, when no duration
            // is requested, or when plan changes are disabled.
            if (!autoModeActive && requestedDuration != null && paywallConfigReader.isChangePlanEnabled()) {
                // The plan's upgrade permission is read from the wallet (no profile source among
                // the dependencies; the wallet carries the same permissions).
                val wallet: UserWalletConfiguration? = getWallet.fetchUserWalletConfiguration()
                val canUpgrade = wallet != null && wallet.permissions.canUpgradeProduct
                if (canUpgrade) {
                    val credits = wallet?.creditsAvailable
                    // Example: 30 requested against 20 available shows the not-enough-credits
                    // sheet with 30 and 20 and an upgrade action.
                    if (credits != null && requestedDuration > credits) {
                        uiStateFlow.update {
                            it.copy(
                                errorDialog = ErrorBottomSheet(
                                    R.drawable.ic_coins,
                                    R.string.video_generator_not_enough_credits_title,
                                    resources.getString(
                                        R.string.video_generator_not_enough_credits_detail,
                                        requestedDuration,
                                        credits
                                    ),
                                    R.string.video_generator_error_open_paywall,
                                    ErrorBottomSheet.Action.Upgrade
                                )
                            )
                        }
                        return@launch
                    }
                }
            }

            // From here on, the editing flags of UiState turn false, because they all follow
            // isGeneratingVideo.
            uiStateFlow.update { it.copy(isGeneratingVideo = true) }

            // Falls back to the low-priority queue when the queue type can't be fetched.
            val queueType = when (val result = getQueueType.fetchQueueType()) {
                is Result2.Success -> result.value
                is Result2.Failure -> QueueType.QUEUE_TYPE_LOW
            }
            // The wallet's video queue type is the availability: "None" means no queue for the
            // user's plan.
            val queueAvailable = queueType != QueueType.QUEUE_TYPE_NONE
            // Without a queue, the generating flag is reset and the high demand sheet is shown
            // with a retry action.
            if (!queueAvailable) {
                uiStateFlow.update { it.copy(isGeneratingVideo = false) }
                viewModelScope.launch { onQueueUnavailable() }
                return@launch
            }

            // The model id is saved only after the queue check passed.
            generationState.chat.model?.id?.let { modelId ->
                lastModelStore.save(modelId)
            }

            val currentRequest = generationState
            // Labels of the selected template options, null when there are none. No model
            // options schema exists in the tree: the option groups are the applied template's
            // "{a|[b]|c}" groups (the ones the prompt is filled from). With selections {3, 0} for
            // options [a, b, c, d] this gives [a, d]; an unselected group uses its default option.
            val optionLabels = uiStateFlow.value.appliedTemplate?.settings?.prompt?.let { templateText ->
                val selections = uiStateFlow.value.promptOptionSelections
                parsePromptOptions(templateText).optionGroups.flatMap { group ->
                    (selections[group.index]?.selectedIndices ?: setOf(group.selectedIndex))
                        .sorted()
                        .mapNotNull { group.options.getOrNull(it) }
                }.takeIf { it.isNotEmpty() }
            }
            // The request and labels are stored in UiState before startGeneration runs, because it
            // reads the request from there.
            uiStateFlow.update { it.copy(generationState = currentRequest, generationOptionLabels = optionLabels) }
            // The hand-off runs in its own coroutine.
            viewModelScope.launch { startGeneration() }
        }
    }

    /**
     * The generator screen does not submit the request itself: it hands the checked request to
     * the generated-video screen (navigateToVideoGenerated; the fragment navigates and answers
     * NavigationToVideoGeneratedCompleted), which runs the generation.
     */
    private fun startGeneration() {
        // The request stored in UiState wins; the current settings are used only when none was
        // stored.
        val request = uiStateFlow.value.generationState ?: generationState
        // One update clears the generating flag and sets the navigation request the screen
        // follows.
        uiStateFlow.update { it.copy(isGeneratingVideo = false, navigateToVideoGenerated = request) }
    }

    fun syncTrackSelection() {
        var current = VideoStateValidator.normalizeState(state)
        // When normalization changes nothing, the options are not rebuilt either.
        if (current == state) return

        val prevTrackId = state.clip.aspectRatioView.id
        val currentTrackId = current.clip.aspectRatioView.id

        // When normalization changed the aspect ratio id, the item is rebuilt from the loaded
        // model's list, so its name and icon match.
        if (currentTrackId != prevTrackId) {
            val allTracks = getCurrentItems()
            // An id not found in that list keeps the normalized item as it is.
            val selectedTrack = allTracks.find { it.id == currentTrackId }
            if (selectedTrack != null) {
                val newAr = FreepikUtils.toAspectRatioItem(selectedTrack, false).copy()
                current = current.copy(clip = current.clip.let {
                    it.copy(
                        aspectRatioView = newAr
                    )
                })
            }
        }

        // The normalized settings are stored, and the options are rebuilt with them.
        state = current
        prepareVideoOptions()
    }

    // Caps the count by the advanced reference slots left while a reference image is set.
    fun limitByAdvancedReferences(desiredCount: Int, existingCount: Int): Int {
        val current = state
        // The model's "advancedReferences" entry holds the shared slots.
        val features = current.chat.model?.findReferenceType("advancedReferences")
        var maxAllowed: Int? = null
        if (features != null) {
            // Only the first image reference's source uri decides whether the shared limit
            // applies.
            val referenceUri = current.clip.references.references?.images?.firstOrNull()?.sourceUri
            if (referenceUri != null) {
                maxAllowed = features
                    .takeIf { it.allowed }
                    ?.limit
                    ?.takeIf { it > 0 }
            }
        }
        // Example: limit 4, existing 1, desired 5 gives 3; existing 5 gives 0. No reference image,
        // or a disabled or non-positive limit leaves desiredCount unchanged.
        return if (maxAllowed != null) {
            (maxAllowed - existingCount).coerceAtLeast(0).coerceAtMost(desiredCount)
        } else desiredCount
    }

    fun applyPlayMode(mode: ContentMode) {
        val params = state.clip
        val generationMode = params.promptType
        // Each branch gives the new clip and the snapshot to keep.
        val (newParams, newSequenceState) = when (mode) {
            ContentMode.AUTO -> {
                // Records whether multishot was on and the shot count, so MANUAL can restore
                // them after AUTO forces basic mode.
                val snapshot = MultishotSnapshot(generationMode == GenerationMode.MULTISHOT, params.shots.size)
                // AUTO always leaves the clip in basic mode.
                val basicParams = if (generationMode == GenerationMode.MULTISHOT) {
                    params.copy(promptType = GenerationMode.BASIC)
                } else {
                    params
                }
                basicParams to snapshot
            }

            ContentMode.MANUAL -> {
                // MANUAL reads the snapshot AUTO left behind.
                val snapshot = analyticsTracker2
                val basePlayParams = snapshot?.let {
                    // Multi-shot comes back only when the snapshot had it on and shots still
                    // exist.
                    val playParams = if (it.enabled && params.shots.isNotEmpty()) {
                        params.copy(promptType = GenerationMode.MULTISHOT)
                    } else {
                        params
                    }
                    // The shots are cut to the snapshot count: a count of 3 with 5 shots keeps 3,
                    // and a larger count keeps them all.
                    playParams.copy(shots = playParams.shots.take(it.count))
                } ?: (params to null).first
                basePlayParams to null
            }
        }

        // The new prompt mode is stored together with the adjusted clip.
        state = state.copy(clip = newParams.copy(promptMode = mode))
        // MANUAL clears the snapshot, so it is restored at most once.
        analyticsTracker2 = newSequenceState
        // Any forced-manual flag is cleared; updateTrimMode sets it again after calling this
        // method when it has to.
        autoModeActive = false
        // The shot bar flag and the displayed prompt follow the new mode.
        resetState()
        updatePromptText()
    }

    // ==========================================
    // STATE
    // ==========================================

    var isStateRestored: Boolean = false

    // This alone changes no behaviour of the methods shown here.
    var isReferenceLocked: Boolean = false

    // While this is null, prepareVideoOptions does nothing; loadAiModels fills it.
    var videoOptions: List<VideoGenMode>? = null

    // A pending frame is shown before the local override and before the frame in the settings.
    var pendingStartFrameUri: Uri? = null

    var pendingEndFrameUri: Uri? = null

    var uploadTask: Runnable? = null

    var pollingTask: Runnable? = null

    var isRefreshing: Boolean = false

    // Another name for uiStateFlow.
    val viewState: MutableStateFlow<UiState> get() = uiStateFlow

    // Ids listed here show their chip as uploading.
    val uploadingVideoIds = LinkedHashSet<String>()

    // Ids listed here mark the reshoot source card as busy.
    val processingVideoIds = LinkedHashSet<String>()

    // Every state change ends here: the screen state is rebuilt from the prepared options.
    fun updateUiState() = prepareVideoOptions()

    // Rebuilds references, frames, shots and prompt limits of the view state from the prepared options
    fun prepareVideoOptions() {
        // Before the models are loaded nothing is built, so the screen keeps its earlier state.
        if (videoOptions == null) return
        // Calls are not merged: each one launches its own rebuild.
        viewModelScope.launch {
            // The settings are read before the suspending call and again after it, because they
            // can change while the options are built.
            val preState = this@VideoGeneratorViewModel.state
            val modelName = preState.chat.model?.name

            // The submitting flag is passed on, so the options can reflect a request in flight.
            val prepareResult = eventBus2.buildOptionItems(videoOptions, preState, uiStateFlow.value.isSubmitting)

            when (prepareResult) {
                is Result2.Success -> {
                    val uiPayload = prepareResult.value
                    val state = this@VideoGeneratorViewModel.state
                    val inputs = state.clip.references
                    val frames = inputs.keyframes
                    val references = inputs.references
                    val selectedModel = state.chat.model
                    val modelId = selectedModel?.id

                    // These three validator checks hide the start and end frame cards and the
                    // image and video reference buttons.
                    val tieneImagenActiva = VideoStateValidator.hasFrameReferences(selectedModel, state)
                    val tieneImagenes = VideoStateValidator.hasMatchingReference(selectedModel, state, "image")
                    val tieneVideos = VideoStateValidator.hasMatchingReference(selectedModel, state, "video")

                    // An exclusive input among the active references disables the other reference kinds
                    val exclusiveInputActive = selectedModel != null &&
                        VideoStateValidator.getFrameKeys(state).any { key ->
                            selectedModel.findReferenceType(key)?.prohibitedWith.orEmpty().isNotEmpty()
                        }

                    // The start frame card needs a frame slot the model allows and is hidden by
                    // the frame-reference check above.
                    val showStartFrame = frames?.start?.allowed == true && !tieneImagenActiva

                    // For the two model ids listed here, the end frame card needs resolution
                    // 1080p.
                    val isRequiredDraft = modelId == "kling-21" || modelId == "kling-25"
                    val isHighQuality = state.clip.resolution == "1080p"

                    // The end frame card is also hidden for models in ShotRequestRules' video
                    // model set when there is more than one shot.
                    val showEndFrame = frames?.end?.allowed == true &&
                        (!isRequiredDraft || isHighQuality) &&
                        !tieneImagenActiva &&
                        (selectedModel?.id !in ShotRequestRules.klingVideoModelIds ||
                            state.clip.shots.size <= 1)

                    // A missing required frame blocks image references.
                    val imageReferencesBlocked = VideoStateValidator.isFrameMissing(selectedModel, state, "image")

                    val showImageReference = references?.allowed == true &&
                        !tieneImagenes &&
                        !exclusiveInputActive &&
                        !imageReferencesBlocked

                    // Video references also need the model to allow video. In multi-shot mode, the
                    // models in the ShotRequestRules set do not allow them.
                    val videoReferenceAllowed = references?.allowVideo == true &&
                        !tieneVideos &&
                        !exclusiveInputActive &&
                        (!state.clip.isMultishot ||
                            selectedModel?.id !in ShotRequestRules.klingVideoModelIds)

                    // A reshoot model shows a source video card built from the first "video_"
                    // image, temp uploads included. Without one, the card is empty.
                    val videoSource = if (selectedModel != null && selectedModel.isReshoot()) {
                        val currentReferences = state.clip.references.references
                        val videoMetadata: ImageMetadata? = (currentReferences?.images ?: emptyList()).firstOrNull {
                            it.identifier?.startsWith("video_") == true
                        }
                        if (videoMetadata == null) {
                            SourceVideoCardView()
                        } else {
                            val identifier = videoMetadata.identifier ?: ""
                            val label = (currentReferences?.imagesTagged ?: emptyList()).firstOrNull {
                                it.image == identifier || it.image == identifier.removePrefix("video_") ||
                                    it.preview?.toString() == videoMetadata.preview.toString()
                            }
                            SourceVideoCardView(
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
                    // A reshoot model always has a card, even an empty one, and that hides the
                    // video reference button.
                    val hasVideoSource = videoSource != null

                    val showAudioReference =
                        state.chat.model?.findReferenceType("audio")?.allowed == true && !exclusiveInputActive

                    val showCharacterReference = selectedModel != null &&
                        selectedModel.findReferenceType("character")?.allowed == true &&
                        !exclusiveInputActive &&
                        !VideoStateValidator.isFrameMissing(selectedModel, state, "character")

                    val showProductReference = selectedModel != null &&
                        selectedModel.findReferenceType("product")?.allowed == true &&
                        !exclusiveInputActive &&
                        !VideoStateValidator.isFrameMissing(selectedModel, state, "product")

                    val showCameraMotion = selectedModel?.cameraMotion?.isNotEmpty() == true

                    val showVideoReference = videoReferenceAllowed && !hasVideoSource

                    // The add chip can list these types when nothing has been added yet.
                    val addableTypes = buildList {
                        if (showImageReference) add(ReferenceType.IMAGE)
                        if (showVideoReference) add(ReferenceType.VIDEO)
                        if (showAudioReference) add(ReferenceType.AUDIO)
                        if (showCharacterReference) add(ReferenceType.CHARACTER)
                        if (showProductReference) add(ReferenceType.PRODUCT)
                        if (showCameraMotion) add(ReferenceType.CAMERA_MOTION)
                    }

                    // Audio can be added while the count is below the model's audio limit.
                    val canAddAudio = showAudioReference &&
                        (state.clip.references.references?.audios ?: emptyList()).size < maxAudioReferences()
                    val canAddCharacter = showCharacterReference && characterReferenceCount() < maxCharacterReferences()
                    val canAddProduct = showProductReference && productReferenceCount() < maxProductReferences()
                    // The add chip shows when some type still has room; camera motion keeps it
                    // visible whenever the model offers motions.
                    val showAddReference = (showImageReference && imageReferenceCount() < maxImageReferences()) ||
                        canAddAudio || canAddCharacter || canAddProduct || showCameraMotion

                    val isHdResolution = state.clip.resolution == "720p"
                    // The resolution is locked when a start frame is required, for the two listed
                    // models at 720p, or when ModelEndpointMatcher asks for content access.
                    val resolutionLocked = frames?.start?.required == true ||
                        (isRequiredDraft && isHdResolution) ||
                        ModelEndpointMatcher.requiresContentAccess(modelId.orEmpty(), selectedModel?.keyframes, frames?.end?.uri != null)

                    val settings = state.clip
                    val multiShot = selectedModel?.multiShot
                    val autoModeSupported = supportsAutoMode()
                    // The mode selector shows when the model supports auto mode and no generation
                    // locks the mode.
                    val showPromptModeSelector = autoModeSupported && !isModeLocked()
                    val autoModeActive = autoModeSupported && settings.promptMode == ContentMode.AUTO
                    // The shot bar shows when the model allows multi-shot and the auto prompt mode
                    // is not on.
                    val multiShotEnabled = multiShot != null && multiShot.allowed && !autoModeActive
                    val isMultiShot = settings.isMultishot
                    val shots = settings.shots

                    // Multi-shot mode shows the selected shot's prompt; basic mode shows the clip
                    // prompt.
                    val promptText = if (isMultiShot) {
                        settings.selectedShot()?.prompt ?: ""
                    } else {
                        settings.promptView.prompt
                    }

                    // The same order applies to both frames: pending, then local override, then
                    // settings.
                    val firstFrame = pendingStartFrameUri ?: startFrameUri
                        ?: state.clip.references.keyframes?.start?.uri
                    val lastFrame = pendingEndFrameUri ?: endFrameUri
                        ?: state.clip.references.keyframes?.end?.uri

                    // Everything below is built inside the update lambda, so buildOptionItems and
                    // the other reads see the value being replaced.
                    uiStateFlow.update { current ->
                        val items: List<DelegateAdapterItem> = uiPayload.data
                        // The button goes through applyContentAccess; without a new one the
                        // earlier button stays.
                        val header = uiPayload.buttonStatusView?.let { adjustGenerateButton(it) }
                        val promptCursor = state.clip.promptView.cursorPosition

                        // Reshoot models show their source video separately, not among the images
                        val hideVideoImages = state.chat.model?.isReshoot() == true
                        // On reshoot models the images with a "video_" id are hidden, because the
                        // source card shows them.
                        val images = (state.clip.references.references?.images ?: emptyList()).filter {
                            !hideVideoImages || it.identifier?.startsWith("video_") != true
                        }
                        val imageLabels = state.clip.references.references?.imagesTagged ?: emptyList()
                        val maxDurationMs = state.chat.model?.videoConstraints?.maxDuration

                        val imageItems = images.mapIndexed { index, metadata ->
                            val label = imageLabels.firstOrNull {
                                // A label matches by id, by id without "video_", or by preview;
                                // the source uri comparison of isSameSource is not used here.
                                it.image == metadata.identifier ||
                                    it.image == metadata.identifier?.removePrefix("video_") ||
                                    it.preview?.toString() == metadata.preview.toString()
                            }
                            // Without a tag, the label is "@Img" with the chip's position among
                            // the shown images, counting from 1.
                            val labelText = label?.label ?: "@Img${index + 1}"
                            val identifier = metadata.identifier
                            val isVideo = identifier != null && identifier.startsWith("video_")
                            // && binds tighter than ||, so a chip is uploading when its id starts
                            // with "video_temp_" or when it is in uploadingVideoIds.
                            val isUploading = identifier != null && identifier.startsWith("video_temp_") ||
                                identifier in uploadingVideoIds
                            // Trimming is offered only for finished video chips that have source
                            // data while the model sets a maximum length.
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
                                sourceUri = source?.originalUri,
                                maxDurationSeconds = maxDurationMs?.let { it / 1000.0 },
                                trimStartSeconds = source?.trim?.let { it.startMs / 1000.0 },
                                trimEndSeconds = source?.trim?.let { it.endMs / 1000.0 },
                            )
                        }

                        // The chip id "audio_" plus the name is the key removeReference uses to
                        // find the audio.
                        val audioItems = (state.clip.references.references?.audios ?: emptyList()).map { audio ->
                            var url: String? = audio.url
                            // A blank url becomes null, so the chip gets no image uri.
                            if (url!!.isBlank()) url = null
                            ReferenceImageView(
                                "audio_" + audio.name,
                                if (url != null) Uri.parse(url) else null,
                                "@" + audio.name,
                                audio.uploading,
                                isAudio = true,
                            )
                        }

                        val characterItems =
                            (state.clip.references.references?.characters ?: emptyList()).map {
                                // The "character_" prefix with the model id is the key
                                // removeReference uses.
                                ReferenceImageView(
                                    "character_" + it.id,
                                    Uri.parse(it.previewUrl),
                                    it.name,
                                    isCharacter = true,
                                )
                            }

                        val productItems =
                            (state.clip.references.references?.products ?: emptyList()).map {
                                // The "product_" prefix with the model id is the key
                                // removeReference uses.
                                ReferenceImageView(
                                    "product_" + it.id,
                                    Uri.parse(it.previewUrl),
                                    it.name,
                                    isProduct = true,
                                )
                            }

                        val cameraMotion = state.clip.cameraMotion
                        val cameraModel = state.chat.model
                        val cameraMotionId = cameraMotion?.key
                        // The camera chip shows only when the model offers motions and the
                        // selection has a non-blank key other than the static preset's.
                        val motionSelection = if (cameraModel?.cameraMotion?.isNotEmpty() == true &&
                            cameraMotion != null && cameraMotionId != null && !cameraMotionId.isBlank() &&
                            cameraMotionId != CameraMotionView.CameraMotionPresets.createStaticPreset().key
                        ) {
                            var imageUrl: String? = cameraMotion.cover
                            // A blank cover gives a chip without an image.
                            if (imageUrl!!.isBlank()) imageUrl = null
                            cameraMotion.title to imageUrl
                        } else {
                            null
                        }
                        val cameraItems = motionSelection?.let {
                            listOf(
                                ReferenceImageView(
                                    "camera_motion",
                                    it.second?.let { url -> Uri.parse(url) },
                                    it.first,
                                    isCameraMotion = true,
                                )
                            )
                        } ?: emptyList()

                        // The chips come in this order: camera, products, characters, audios,
                        // images.
                        var referenceItems: List<DelegateAdapterItem> =
                            cameraItems + (productItems + (characterItems + (audioItems + imageItems)))
                        // The add chip lists the addable types only while there are no other
                        // chips.
                        if (showAddReference) {
                            referenceItems = referenceItems +
                                listOf(
                                    ToolIdEntry(
                                        id = 0,
                                        title = stringOf(resources, R.string.add_reference_abbr),
                                        description = (if (referenceItems.isEmpty()) addableTypes else emptyList())
                                            .joinToString(", ") { it.value }.ifEmpty { null }
                                    )
                                )
                        }

                        // A frame gets a mention label only when its card shows and it has a uri.
                        val frameTags = buildList {
                            if (showStartFrame && firstFrame != null) add("@startframe")
                            if (showEndFrame && lastFrame != null) add("@endframe")
                        }

                        val modelTitle = buildModelTitle(state.chat)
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

                        // Shot chips exist only for models that allow multi-shot; basic mode shows
                        // just the add chip.
                        val shotItems: List<DelegateAdapterItem> = if (multiShot != null && multiShot.allowed) {
                            val shotList = ArrayList<DelegateAdapterItem>()
                            val shotInputs = settings.references
                            if (settings.isMultishot) {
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
                            // At the maximum shot count the add chip is left out.
                            val maxShotsReached = settings.isMultishot &&
                                shots.size >= ShotRequestRules.resolveMaxShots(multiShot)
                            // A video reference disables the add chip, with the same reasons as
                            // refreshMultishotState gives.
                            val disabledReason = if (!ShotRequestRules.hasVideoReference(
                                    shotInputs,
                                    state.chat.model?.id
                                )
                            ) {
                                null
                            } else if (ShotRequestRules.hasReferenceUri(shotInputs)) {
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

                        // Auto mode shows no shot editor; basic mode shows an empty one;
                        // multi-shot mode edits the selected shot.
                        val shotEditor = if (autoModeActive) {
                            null
                        } else if (!settings.isMultishot) {
                            ShotEditor(null, "", null, null, false)
                        } else {
                            val shot = settings.selectedShot()
                            if (shot == null) {
                                null
                            } else {
                                val supportsDuration = ShotRequestRules.isSettingsReady(selectedModel?.multiShot)
                                val shotModelId = selectedModel?.id
                                val motionKeys = selectedModel?.cameraMotion?.map { it.key } ?: emptyList()
                                val supportsMotion = shotModelId != null && motionKeys.isNotEmpty()
                                // The label shows the seconds, as in "5s". A shot without a
                                // duration shows "auto" when the model has duration ranges, and no
                                // label otherwise.
                                val durationLabel = if (supportsDuration) {
                                    val duration = shot.duration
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
                                // The label is the shot's motion title, or a generic title when
                                // the shot has none.
                                val motionLabel = if (supportsMotion) {
                                    shot.cameraMotion?.title ?: stringOf(resources, R.string.camera_motions_title)
                                } else {
                                    null
                                }
                                // The shot's own start frame is its preview.
                                val preview = shot.startFrame?.uri
                                ShotEditor(preview, shot.id, durationLabel, motionLabel, false)
                            }
                        }

                        // The placeholder numbers the selected shot from 1.
                        val promptHint = if (settings.isMultishot) {
                            val shotIndex = shots.indexOfFirst { it.id == settings.selectedShot()?.id }
                            resources.getString(R.string.multishot_shot_placeholder, shotIndex + 1)
                        } else {
                            null
                        }

                        val limitModelId = selectedModel?.id
                        val modelLimit = selectedModel?.maxPromptLength
                        // Multi-shot models in the ShotRequestRules set get 512 and one listed
                        // model gets 4500. Otherwise the model's positive limit is used, with 2500
                        // when it has none.
                        val maxPromptLength = if (settings.isMultishot) {
                            when {
                                limitModelId in ShotRequestRules.multiShotModelIds -> 512
                                limitModelId == "wan-2-7" -> 4500
                                else -> modelLimit?.takeIf { it > 0 } ?: 2500
                            }
                        } else {
                            when (limitModelId) {
                                "wan-2-7" -> 4500
                                else -> modelLimit?.takeIf { it > 0 } ?: 2500
                            }
                        }

                        // The copy keeps the fields this rebuild does not set, such as the cost
                        // and the error.
                        current.copy(
                            data = items,
                            generationButtonStatusView = header ?: current.generationButtonStatusView,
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
                            shotDurationLabel = shotEditor?.durationLabel,
                            shotCameraLabel = shotEditor?.cameraLabel,
                            shotPromptPlaceholder = promptHint,
                            maxPromptLength = maxPromptLength,
                        )
                    }
                }

                is Result2.Failure -> {
                    // A failed build shows an error dialog and clears the chat box loading flag.
                    handleError(prepareResult.error, null)
                    setLoading(false)
                }
            }
        }
    }

    var isInitialized: Boolean = false

    var multishotState: MultishotSnapshot? = null

    var referenceClips: List<ClipData>? = null

    fun updateTrimMode() {
        // The scope is auto while the settings are in auto mode, and global otherwise.
        val mode = if (isEditable()) ApiModelMode.AUTO_MODE else ApiModelMode.GLOBAL
        val modeChanged = mode != lastTrimMode
        lastTrimMode = mode
        val savedPromptMode = modeUris[mode]
        val currentPromptMode = state.clip.promptMode
        val wasForcedManual = autoModeActive
        val autoAllowed = isCancelable()

        // A changed scope takes its saved mode or the scope's default. An unchanged scope keeps
        // the current mode, unless a forced switch to manual happened, in which case AUTO is tried
        // again.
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

        // Example: AUTO is wanted but the model has no mode selector, so MANUAL is used and the
        // fallback is remembered.
        val forcedManual = promptMode == ContentMode.AUTO && !autoAllowed
        if (forcedManual) {
            promptMode = ContentMode.MANUAL
        }

        val current = state
        val settings = current.clip
        // Nothing is applied when the prompt mode already matches.
        if (settings.promptMode != promptMode) {
            if (promptMode == ContentMode.AUTO) {
                applyPlayMode(ContentMode.AUTO)
            } else {
                // This reads multishotState, not the snapshot applyPlayMode keeps.
                val multishot = multishotState
                val supportsMultishot = current.chat.model?.multiShot?.allowed == true
                // Multi-shot is restored only with a snapshot that had it on, a model that allows
                // it, and shots still present.
                val base = if (multishot != null && multishot.enabled && supportsMultishot && settings.shots.isNotEmpty()) {
                    settings.copy(promptType = GenerationMode.MULTISHOT)
                } else {
                    settings
                }
                state = state.copy(clip = base.copy(promptMode = ContentMode.MANUAL))
                multishotState = null
                resetState()
                updatePromptText()
            }
        }

        // Remember a forced switch to manual so auto can be restored later
        autoModeActive = forcedManual

        // AUTO is applied again whenever reference media or a start frame is set.
        if (promptMode == ContentMode.AUTO && (VideoStateValidator.hasMedia(state.clip.references.references) || state.clip.references.keyframes?.start?.uri != null)) {
            applyPlayMode(ContentMode.AUTO)
        }
    }

    /** The clip with its start (or end) keyframe set to [uri], as an image keyframe. */
    private fun ClipView.withKeyframeUri(start: Boolean, uri: Uri?): ClipView {
        val keyframes = references.keyframes ?: Keyframes()
        val current = if (start) keyframes.start else keyframes.end
        // An existing frame keeps its type and flags and only gets the new uri; a missing one is
        // created as an image keyframe.
        val frame = current?.copy(uri = uri) ?: KeyframeDetails(MediaType.IMAGE.value, uri)
        val updated = if (start) keyframes.copy(start = frame) else keyframes.copy(end = frame)
        return copy(references = references.copy(keyframes = updated))
    }

    /** The shot being edited: the active one, else the first; null without shots. */
    private fun ClipView.selectedShot(): ShotView? = shots.find { it.id == activeShotId } ?: shots.firstOrNull()

    fun getStreamCount(): Int {
        // The video references among the clip's references; 0 when there are none.
        return state.clip.references.references?.images.orEmpty().count { it.isVideo }
    }

    fun applyMediaMetadata(info: Template) {
        // The draft is taken before the template changes anything.
        draftState = state.copy()
        val params = info.settings

        val variantId = params?.modelId
        // The first mode that holds the template's model wins. An id not found leaves the model
        // unchanged.
        if (variantId != null) {
            val groups = referenceImages
            if (groups != null) {
                for (group in groups) {
                    val variant = group.models?.firstOrNull { it.id == variantId } ?: continue
                    applyProjectSettings(ChatResponseMapper.toResult(group, variant))
                    break
                }
            }
        }

        // The template's aspect ratio, when the model offers it.
        val referenceKey = params?.aspectRatio
        if (referenceKey != null) {
            // The ratio must be in the current model's list, which is read after the model switch.
            val entry = getCurrentItems().firstOrNull { it.ratio == referenceKey }
            if (entry != null) {
                val current = state
                state = current.copy(
                    clip = current.clip.copy(
                        aspectRatioView = FreepikUtils.toAspectRatioItem(entry, true)
                    )
                )
                syncTrackSelection()
            }
        }

        val count = params?.duration
        if (count != null) {
            val requestedCount = count
            val model = state.chat.model
            // The model's allowed durations are taken from the loaded models when it is among them.
            // Given durations [5, 10], a request for 8 falls back to 5. With none, the length is left
            // unchanged.
            val variant = referenceImages
                ?.flatMap { it.models ?: emptyList() }
                ?.firstOrNull { it.id == model?.id }
            val counts = variant?.duration ?: model?.duration.orEmpty()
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

        val motionName = params?.camera
        if (motionName != null) {
            // Motion names are compared ignoring case.
            val motion = state.chat.model?.cameraMotion.orEmpty().firstOrNull { it.name.equals(motionName, ignoreCase = true) }
            if (motion != null) {
                val selection = with(CameraMotionMapper()) { motion.mapper(true) }
                val current = state
                state = current.copy(clip = current.clip.copy(cameraMotion = selection))
            }
        }

        val style = params?.style
        // A style the model does not offer is skipped.
        if (style != null && getSelectedStyles().contains(style)) {
            transformState { it.copy(style = style) }
        }

        val startFrameUrl = params?.startFrame
        val endFrameUrl = params?.endFrame

        // A template frame sets both the local override and the settings, plus the preview or
        // cache field.
        if (startFrameUrl != null) {
            val uri = Uri.parse(startFrameUrl)
            startFrameUri = uri
            firstPreviewUri = uri
            transformState { it.withKeyframeUri(start = true, uri = uri) }
        }

        if (endFrameUrl != null) {
            val uri = Uri.parse(endFrameUrl)
            endFrameUri = uri
            endFrameCache = uri
            transformState { it.withKeyframeUri(start = false, uri = uri) }
        }

        val promptText = params?.prompt ?: ""
        // The template prompt may contain "{a|[b]|c}" groups.
        val parsed = parsePromptOptions(promptText)
        // No selections are supplied, so every option group shows its default option.
        val values = emptyMap<Int, PromptOptionSelection>()
        val resolved = parsed.buildPrompt(values)
        uiState.update {
            it.copy(appliedTemplate = info, promptOptionSelections = values, templateOptionSpans = resolved.spans)
        }
        // sendText goes through setPrompt with each group filled with its default option.
        sendText(resolved.prompt)
        startObserving()
        prepareVideoOptions()
        ensureAiModelsConfiguration()

        val autoGenerate = params != null && params.autoGenerate
        // Auto-generation runs only when the prompt has no option groups, because none are picked
        // yet.
        if (autoGenerate && parsed.optionGroups.isEmpty()) {
            onVideoGenerationRequested()
        }
    }

    suspend fun resolveSourceUri(uri: Uri, key: String): Any? {
        // A web uri gives false: only local sources are resolved.
        if (!isNotWebUri(uri)) return false
        val model = state.chat.model ?: return false
        // With no model, or no constraints for the key, the result is false rather than null, so
        // callers must check the type.
        val spec = model.findReferenceType(key)?.constraints ?: return false
        // The resolver answers the usable (adjusted or uploaded) reference, or null; it reports no
        // ImageReferenceError of its own.
        return imageReferenceResolver.resolve(uri, spec) ?: false
    }

    suspend fun trackPendingSource(key: String, uri: Uri?, durationMs: Long?) {
        val model = state.chat.model
        // Models taking video references need the source uploaded before generating.
        val tracked = model != null && model.findReferenceType("video") != null

        if (tracked) {
            // The key stays listed until the finally block, so the options can show it as loading.
            activeUploadKeys.add(key)
            prepareVideoOptions()
            activeSourceCount++
            updateButtonStatus()
        }

        // The finally block lowers the counter and removes the key even when loading throws.
        try {
            loadSource(key, uri, durationMs)
        } finally {
            if (tracked) {
                decrementPendingRequests()
                activeUploadKeys.remove(key)
                prepareVideoOptions()
            }
        }
        // After loading, the video may set the length and the aspect ratio.
        syncAspectRatio()

        // Untracked loads rebuild the configuration only when a video reference is required.
        if (!tracked) {
            val inputs = state.chat.model?.referenceTypes
            if (inputs != null && inputs.isNotEmpty()) {
                if (inputs.any { it.type == "video" && it.required }) {
                    ensureAiModelsConfiguration()
                }
            }
        } else {
            ensureAiModelsConfiguration()
        }
    }

    // Set by loadAiModels. The model picker opens only when this is set, and
    // checkNeedDescribeFrame validates only then.
    var models: List<VideoGenMode>? = null

    lateinit var savedText: String

    var isEnabled = false

    lateinit var primaryStyle: ImageGeneratorAiModeView.StyleState

    var savedStartFrameUri: Uri? = null

    var savedEndFrameUri: Uri? = null

    var frameEntries: List<TaggedImageReference>? = null

    val trackedIds = mutableSetOf<String>()

    lateinit var secondaryStyle: ImageGeneratorAiModeView.StyleState

    lateinit var tertiaryStyle: ImageGeneratorAiModeView.StyleState

    lateinit var quaternaryStyle: ImageGeneratorAiModeView.StyleState

    // restoreAndClear puts these settings back and then sets this field to null.
    var backupState: CreationDetails? = null

    var taskState: Job? = null

    fun removeVideoReferences() {
        val media = generationState.clip.references.references
        val refImagesList = media?.images ?: emptyList()
        val imagesList = media?.imagesTagged ?: emptyList()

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
        // videoRefSources and sourceVideoInfos are left untouched here.
        generationState = state.copy(
            clip = params.copy(
                references = references.copy(
                    references = references.references?.copy(images = cleanRefs, imagesTagged = reEvaluatedList)
                )
            )
        )
    }

    fun characterCount(): Int {
        val characters = generationState.clip.references.references?.characters ?: emptyList()
        // The count of character references in the settings; 0 when there are none.
        return characters.size
    }

    fun reformatPrompts(value: String) {
        val params = generationState.clip
        // Example: with value "Img1", "a @Img1 b" becomes "a b", while "@Img10" stays, because \b
        // needs a word boundary after "Img1".
        val updatedText = PromptFormatter.format(params.promptView.prompt, value)

        val updatedSegments = params.shots.map {
            it.copy(prompt = PromptFormatter.format(it.prompt, value))
        }

        // When nothing changed, no state or UI update happens.
        if (updatedText == params.promptView.prompt && updatedSegments == params.shots) {
            return
        }

        generationState = generationState.copy(
            clip = params.copy(
                promptView = params.promptView.copy(prompt = updatedText),
                shots = updatedSegments
            )
        )

        // The screen gets the prompt promptText returns, which is the selected shot's text in
        // multi-shot mode.
        updatePrompt(promptText())
    }

    suspend fun detectAspectRatio(uri: Uri?) {
        // Only an aspect ratio set to "auto" is detected.
        if (uri == null || !isAutoAspectRatio()) return

        val aspectRatios = aspectRatioOptions()

        // The model's ratio closest to the image's width over height.
        val bestAspectRatio = if (aspectRatios.isEmpty()) null
        else withContext(Dispatchers.IO) {
            // The dimensions are read on the IO dispatcher. A height of 0 or less gives no result.
            imageRepository.getImageDimensions(uri)?.let { (width, height) ->
                if (height <= 0) null
                else FreepikUtils.toAspectRatioItem(ImageLoader.findClosestAspectRatio(width.toFloat() / height, aspectRatios), true)
            }
        }

        if (bestAspectRatio == null) return

        // The check is repeated after the suspension, because the user may have picked a ratio
        // meanwhile.
        if (isAutoAspectRatio()) {
            val state = generationState
            generationState = state.copy(
                clip = state.clip.copy(aspectRatioView = bestAspectRatio.copy())
            )
            // notifyParamsChanged runs ensureAiModelsConfiguration with the new ratio.
            notifyParamsChanged()
        }
    }

    fun removeReference(imageToRemove: ReferenceImageView) {
        val refs = generationState.clip.references.references
        // An audio chip is matched by "audio_" plus its name.
        if (imageToRemove.isAudio) {
            val currentAudios = refs?.audios ?: emptyList()

            val newAudios = currentAudios.filterNot {
                "audio_${it.name}" == imageToRemove.id
            }
            setAudios(ArrayList(newAudios))
            simulateGeneration()
            updateUiState()
            return
        }

        // 1. CAMERA MOTION
        if (imageToRemove.isCameraMotion) {
            // Removing the camera chip sets the static preset instead of clearing the motion.
            val motion = CameraMotionView.CameraMotionPresets.createStaticPreset()
            val state = generationState
            generationState = state.copy(
                clip = state.clip.copy(cameraMotion = motion)
            )
            simulateGeneration()
            updateUiState()
            return
        }

        // A character chip is matched by "character_" plus its id.
        if (imageToRemove.isCharacter) {
            val currentCharacters = refs?.characters ?: emptyList()

            val newCharacters = currentCharacters.filterNot {
                "character_${it.id}" == imageToRemove.id
            }
            setCharacters(ArrayList(newCharacters))
            simulateGeneration()
            updateUiState()
            return
        }

        // A product chip is matched by "product_" plus its id.
        if (imageToRemove.isProduct) {
            val currentProducts = refs?.products ?: emptyList()

            val newProducts = currentProducts.filterNot {
                "product_${it.id}" == imageToRemove.id
            }
            setProducts(ArrayList(newProducts))
            simulateGeneration()
            updateUiState()
            return
        }

        val currentRefImages = refs?.images ?: emptyList()
        val currentFrames = refs?.imagesTagged ?: emptyList()

        // 2. Tag of the removed item in the prompt
        val tagInPrompt = imageToRemove.label

        // 3. CLEAN REFERENCES
        val newRefImages = currentRefImages.filterNot { ref ->
            val isTheSameImage = ref.preview.toString() == imageToRemove.imageUri?.toString()

            // An image entry goes when its preview or its identifier matches the chip.
            val isExplicitId = ref.identifier == imageToRemove.id

            isTheSameImage || isExplicitId
        }

        // 4. CLEAN FRAMES
        val newFrames = currentFrames.filterNot { frame ->
            val isImgId = frame.image == imageToRemove.id

            // A tag also goes when its id matches the chip id with "video_" removed.
            val isVideoFrameOf = frame.image == imageToRemove.id.removePrefix("video_")

            val isTheSameImage = frame.preview?.toString() == imageToRemove.imageUri?.toString()

            isImgId || isVideoFrameOf || isTheSameImage
        }

        // The index counts all remaining tags, whatever their type: removing "@vid2" from "@Img1",
        // "@vid2", "@Img3" leaves "@Img1" and "@Img2".
        val newFramesWithLabel = newFrames.mapIndexed { index, imageEntry ->
            imageEntry.copy(label = "${referenceTag(imageEntry)}${index + 1}")
        }

        // 5. FINAL IMMUTABLE MUTATION
        val currentParams = generationState.clip

        // The chip's label is removed from the clip prompt and the result trimmed.
        val promptText = if (tagInPrompt.isNotEmpty()) {
            currentParams.promptView.prompt.replace(tagInPrompt, "").trim()
        } else {
            currentParams.promptView.prompt
        }

        // In multi-shot mode the shot prompts are the segments that mention the reference.
        val newSegments = if (currentParams.isMultishot && tagInPrompt.isNotEmpty()) {
            currentParams.shots.map { segment ->
                segment.copy(prompt = segment.prompt.replace(tagInPrompt, "").trim())
            }
        } else {
            currentParams.shots
        }

        val state = generationState
        val references = currentParams.references
        generationState = state.copy(
            clip = currentParams.copy(
                promptView = if (currentParams.isMultishot) currentParams.promptView else currentParams.promptView.copy(prompt = promptText),
                references = references.copy(
                    references = references.references?.copy(
                        images = newRefImages,
                        imagesTagged = newFramesWithLabel
                    )
                ),
                shots = newSegments
            )
        )

        // The configuration pass runs before the UI rebuild and the prompt update.
        notifyParamsChanged()
        updateUiState()
        updatePrompt(promptText)
    }

    fun restoreAndClear() {
        // 1. RESTORE THE SAVED STATE (If it exists)
        val backup = backupState
        // Without a backup, only the forms are cleared.
        if (backup != null) {
            generationState = backup
            val frames = backup.clip.references.keyframes
            val startUri = frames?.start?.uri
            startFrameUri = startUri
            val endUri = frames?.end?.uri
            endFrameUri = endUri
            savedStartFrameUri = startUri
            savedEndFrameUri = endUri
            // The screen's frame uris follow the restored settings.
            syncFrames()
            backupState = null
        }

        // 2. CLEAR FORMS
        uiState.update { it.copy(selectedIds = emptySet(), selectedItems = emptyList(), error = null) }

        // Only the displayed prompt is cleared; the settings keep theirs.
        updatePrompt("")
        // Clears selectedIds, so they no longer count as unsaved changes.
        resetSelections()
        updateUiState()
        // validateForm re-evaluates the generate button.
        validateForm()
    }

    fun checkNeedDescribeFrame(title: String?) {
        // The frames come from the local overrides or from the clip's promptView keyframes.
        val frameUrisList = frameUris()
        val startUri = startFrameUri
            ?: generationState.clip.references.keyframes?.start?.uri

        var needDescribe = false
        // A description is needed only with at least one frame and a start frame.
        if (frameUrisList.isNotEmpty() && startUri != null) {
            // With a title, both the title and the prompt must be blank; without one, only the
            // prompt.
            needDescribe = if (title != null) {
                title.isBlank() && generationState.clip.promptView.prompt.isBlank()
            } else {
                generationState.clip.promptView.prompt.isBlank()
            }
        }

        if (needDescribe) {
            // The prompt glow shows while the frames are described.
            setDescribing(true)
            updateUiState()
            viewModelScope.launch {
                // The coroutine waits 50 ms before uploading.
                delay(50L)

                // Local frames go up first; the describe-frames request takes urls.
                val frames = collectUploadedUrls(frameUrisList)

                if (frames.isNotEmpty()) {
                    // Only the displayed prompt is set; a null description shows an empty prompt.
                    val description = projectListFetcher.execute(frames)
                    updatePrompt(description ?: "")
                }
                setDescribing(false)
                validateForm()
            }
            return
        }

        // Without a description, the form is validated only once the models are loaded.
        if (models != null) {
            validateForm()
        }
    }

    fun modelChipLabel(pendingItem: ChatResult): String {
        // The "auto" model id or auto mode shows the auto chip; otherwise the model name, or an
        // empty string without a model.
        return if (pendingItem.model?.id != "auto" && !pendingItem.isAutoMode) {
            pendingItem.model?.name ?: ""
        } else {
            resources.getString(R.string.video_gen_model_auto_chip)
        }
    }

    val stateFlow: MutableStateFlow<UiState> get() = uiStateFlow

    var draftUpdateJob: Job? = null

    // No prompt-availability status type exists in the tree: a failed prompt check is shown as
    // the generation limit error (null clears it).
    fun applyPromptResult(error: ApiError?) {
        stateFlow.update { state ->
            state.copy(generationLimit = error)
        }
    }

    // Local images are uploaded and replaced by their remote URL; other URIs are kept as they are.
    // A local image that fails to load or upload is left out.
    suspend fun collectUploadedUrls(uris: List<Uri>): List<String> {
        return uris.mapNotNull { uri ->
            if (isNotWebUri(uri)) {
                // The lambda returns here for local uris; web uris fall through to their string.
                return@mapNotNull try {
                    // A stream that cannot be opened or decoded drops the uri.
                    val bitmap = imageRepository.openStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
                        ?: return@mapNotNull null
                    // The image goes up as a JPEG reference through the frames uploader.
                    bitmap.toBase64(Bitmap.CompressFormat.JPEG, 90)
                        .let {
                            // The picture goes up as the uploader's third argument; a failure, or
                            // a null reference uri, drops it.
                            when (val upload = profileRepository(null, null, it)) {
                                is Result2.Success -> upload.value.referenceUri
                                is Result2.Failure -> null
                            }
                        }
                } catch (e: Exception) {
                    // Any exception while loading or uploading drops that uri.
                    null
                }
            }
            uri.toString()
        }
    }

    fun checkPromptModeConstraints() {
        // While a constraints job is running, only the prompt mode is re-checked.
        if (constraintsJob?.isActive == true) {
            updateTrimMode()
            return
        }
        viewModelScope.launch {
            // A finished job from an earlier call is joined at once; with none, a new job runs the
            // configuration pass and waits for it.
            val job = constraintsJob ?: viewModelScope.launch {
                // The prompt constraints come with the models configuration.
                ensureAiModelsConfiguration()
                ensureModelsJob?.join()
            }
            constraintsJob = job
            job.join()
            // The prompt mode is re-checked after the constraints, then the options are rebuilt.
            updateTrimMode()
            prepareVideoOptions()
        }
    }

    fun getMaxDuration(audioSettings: RawMedia?): Int? {
        // toInt truncates a fractional maximum.
        val lengthValue = audioSettings?.durationRange?.max?.toInt()
        // The maximum is used only when the multi-shot settings are ready and auto mode is off;
        // otherwise null.
        val shouldBlock = ShotRequestRules.isSettingsReady(audioSettings) && !isEditable()
        return if (shouldBlock) lengthValue else null
    }

    fun resetState() {
        // The shot bar flag follows the clip's multi-shot mode.
        uiStateFlow.update { it.copy(isShotConfigVisible = state.clip.isMultishot) }
    }

    fun removeReferenceImage(identifier: String) {
        val metadata = state.clip.references.references ?: return
        // The removed entry is read first, so its tag can still be matched by source and preview.
        val removedMetadata = metadata.images.firstOrNull { it.identifier == identifier }
        val filteredImages = metadata.images.filter { it.identifier != identifier }
        val filteredReferences = metadata.imagesTagged.filter { !isSameSource(it, identifier, removedMetadata) }
        // References are renumbered starting at 1 after the removal
        val reindexedReferences = filteredReferences.mapIndexed { newIndex, ref ->
            val tag = mediaTag(ref)
            // Example: removing the first of "@Img1", "@Img2", "@Img3" leaves "@Img1", "@Img2".
            ref.copy(label = "$tag${newIndex + 1}")
        }

        val newMetadata = metadata.copy(images = filteredImages, imagesTagged = reindexedReferences)
        state = state.copy(
            clip = state.clip.copy(
                references = state.clip.references.copy(references = newMetadata)
            )
        )

        // The video data of the removed id is dropped as well.
        videoRefSources.remove(identifier)
        sourceVideoInfos.remove(identifier)
    }

    fun refreshAiModelLists() {
        val metadata = state.clip.references.references

        // A snapshot of the current images, tags and audios; applyProjectSettings reads it.
        aiModels = metadata?.images ?: emptyList()
        aiModelReferences = metadata?.imagesTagged ?: emptyList()
        aiModelOptions = metadata?.audios ?: emptyList()
    }

    fun getPrompt(): String = with(state.clip) {
        // Multi-shot mode gives the selected shot's prompt, or "" without shots.
        if (this.isMultishot) {
            this.selectedShot()?.prompt ?: ""
        } else {
            this.promptView.prompt
        }
    }

    fun updatePromptText() {
        val prompt = getPrompt()
        uiState.update {
            it.copy(prompt = prompt)
        }
    }

    fun decrementPendingRequests() {
        // The counter never goes below 0, so an extra decrement cannot leave it negative.
        activeSourceCount = (activeSourceCount - 1).coerceAtLeast(0)
    }

    fun ensureAiModelsConfiguration() {
        // A pass still running is cancelled.
        ensureModelsJob?.cancel()

        ensureModelsJob = viewModelScope.launch {
            // Without loaded models the pass shows the models error and stops.
            if (referenceImages == null) {
                uiState.update {
                    it.copy(error = resources.resolveString(R.string.video_models_error))
                }
                return@launch
            }

            val isSwapVideoMode = isEditable()
            // Outside auto mode only the cost and options are refreshed.
            if (!isSwapVideoMode) {
                simulateGeneration()
                prepareVideoOptions()
                return@launch
            }

            uiState.update { it.copy(chatBoxLoading = true) }

            // Local frames are uploaded first; on success their remote urls replace the settings.
            val imageResult = processImages(state)
            val processedState = (imageResult as? ApiResult.LoadResultSuccess)?.value ?: state
            if (imageResult is ApiResult.LoadResultSuccess) {
                state = processedState
            }

            // The frames are read before the processor replaces the settings.
            val chatMapper = state.clip
            val startFrame = chatMapper.references.keyframes?.start
            val endFrame = chatMapper.references.keyframes?.end
            // Uses processedState, which is the current state whenever image processing did not
            // succeed.
            // The auto mode configuration (ChatResponseProcessor asks the service for the model).
            val ratio = chatResponseProcessor.processRequest(processedState, referenceImages!!)

            // The reference lists are captured before the processor's settings replace them.
            val currentParams = state.clip
            val metadata = currentParams.references.references
            val images = metadata?.images ?: emptyList()
            val imageReferences = metadata?.imagesTagged ?: emptyList()
            val audioReferences = metadata?.audios ?: emptyList()
            val videoReferences = metadata?.characters ?: emptyList()
            val videoElements = metadata?.products ?: emptyList()
            val promptMode = currentParams.promptType
            val shotCount = currentParams.shots

            // Both the settings and the mode list are replaced by the processor's result.
            state = ratio.first
            referenceImages = ratio.second

            // Keep the multishot setup that was active before the models were applied
            if (promptMode == GenerationMode.MULTISHOT) {
                state = state.copy(
                    clip = state.clip.copy(
                        promptType = promptMode,
                        shots = shotCount
                    )
                )
                uiStateFlow.update { it.copy(isShotConfigVisible = true) }
            }

            // The captured start frame wins; the captured end frame wins only when it has a uri.
            if (isEditable()) {
                val configured = state.clip.references.keyframes
                state = state.copy(
                    clip = state.clip.copy(
                        references = state.clip.references.copy(
                            keyframes = Keyframes(
                                start = startFrame ?: configured?.start,
                                end = endFrame?.takeIf { it.uri != null } ?: configured?.end
                            )
                        )
                    )
                )
            }

            // With no constraints job yet, an empty one is created and completes at once.
            if (constraintsJob == null) {
                constraintsJob = viewModelScope.launch { }
            }

            // The pass waits for the running constraints check before starting another.
            constraintsJob!!.join()
            checkPromptModeConstraints()

            // The captured references come back only when at least one list is non-empty.
            if (images.isNotEmpty() || imageReferences.isNotEmpty() || audioReferences.isNotEmpty() || videoReferences.isNotEmpty() || videoElements.isNotEmpty()) {
                updateReferences { baseInput ->
                    baseInput.copy(
                        images = images,
                        imagesTagged = imageReferences,
                        audios = audioReferences,
                        characters = videoReferences,
                        products = videoElements
                    )
                }
            }

            // The cost and options follow the new configuration, then loading ends.
            simulateGeneration()
            prepareVideoOptions()
            uiState.update { it.copy(chatBoxLoading = false) }
        }
    }

    fun findReferenceImageName(): String? = state.chat.model?.let { input ->
        val imageRefs = input.referenceTypes.filter { it.allowed && it.assetType == "image" && it.type != "startFrame" && it.type != "endFrame" }
        // Among allowed image types other than the frames, "reference" wins, then "upload", then
        // the first one; null without a model or a match.
        imageRefs.firstOrNull { it.type == "reference" }?.type
            ?: imageRefs.firstOrNull { it.type == "upload" }?.type
            ?: imageRefs.firstOrNull()?.type
    }

    /** Why a picked image cannot be a reference as it is (from the model's image constraints). */
    sealed class ImageReferenceError {
        data object Adjusted : ImageReferenceError()
        data class TooSmall(val minWidth: Int, val minHeight: Int) : ImageReferenceError()
        data class FileTooLarge(val fileSize: Long, val maxSize: Long) : ImageReferenceError()
        data class AspectRatio(val minRatio: Double?, val maxRatio: Double?, val actualRatio: Double) : ImageReferenceError()
        data class FormatNotAllowed(val allowedFormats: List<String>, val format: String) : ImageReferenceError()
        data object Unreadable : ImageReferenceError()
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

    val referenceIds: LinkedHashSet<String> = LinkedHashSet()

    // handleEvent has no branch for OnGetPromptInspiration, OnTemplateRemoved,
    // OnRemoveSourceVideo, OnSourceVideoPicked, OnLatestGenerationSelected, OnAddAudioReference
    // and EmptyEvent, so they fall to its else branch.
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
        data class UpdateCameraMotion(val cameraMotion: CameraMotionView) : EditorAction
        data object OnTemplatesClicked : EditorAction
        data class OnTemplateSelected(val template: Template) : EditorAction
        data object OnTemplateRemoved : EditorAction
        data object OnRemoveSourceVideo : EditorAction
        data class OnSourceVideoPicked(val imageMetadata: ImageMetadata) : EditorAction
        data class OnAddReferenceFrames(val imageListMetadata: ArrayList<ImageMetadata>) : EditorAction
        data class OnAddVideoReference(val imageMetadata: ImageMetadata) : EditorAction
        data class OnLatestGenerationSelected(val metadata: VideoGenerationMetadata) : EditorAction
        data class OnRemoveReferenceFrame(val referenceImage: ReferenceImageView) : EditorAction
        data class OnStartFramePicked(val frameUri: Uri?) : EditorAction
        data class OnShotFramePicked(val shotId: String, val frameUri: Uri?) : EditorAction
        // Seconds are converted to milliseconds and clamped to the source in handleEvent.
        data class OnVideoReferenceTrimmed(
            val identifier: String,
            val startSeconds: Double,
            val endSeconds: Double
        ) : EditorAction
        data class OnReferenceSelectedFromPopup(val reference: TaggedImageReference, val cursorPosition: Int) : EditorAction
        data class OnPromptModeSelected(val mode: ContentMode) : EditorAction
        data class OnShotDurationChanged(val shotId: String, val seconds: Int) : EditorAction
        data class OnShotCameraMotionChanged(val shotId: String, val cameraMotion: CameraMotionView) : EditorAction
        data class OnRemoveShot(val shotId: String) : EditorAction
        data class OnSelectShot(val shotId: String) : EditorAction
        // groupIndex is the group's index among the template's brace matches, the key the
        // selection map uses.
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

        // Sent by VideoGeneratorFragment and StateHandler.
        data class OnApiModelChanged(val model: ChatResult) : EditorAction
        data class OnReferenceClicked(val referenceImage: ReferenceImageView) : EditorAction
        data class OnReferencePreviewed(val referenceImage: ReferenceImageView) : EditorAction
        data class OnShotDurationClicked(val shotId: String?) : EditorAction
        data class OnShotCameraClicked(val shotId: String?) : EditorAction
        data class OnHistoryItemClicked(val item: CreationView) : EditorAction
        data class OnMediaPicked(val uris: List<Uri>) : EditorAction
        data object OnCreditsClicked : EditorAction
        data object OnAiModelClicked : EditorAction
        data object PickerShown : EditorAction
        data class OnAddAudioReference(val uri: Uri) : EditorAction
        data class OnAddAudioReferenceFromCreation(
            val url: String,
            val previewUrl: String,
            val creationId: String?,
            val duration: Double?
        ) : EditorAction

        // Handled in handleEvent.
        data class OnStateRestored(val state: CreationDetails) : EditorAction
        data class OnAspectRatioChanged(val aspectRatio: AspectRatioItem) : EditorAction
        data class OnAddImageReference(
            val identifier: String,
            val url: String,
            val name: String,
            val aspectRatio: String?
        ) : EditorAction
        data class OnPromptTemplateSelected(val template: PromptTemplate) : EditorAction

        // EmptyEvent is a plain class, so two instances are never equal.
        class EmptyEvent : EditorAction
    }

    private var audioCheckDone = false

    private val _promptNotice = MutableStateFlow<String?>(null)

    var pendingPickerSlot: String? = null

    private var imageMetadataList = mutableListOf<ReferenceImageView>()

    lateinit var countries: List<TaggedImageReference>

    private var pendingVideoGenerated: CreationDetails? = null

    private var lastVideoGenerated: CreationDetails? = null

    private var savedDurationCache: Int? = null

    // Runs after every property declared above it is initialized, including uiStateFlow and state.
    init {
        viewModelScope.launch {
            // The unlimited mode changes are followed for as long as the view model lives.
            collectConfigUpdates()
        }
        // The model list loads once, when the view model is created.
        viewModelScope.launch { loadAiModels() }
    }

    /**
     * The models the generator offers (every step above reads them as referenceImages / videoOptions /
     * models). Settings nobody chose or restored yet start from the default mode's model.
     */
    private suspend fun loadAiModels() {
        when (val result = aiModelRepository.getVideoAiModels()) {
            is Result2.Success -> {
                // The same list is stored in all three model fields.
                referenceImages = result.value
                videoOptions = result.value
                models = result.value
                // Default settings are built only when no model is chosen yet, so restored
                // settings keep their model.
                if (state.chat.model == null) {
                    state = eventBus2.buildRequestState(result.value, startFrameUri, endFrameUri, null, null)
                }
                // The options are rebuilt first, then the configuration pass runs.
                prepareVideoOptions()
                ensureAiModelsConfiguration()
            }
            is Result2.Failure -> uiStateFlow.update { it.copy(error = resources.resolveString(R.string.video_models_error)) }
        }
    }

    data class UiState(
        val title: String = "",
        val showSkeleton: Boolean? = null,
        val data: List<DelegateAdapterItem> = emptyList(),
        val generationButtonStatusView: GenerationButtonStatusView? = null,
        val isGeneratingVideo: Boolean = false,
        val generationLimit: ApiError? = null,
        val goPremium: Boolean = false,
        val goUpgrade: Boolean = false,
        val creditsCost: String? = null,
        val clipsGenerated: List<String> = emptyList(),
        val error: String? = null,
        val videoTrimNotice: String? = null,
        val startFrameRatioNotice: String? = null,
        val navigateToVideoGenerated: CreationDetails? = null,
        // The selected template option labels of the request being generated.
        val generationOptionLabels: List<String>? = null,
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
        val appliedTemplate: Template? = null,
        val showTemplateSelector: Boolean = false,

        // Template options
        val promptOptionSelections: Map<Int, PromptOptionSelection> = emptyMap(),
        val templateOptionSpans: List<TemplateOptionSpan> = emptyList(),

        // Premium & error
        val isPremiumLocked: Boolean = false,
        // A message the screen shows as a snackbar (for example a reference limit reached).
        val errorBottomSheet: String? = null,
        val userBanned: ApiError.UserBanned? = null,
        val unlimitedAvailable: Boolean = false,
        val unlimitedModeEnabled: Boolean = false,

        val shotChips: List<DelegateAdapterItem> = emptyList(),
        val showShotsBar: Boolean = false,
        val showPromptModeSelector: Boolean = false,
        val promptMode: ContentMode = ContentMode.MANUAL,
        val activeShotControls: ShotEditor? = null,
        val shotPromptPlaceholder: String? = null,
        val shotMaxPromptLength: Int? = null,
        val maxPromptLength: Int? = null,
        // Set only by the screen's own expand button; the view model starts in the normal state.
        val isExpanded: Boolean = false,
        val shotDurationLabel: String? = null,
        val shotCameraLabel: String? = null,

        // Written by the view model's flows (generate request, cost check, references, options).
        val isSubmitting: Boolean = false,
        val isPromptOptionsVisible: Boolean = false,
        val enableAudio: Boolean = false,
        val turboVariant: Boolean = false,
        val selectedCharacterModelId: String? = null,
        val characterReferenceMaxImages: Int? = null,
        val useAudioAsCharacterReferences: Boolean = false,
        val isCostStale: Boolean = false,
        val errorDialog: ErrorBottomSheet? = null,
        val dialog: ErrorBottomSheet? = null,
        val dialogAction: ErrorBottomSheet.Action? = null,
        val isRequestLocked: Boolean = false,
        val showRequestLockedMessage: Boolean = false,
        val generationState: CreationDetails? = null,
        val generationError: ApiError? = null,
        val primaryOptions: List<ResumeOption> = emptyList(),
        val secondaryOptions: List<ResumeOption> = emptyList(),
        val resolutionLocked: Boolean = false,
        val isShotConfigVisible: Boolean = false,
        val selectedIds: Set<String> = emptySet(),
        val selectedItems: List<DelegateAdapterItem> = emptyList(),
        // A picker the screen opens for this view model (reported back with PickerShown).
        val pickerRequest: PickerRequest? = null,
    ) {
        // Read by VideoGeneratorFragment; derived from the fields above.
        // Shot chips (besides the add chip) exist only while the settings are in multi-shot mode.
        val isMultiShot: Boolean get() = shotChips.any { it is ShotChipItem }
        // Only ShotChipItem entries count; the add chip does not.
        val shotCount: Int get() = shotChips.count { it is ShotChipItem }
        val isShotMode: Boolean get() = activeShotControls != null
        val isShotFrameVisible: Boolean get() = activeShotControls != null && showStartFrameCard
        val promptModeLabel: String get() = promptMode.label()
        val isFloatingFrameCardsVisible: Boolean get() = showFrameCards
        // Only reference chips marked as video count.
        val selectedVideoCount: Int get() = referenceImages.count { (it as? ReferenceImageView)?.isVideo == true }
        // Nothing can be edited while a video is being generated.
        val isSettingsEnabled: Boolean get() = !isGeneratingVideo
        val isAiModelEnabled: Boolean get() = !isGeneratingVideo
        val isPromptEnabled: Boolean get() = !isGeneratingVideo
        val isFrameEditingEnabled: Boolean get() = !isGeneratingVideo
        val isReferenceEditingEnabled: Boolean get() = !isGeneratingVideo
        val isShotEditingEnabled: Boolean get() = !isGeneratingVideo
        // The expand button hides while the chat box is loading.
        val isExpandVisible: Boolean get() = !chatBoxLoading
        val isCreditsVisible: Boolean get() = creditsCost != null
        val isGlowVisible: Boolean get() = showPromptLoading
        val isToolbarVisible: Boolean get() = showSkeleton != true
        val isChatBoxVisible: Boolean get() = showSkeleton != true
    }

    // ---- Members both halves call that neither declared, written from their callers ----

    /**
     * The pickers the screen's chips and buttons ask for. The screen opens them on its navigator
     * with itself as the pick callbacks (PromptCallbacks), so the picks come back as events.
     */
    sealed interface PickerRequest {
        /**
         * The screen opens each request once and answers PickerShown, which clears it.
         */
        data class AiModels(val modes: List<VideoGenMode>) : PickerRequest
        data class Length(val seconds: List<Int>, val selected: Int) : PickerRequest
        data class CameraMotion(val motions: List<CameraMotion2>, val selected: CameraMotionView?) : PickerRequest
        data object Plans : PickerRequest
        data class TrimVideo(val reference: ReferenceImageView) : PickerRequest
        data class OpenCreation(val creation: CreationView) : PickerRequest
        data class Preview(val reference: ReferenceImageView) : PickerRequest
    }

    /** The transcribed voice prompt is appended to the prompt; a ban or a failure is shown. */
    private suspend fun collectTranscriptions() {
        messageBus.stateFlowReadOnly.collect { result ->
            uiStateFlow.update { it.copy(showPromptLoading = result.isTranscribing) }
            val text = result.transcription
            if (!text.isNullOrBlank()) {
                // The transcription is cleared at its source before use, so it cannot be appended
                // twice.
                messageBus.stateFlow.update { it.copy(transcription = null) }
                val current = getPrompt()
                // The text replaces a blank prompt, or is appended after a space.
                setPrompt(if (current.isBlank()) text else "$current $text")
                updatePrompt(promptText())
                saveDraft()
                simulateGeneration()
            }
            // The error is cleared at its source and shown once.
            result.errorMessage?.let { message ->
                messageBus.stateFlow.update { it.copy(errorMessage = null) }
                uiStateFlow.update { it.copy(error = message) }
            }
            // The ban is cleared at its source and stored in UiState.
            result.userBanned?.let { ban ->
                messageBus.stateFlow.update { it.copy(userBanned = null) }
                uiStateFlow.update { it.copy(userBanned = ban) }
            }
        }
    }

    private fun requestPicker(request: PickerRequest) {
        // There is a single request slot, so a second request before PickerShown replaces the
        // first.
        uiStateFlow.update { it.copy(pickerRequest = request) }
    }

    private fun stringOf(provider: ResourceProvider, id: Int): String = provider.getString(id)

    /** Negative prompt typed by the user (the clip has no field for it). */
    var negativePrompt: String? = null

    /** Per-shot audio of Seedance models, by shot id (ShotView has no audio field). */
    val shotAudios = LinkedHashMap<String, AudioReference>()

    // The preferences file opens on first use.
    private val generatorPrefs by lazy { context.getSharedPreferences("video_generator", Context.MODE_PRIVATE) }

    /** Remembers the model of the last generation that the queue accepted. */
    private val lastModelStore = object {
        // apply() writes in the background.
        fun save(modelId: String) = generatorPrefs.edit().putString("last_model_id", modelId).apply()
    }

    /** Persists the resolution chosen for a scope (auto mode or global). */
    private fun saveResolution(scope: ApiModelMode, resolution: String) {
        // The key is "resolution_" plus the scope name, for example "resolution_GLOBAL".
        generatorPrefs.edit().putString("resolution_" + scope.name, resolution).apply()
    }

    /** Opens the template selector. */
    private fun loadTemplates() {
        // Only the selector flag is set.
        uiStateFlow.update { it.copy(showTemplateSelector = true) }
    }

    /** Copies a generated video into the device's Movies collection. */
    private suspend fun saveVideoToGallery(file: File) = withContext(Dispatchers.IO) {
        val values = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_MOVIES)
        }
        val resolver = context.contentResolver
        // A null row means the video was not saved.
        val target = resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        // A null output stream or an exception counts as a failure.
        val saved = target != null && runCatching {
            resolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
        }.getOrDefault(false)
        if (!saved) {
            // The empty row is removed before the error is shown.
            if (target != null) runCatching { resolver.delete(target, null, null) }
            uiStateFlow.update { it.copy(error = resources.getString(R.string.error_uploading_video)) }
        }
    }

    /** The options row split in two: the clip's own settings, then folder, sound and credits. */
    private fun buildPrimaryOptions(): List<ResumeOption> =
        buildOptionItems(null).filter { it.title.isNotEmpty() && it.iconRes != R.drawable.ic_folders && it.colorRes == null }

    // The secondary options are those not in the primary list, compared by equality.
    private fun buildSecondaryOptions(): List<ResumeOption> = buildOptionItems(null) - buildPrimaryOptions().toSet()

    /** Follows the unlimited-mode setting: a change reloads the models configuration. */
    private suspend fun collectConfigUpdates() {
        checkQueue.source.getSessionFlow().collect { session ->
            if (session.unlimitedMode != uiStateFlow.value.unlimitedModeEnabled) {
                ensureAiModelsConfiguration()
            }
        }
    }

    /** Uploads the video picked for reference [key] (see uploadVideoReferenceCoroutine). */
    private suspend fun loadSource(key: String, uri: Uri?, durationMs: Long?) {
        // A null uri does nothing.
        if (uri == null) return
        // force skips the count limit. The source exists only when a duration is known.
        uploadVideoReferenceCoroutine(
            true,
            ImageMetadata(uri, uri, identifier = key, isVideo = true),
            null,
            durationMs?.let { VideoRefSource(uri, it, null) },
            {}
        )
    }

    /**
     * Adds a video reference: within the model's video reference count (unless [force]), the
     * picked video is copied to a file, uploaded (video reference upload) and stored under its
     * "video_" identifier with its source data; [show] runs once it is added. A failed read or
     * upload shows the upload error and leaves the references as they were.
     */
    private suspend fun uploadVideoReferenceCoroutine(
        force: Boolean,
        metadata: ImageMetadata,
        file: File?,
        source: VideoRefSource?,
        show: () -> Unit
    ) {
        // The limit is the model's maximum video count, or 1.
        val limit = getBatchSize()
        // Existing video ids, temp uploads included, count against the limit.
        if (!force && getVideoReferenceList().size >= limit) {
            uiStateFlow.update { it.copy(error = resources.getQuantityString(R.plurals.video_reference_limit_reached, limit, limit)) }
            return
        }
        // The lambda returns Unit, so `return uploadError()` ends the method.
        val uploadError = { uiStateFlow.update { it.copy(error = resources.getString(R.string.error_uploading_video)) } }
        // The picked uri is resolved to a file on the IO dispatcher; failing that, the upload
        // error shows.
        val videoFile = file ?: withContext(Dispatchers.IO) { PickedFileResolver(context).resolveFile(metadata.sourceUri) }
            ?: return uploadError()
        // A known duration is reused; otherwise it is read from the file, and any failure gives 0.
        val durationMs = source?.durationMs ?: withContext(Dispatchers.IO) {
            val retriever = android.media.MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoFile.absolutePath)
                retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }
        // The counter blocks generation until the finally block lowers it.
        activeSourceCount++
        updateButtonStatus()
        // The finally block lowers the counter even when the upload throws.
        val upload = try {
            // No creation family for a reference; preventCreation keeps it out of the creations.
            videoRepository.uploadVideo(videoFile, null, true)
        } finally {
            decrementPendingRequests()
        }
        // A failed wrapper or an unsuccessful response shows the upload error.
        val response = (upload as? ResultWrapper.Success)?.value
        if (response == null || !response.success) return uploadError()
        // An existing "video_" id is kept; otherwise the id is "video_" plus the upload id.
        val id = metadata.identifier?.takeIf { it.startsWith("video_") } ?: "video_" + response.videoUploadId
        // A re-upload (trim) replaces the earlier entry of the same reference.
        removeVideoReference(metadata.identifier ?: id)
        // addReferenceImages applies its own free-slot check.
        addReferenceImages(
            listOf(metadata.copy(sourceUri = response.path ?: metadata.sourceUri, identifier = id, isVideo = true))
        )
        // New picks get their measured duration and no trim.
        videoRefSources[id] = source ?: VideoRefSource(metadata.sourceUri, durationMs, null)
        // show runs after the reference is added.
        show()
        updateUiState()
    }

    /** Removes a "@tag" mention from prompt texts (the reference it named is gone). */
    private object PromptFormatter {
        fun format(text: String, tag: String): String =
            text.replace(Regex("@" + Regex.escape(tag) + "\\b"), "").replace(Regex(" {2,}"), " ").trim()
    }

    /** Shows [text] as the screen's prompt. */
    fun updatePrompt(text: String) {
        // Only the screen state changes; the settings keep their prompt.
        uiStateFlow.update { it.copy(prompt = text) }
    }

    /** The prompt the settings hold (the selected shot's in multi-shot mode). */
    fun promptText(): String = getPrompt()

    fun getPromptText(): String = getPrompt()

    /** Re-evaluates the generate button against the current settings. */
    fun validateForm() = updateButtonStatus()

    /** Keeps a copy of the current settings as the draft. */
    fun saveDraft() {
        // copy is shallow: lists inside are shared with the current settings.
        draftState = state.copy()
    }

    // The same prefix referenceTag gives.
    fun tagPrefix(entry: TaggedImageReference): String = referenceTag(entry)

    // The same prefix referenceTag gives.
    fun mediaTag(entry: TaggedImageReference): String = referenceTag(entry)

    /** The prompt glow runs while a frame is being described. */
    fun setDescribing(describing: Boolean) {
        // The glow follows the describing flag.
        uiStateFlow.update { it.copy(showPromptLoading = describing) }
    }

    fun setLoading(loading: Boolean) {
        // Sets the chat box loading flag.
        uiStateFlow.update { it.copy(chatBoxLoading = loading) }
    }

    // Temp ids are included.
    fun getVideoReferenceIds(): List<String> = getVideoReferenceList()

    fun matchesReference(tag: TaggedImageReference, identifier: String, metadata: ImageMetadata): Boolean =
        isSameSource(tag, identifier, metadata)

    /** Changes the clip's references (created empty when the clip has none). */
    fun updateReferences(update: (References) -> References) {
        // A clip without a references block gets a new one before the update.
        transformState { clip ->
            clip.copy(references = clip.references.copy(references = update(clip.references.references ?: References())))
        }
    }

    /** Drops one video reference, its tag and its source data. */
    fun removeVideoReference(id: String) {
        // Tags go only when their image id equals the id exactly.
        updateReferences { refs ->
            refs.copy(
                images = refs.images.filterNot { it.identifier == id },
                imagesTagged = refs.imagesTagged.filterNot { it.image == id },
            )
        }
        // The video's source and info go with it.
        videoRefSources.remove(id)
        sourceVideoInfos.remove(id)
    }

    fun clearVideoReferences() {
        // Each video id is removed in turn.
        getVideoReferenceIds().forEach { removeVideoReference(it) }
    }

    // Replaces the clip's whole audio list.
    fun setAudios(list: ArrayList<AudioReference>) = updateReferences { it.copy(audios = list) }

    // Replaces the clip's whole character list.
    fun setCharacters(list: ArrayList<LoraModel>) = updateReferences { it.copy(characters = list) }

    // Replaces the clip's whole product list.
    fun setProducts(list: ArrayList<LoraModel>) = updateReferences { it.copy(products = list) }

    // Only the clip's style changes.
    fun setStyle(style: String) = transformState { it.copy(style = style) }

    // Only the clip's resolution changes.
    fun setResolution(resolution: String) = transformState { it.copy(resolution = resolution) }

    // Only the clip's duration config changes.
    fun setDuration(config: DurationConfig) = transformState { it.copy(durationConfig = config) }

    // The mode change goes through applyPlayMode.
    fun setPromptMode(mode: ContentMode) = applyPlayMode(mode)

    // The text goes through setPrompt.
    fun sendText(text: String) = setPrompt(text)

    /** The seconds stay among the lengths the model offers for the chosen resolution. */
    fun refreshDurationOptions() {
        val model = state.chat.model ?: return
        // A list for the chosen resolution wins over the model's general list.
        val options = model.durationByResolution?.get(state.clip.resolution) ?: model.duration
        // Example: options [5, 10] with 8 seconds set give 5; an empty list leaves the length
        // unchanged.
        if (options.isNotEmpty() && state.clip.seconds !in options) {
            transformState { it.copy(seconds = options.first()) }
        }
    }

    // The total is updated from the shot durations.
    fun refreshTotalDuration() = updateMultishotDuration()

    fun refreshShots() {
        // Refreshes the shot bar flag and the displayed prompt.
        resetState()
        updatePromptText()
    }

    // Only the displayed prompt is refreshed.
    fun refreshShotPrompts() = updatePromptText()

    // Runs the configuration pass.
    fun notifyParamsChanged() = ensureAiModelsConfiguration()

    // The comparison ignores case.
    fun isAutoAspectRatio(): Boolean = state.clip.aspectRatioView.ratio.equals("auto", ignoreCase = true)

    // The model's aspect ratios, or none without a model.
    fun aspectRatioOptions(): List<AspectRatio2> = state.chat.model?.aspectRatio.orEmpty()

    fun clearPromptTemplate() {
        // The template, its selections and its spans are cleared together.
        uiStateFlow.update { it.copy(appliedTemplate = null, promptOptionSelections = emptyMap(), templateOptionSpans = emptyList()) }
    }

    // The template prompt replaces the current prompt.
    fun selectPromptTemplate(template: PromptTemplate) = setPrompt(template.prompt)

    /** Keeps every video reference's trimmed part within the model's maximum length. */
    fun clampTrimToSource() {
        // Without a positive model maximum nothing changes.
        val maxMs = state.chat.model?.videoConstraints?.maxDuration?.takeIf { it > 0L } ?: return
        // The entries are copied first, so the map can be written while they are walked.
        for ((id, source) in videoRefSources.entries.toList()) {
            val start = source.trim?.startMs ?: 0L
            val end = source.trim?.endMs ?: source.durationMs
            // Example: a 20,000 ms untrimmed video with an 8,000 ms maximum gets the trim 0–8,000;
            // the start never moves.
            if (end - start > maxMs) {
                videoRefSources[id] = source.copy(trim = TrimRange(start, start + maxMs))
            }
        }
    }

    /** Nothing is uploading and no video is being generated. */
    fun canGenerate(): Boolean = activeSourceCount == 0 && !uiStateFlow.value.isGeneratingVideo

    // The button goes through applyContentAccess.
    fun adjustGenerateButton(button: GenerationButtonStatusView): GenerationButtonStatusView = applyContentAccess(button)

    fun selectShot(shotId: String) {
        // The id is not checked; an unknown id makes selectedShot fall back to the first shot.
        transformState { it.copy(activeShotId = shotId) }
        updatePromptText()
        prepareVideoOptions()
    }

    fun updateShotPrompt(prompt: String, shotId: String) {
        // Only the button is re-evaluated; no draft is saved and no cost is asked for.
        updateWith(shotId) { it.copy(prompt = prompt) }
        updateButtonStatus()
    }

    fun updateShotDuration(shotId: String, seconds: Int) {
        // The total length, cost and options follow the new duration.
        updateWith(shotId) { it.copy(duration = seconds) }
        updateMultishotDuration()
        simulateGeneration()
        prepareVideoOptions()
    }

    // Adds a shot through refreshMultishotState.
    fun addShot() = refreshMultishotState()

    // The count of image references, video entries included.
    fun imageReferenceCount(): Int = getImageCount()

    // The model's image reference limit.
    fun maxImageReferences(): Int = getTotalImageCount()

    // The count of character references in the settings.
    fun characterReferenceCount(): Int = state.clip.references.references?.characters.orEmpty().size

    // The character limit from getCharacterLimit.
    fun maxCharacterReferences(): Int = getCharacterLimit()

    // The count of product references in the settings.
    fun productReferenceCount(): Int = state.clip.references.references?.products.orEmpty().size

    // The product limit from getProductLimit.
    fun maxProductReferences(): Int = getProductLimit()

    // The audio limit from getAudioChannels.
    fun maxAudioReferences(): Int = getAudioChannels()

    /** The model lets the user switch between the manual and the auto prompt mode. */
    fun supportsAutoMode(): Boolean = state.chat.model?.multiShot?.showShotModeSelector == true

    // updateTrimMode reads this as "auto mode is allowed".
    fun isCancelable(): Boolean = supportsAutoMode()

    // Duration ranges let a shot show "auto" as its length.
    fun supportsAutoDuration(): Boolean = state.chat.model?.availableDurationRanges.orEmpty().isNotEmpty()

    // Needs both model support and multi-shot settings.
    fun isMultiShotEnabled(): Boolean = state.chat.model?.multiShot?.allowed == true && state.clip.isMultishot

    // The mode locks while isGenerating is set.
    fun isModeLocked(): Boolean = isGenerating

    /** Draft generations are previews; they get no vendor capacity warning. */
    fun isPreviewMode(): Boolean = state.isDraft

    /** Whether sound effects are on. */
    fun isAudioEnabled(): Boolean = state.enabled

    // The unlimited flag refreshState loaded.
    fun hasSubscription(): Boolean = isUnlimited

    // A single resolution cannot be changed.
    fun canChangeResolution(): Boolean = state.chat.model?.resolution.orEmpty().size > 1

    // The same frames getSourceUris returns.
    fun frameUris(): List<Uri> = getSourceUris()

    fun handleError(error: GenerationError, action: ErrorBottomSheet.Action?) {
        // The error becomes a dialog with the given action.
        uiStateFlow.update { it.copy(errorDialog = eventBus2.buildErrorState(error, action)) }
    }

    /** No queue takes the request now: the high demand sheet offers a retry. */
    fun onQueueUnavailable() = handleError(ApiError.HighDemandError, ErrorBottomSheet.Action.Retry)

    // The first model with the id across all modes.
    fun findModelOption(id: String, groups: List<VideoGenMode>): VideoGenModel? =
        groups.flatMap { it.models.orEmpty() }.firstOrNull { it.id == id }

    /** The option belongs to the mode the settings have chosen. */
    fun isOptionSelected(groups: List<VideoGenMode>, option: VideoGenModel): Boolean =
        groups.firstOrNull { it.id == state.chat.id }?.models.orEmpty().contains(option)

    // Applies the model through applyProjectSettings.
    fun applyModel(model: ChatResult) = applyProjectSettings(model)

    // Re-applies the settings' own chat result.
    fun applyRestoredState() = applyProjectSettings(state.chat)

    fun syncFrames() {
        // Only the uris in the settings are shown, not the local overrides.
        val keyframes = state.clip.references.keyframes
        uiStateFlow.update { it.copy(startFrameUri = keyframes?.start?.uri, endFrameUri = keyframes?.end?.uri) }
    }

    /** Auto modes show the mode's own info instead of a model name (as in the options list). */
    fun buildModelTitle(chat: ChatResult): String =
        if (!chat.isAutoMode) chat.model?.name.orEmpty() else chat.localization?.info.orEmpty()

    /** A reshoot model works on a source video: its video reference is required. */
    private fun VideoGenModelView.isReshoot(): Boolean = findReferenceType("video")?.required == true

    fun resetSelections() {
        // Only selectedIds is cleared.
        selectedIds.clear()
    }

    /**
     * Sets (or with null clears) the start or end frame. A new start frame may decide the aspect
     * ratio when it is automatic; the cost and the button follow the new frames.
     */
    suspend fun setFrame(start: Boolean, uri: Uri?) {
        // An end frame also updates endFrameCache.
        if (start) startFrameUri = uri else {
            endFrameUri = uri
            endFrameCache = uri
        }
        // The settings get the frame as well.
        transformState { it.withKeyframeUri(start, uri) }
        syncFrames()
        // Aspect detection finishes before the cost is asked for.
        if (start && uri != null) detectAspectRatio(uri)
        updateButtonStatus()
        simulateGeneration()
        prepareVideoOptions()
    }

    /**
     * Adds picked images as image references, each with its numbered tag ("@Img1", ...) for the
     * prompt, up to the number of references the model takes.
     */
    fun addReferenceImages(images: List<ImageMetadata>) {
        // The room is never below 0. Example: limit 4 with 3 images takes 1 of 3 picks and drops
        // the rest.
        val room = (getTotalImageCount() - getImageCount()).coerceAtLeast(0)
        val added = images.take(room)
        if (added.isEmpty()) return
        updateReferences { refs ->
            val tagged = added.mapIndexed { index, image ->
                val reference = TaggedImageReference(
                    image = image.identifier ?: image.sourceUri.toString(),
                    label = "",
                    preview = image.preview,
                    type = if (image.isVideo) MediaType.VIDEO.value else MediaType.IMAGE.value,
                )
                // The number continues after the existing tags: two tags make the next one
                // "@Img3", and a video pick gets "@vid".
                reference.copy(label = "${referenceTag(reference)}${refs.imagesTagged.size + index + 1}")
            }
            refs.copy(images = refs.images + added, imagesTagged = refs.imagesTagged + tagged)
        }
        // The snapshot follows the new references.
        refreshAiModelLists()
        updateButtonStatus()
        simulateGeneration()
        prepareVideoOptions()
    }

    // ---- Members that stood in VideoGeneratorFragmentViewModel.kt (the other half of this class) ----



    var lastSimulatedState: CreationDetails? = null

    // The last simulated cost; null after a failure.
    var creditsCost: Int? = null

    // True when the simulated generation is unlimited.
    var isFreeGeneration = false

    // The running cost simulation; a new one cancels it.
    var endFrameDraft: Job? = null

    var generationCount = 0

    // Another name for uiStateFlow.
    val _state: MutableStateFlow<UiState> get() = uiStateFlow


    lateinit var videoReferences: List<VideoRefSource>




    fun simulateGeneration() {
        // Nothing that affects the cost changed since the last simulation.
        val prev = lastSimulatedState
        // Skipped when these all match the last successful simulation: draft flag, chat id, model
        // id, aspect ratio, quality, seconds, fps, references, resolution, style, enhancePrompt,
        // camera motion, shots, duration config and sound. The prompt text is not compared.
        if (prev != null) {
            val next = state
            val sameModel = prev.isDraft == next.isDraft
            val sameAspect = prev.chat.id == next.chat.id
            val sameResolution = prev.chat.model?.id == next.chat.model?.id
            val sameDuration = prev.clip.aspectRatioView.ratio == next.clip.aspectRatioView.ratio
            val sameMulti = prev.clip.quality == next.clip.quality
            val sameReference = prev.clip.seconds == next.clip.seconds
            val sameTrim = prev.clip.fps == next.clip.fps
            val sameKeepAudio = prev.clip.references == next.clip.references
            val sameAudioSource = prev.clip.resolution == next.clip.resolution
            val sameOffset = prev.clip.style == next.clip.style
            val sameAudioRefs = prev.enhancePrompt == next.enhancePrompt
            val sameAudioRange = prev.clip.cameraMotion == next.clip.cameraMotion
            val sameAudioReset = prev.clip.shots == next.clip.shots
            val sameTimeRange = prev.clip.durationConfig == next.clip.durationConfig
            val sameSound = prev.enabled == next.enabled

            if (sameModel && sameAspect && sameResolution && sameDuration && sameMulti
                && sameReference && sameTrim && sameKeepAudio && sameAudioSource && sameOffset
                && sameAudioRefs && sameAudioRange && sameAudioReset && sameTimeRange && sameSound
            ) return
        }

        // The previous simulation is cancelled.
        endFrameDraft?.cancel()
        endFrameDraft = viewModelScope.launch {
            var creditsLabel = ""
            val calculatingCost = resources.getString(R.string.video_generator_calculating_cost)
            // The cost label (creditsCost) shows the calculating placeholder while the request runs. The premium prompt appears
            // when audioOk is false and the selected model is premium.
            _state.update {
                it.copy(
                    creditsCost = calculatingCost,
                    vendorCapacityWarning = null,
                    resumeOptions = buildOptionItems(calculatingCost),
                    goPremium = !audioOk && state.chat.model?.isDisabled == true
                )
            }

            // Ask the backend for the cost of the current configuration without generating: the
            // generate request sent with preventCreation (the simulation). null: the configuration
            // or the inputs are incomplete, and no request is sent.
            val current = state
            // Draft mode sends the draft quality.
            val draftQuality = if (state.isDraft) "Draft" else null
            val config = current.clip
            val api = config.api
            val mode = config.mode
            val model = config.model
            // The backend is only asked when api, model and mode are all non-blank and none is
            // still "auto".
            val result: ResultWrapper<VideoGenerated>? =
                if (!api.isBlank() && !model.isBlank() && !mode.isBlank() && api != "auto"
                    && model != "auto" && mode != "auto"
                ) {
                    val videoModel = current.chat.model
                    var missingInput = false
                    if (videoModel != null) {
                        val keyframes = config.references.keyframes
                        val references = config.references.references
                        val hasStartFrame = keyframes?.start?.uri != null
                        val hasEndFrame = keyframes?.end?.uri != null
                        val hasVideo = references?.imagesTagged?.any { it.type == MediaType.VIDEO.value } == true
                        val hasAudio = references?.audios?.any { !it.url.isBlank() || !it.localUri.isNullOrBlank() } == true
                        val hasReference = VideoStateValidator.hasMedia(references)
                        // Input is missing when a required start or end frame is absent or a
                        // required reference type is unmet. Types other than these always
                        // count as met.
                        missingInput = (videoModel.keyframes?.start?.required == true && !hasStartFrame)
                            || (videoModel.keyframes?.end?.required == true && !hasEndFrame)
                            || videoModel.referenceTypes.any { spec ->
                                spec.required && !when {
                                    spec.type == "audio" -> hasAudio
                                    spec.type == "video" -> hasVideo
                                    spec.type == "startFrame" -> hasStartFrame
                                    spec.type == "endFrame" -> hasEndFrame
                                    !VideoStateValidator.isReferenceOrUpload(spec.type) -> true
                                    else -> hasReference
                                }
                            }
                    }
                    if (missingInput) {
                        null
                    } else {
                        // Each simulation uses a new random request id.
                        val requestId = java.util.UUID.randomUUID().toString()
                        videoRepository.generateVideo(
                            VideoGenerated(listOf(current.toRequestClip(draftQuality ?: config.quality)), true, requestId, ""),
                            current.filter?.reference.orEmpty(),
                            true
                        )
                    }
                } else {
                    null
                }

            when (result) {
                is ResultWrapper.Success -> {
                    val batch = result.value
                    // A missing generation or a null cost falls back to 1. The label stays empty
                    // when the first generation is free (unlimited).
                    val cost = batch.creations.firstOrNull()?.totalCreditsCost ?: 1
                    // An unlimited generation leaves the label empty.
                    if (batch.creations.firstOrNull()?.unlimited != true) {
                        creditsLabel = cost.toString()
                    }
                    // The button uses the real canGenerate.
                    val button = eventBus2.evaluateGenerateEnabled(state, canGenerate(), uiStateFlow.value.isSubmitting)
                    // The snapshot is stored only on success.
                    lastSimulatedState = state.copy()
                    val generations = batch.creations
                    creditsCost = generations.firstOrNull()?.totalCreditsCost
                    isFreeGeneration = generations.firstOrNull()?.unlimited == true
                    _state.update {
                        val costPreview = adjustGenerateButton(button)
                        val message = batch.message
                        val options = buildOptionItems(creditsLabel)
                        // Previews get no capacity warning.
                        val vendor = generations.firstOrNull()?.takeUnless { isPreviewMode() }
                        val warning = if (vendor != null && vendor.underHighLoad) {
                            val duration = vendor.expectedGenerationTime + vendor.expectedQueuedTime
                            if (duration > 0L) {
                                // Example: 135 gives 2 plus 1 for the remainder of 15 or more, so
                                // "3m"; anything below 60 gives "1m".
                                val atLeastOneMinute = duration >= 60L
                                val rounded =
                                    if (atLeastOneMinute) duration / 60L + (if ((duration % 60L) >= 15L) 1L else 0L)
                                    else 1L
                                val durationText = "${rounded}m"

                                // Known api keys map to fixed display names; others get their
                                // first letter capitalised, so "acme" becomes "Acme".
                                val vendorName = when (vendor.api) {
                                    "google" -> "Google"
                                    "wan" -> "Alibaba"
                                    "openai" -> "OpenAI"
                                    "runway" -> "Runway"
                                    "bytedance" -> "ByteDance"
                                    "kling" -> "Kling"
                                    "grok" -> "Grok"
                                    "minimax" -> "MiniMax"
                                    "ltx" -> "LTX"
                                    "fal-pixverse" -> "PixVerse"
                                    "fal-luma" -> "Luma"
                                    "veed" -> "Veed"
                                    else -> vendor.api.replaceFirstChar { c -> c.uppercaseChar() }
                                }
                                resources.getString(
                                    R.string.video_generator_vendor_capacity_warning,
                                    vendorName,
                                    durationText
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        it.copy(
                            generationButtonStatusView = costPreview,
                            isCostStale = false,
                            creditsCost = creditsLabel,
                            simulationMessage = message,
                            vendorCapacityWarning = warning,
                            resumeOptions = options
                        )
                    }
                }
                is ResultWrapper.Failure, null -> {
                    // The cost and lastSimulatedState are cleared, so the next call always
                    // queries again.
                    creditsCost = null
                    lastSimulatedState = null
                    // The button is evaluated as not submitting.
                    val button = eventBus2.evaluateGenerateEnabled(state, canGenerate(), false)
                    // Incomplete configuration or inputs (null) are expected while the user edits,
                    // so they clear the cost without opening an error dialog.
                    val errorDialog = (result as? ResultWrapper.Failure)?.let { eventBus2.buildErrorState(it.error, null) }
                    _state.update {
                        it.copy(
                            generationButtonStatusView = adjustGenerateButton(button),
                            creditsCost = "",
                            vendorCapacityWarning = null,
                            resumeOptions = buildOptionItems(""),
                            errorDialog = errorDialog
                        )
                    }
                }
            }
        }
    }

    /**
     * Decodes a local frame and, with fitCrop, crops it around its centre to the clip's aspect
     * ratio ("w:h"; a ratio that does not parse leaves the frame whole). null when it can't be read.
     */
    private suspend fun loadFrameBitmap(uri: Uri, ratio: String, fitCrop: Boolean): Bitmap? = withContext(Dispatchers.IO) {
        val bitmap = imageRepository.openStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
            ?: return@withContext null
        val parts = ratio.split(":").mapNotNull { it.toFloatOrNull() }
        // Without fitCrop, or with a ratio that is not two positive numbers, the frame is kept
        // whole.
        if (!fitCrop || parts.size != 2 || parts[0] <= 0f || parts[1] <= 0f) return@withContext bitmap
        val target = parts[0] / parts[1]
        val width = bitmap.width
        val height = bitmap.height
        // A wider frame loses width: 1920×1080 at "1:1" keeps 1080 width from x 420.
        if (width / height.toFloat() > target) {
            val cropWidth = (height * target).roundToInt().coerceIn(1, width)
            Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, 0, cropWidth, height)
        } else {
            // A taller frame loses height: 1080×1920 at "16:9" keeps 608 rows from y 656.
            val cropHeight = (width / target).roundToInt().coerceIn(1, height)
            Bitmap.createBitmap(bitmap, 0, (height - cropHeight) / 2, width, cropHeight)
        }
    }

    // Every "video_" id counts, temp uploads included.
    fun getVideoReferenceList(): ArrayList<String> =
        state.clip.references.references
            ?.images?.mapNotNull { it.identifier?.takeIf { id -> id.startsWith("video_") } }
            ?.let { ArrayList(it) }
            ?: arrayListOf()

    /**
     * Sums the shot durations and writes the total to the config duration
     * only when it is positive and differs from the current value.
     */
    fun updateMultishotDuration() {
        val config = state.clip
        if (!config.isMultishot) return
        val presets = config.shots
        // Only models that pass this ShotRequestRules check with the image references get a summed
        // length.
        if (!ShotRequestRules.isSeedanceWithReferences(state.chat.model?.id, config.references.references?.images.orEmpty())) return
        val total = ShotRequestRules.sumDurations(presets)
        // Example: shots of 5 and 5 set the length to 10.
        if (total <= 0 || total == config.seconds) return

        state = state.copy(
            clip = state.clip.copy(seconds = total)
        )
    }












    fun syncAspectRatio() {
        val model: VideoGenModelView = state.chat.model ?: return
        val ratioOptions = model.aspectRatio
        // Only models that allow video references are adjusted.
        if (model.findReferenceType("video")?.allowed != true) return

        val imageInput: References = state.clip.references.references ?: return
        val references: Iterable<ImageMetadata> = imageInput.images
        // The first finished video decides.
        val metadata: ImageMetadata? = references.firstOrNull {
            val str = it.identifier
            str != null && str.startsWith("video_") && str.startsWith("video_temp_").not()
        }
        val identifier: String = metadata?.identifier ?: return
        val info: SourceVideoInfo = sourceVideoInfos[identifier] ?: return
        val source: VideoRefSource? = videoRefSources[identifier]
        val trim: TrimRange? = source?.trim
        val effectiveDuration: Long
        // A trim's length wins over the full duration.
        if (trim != null) {
            effectiveDuration = (trim.endMs - trim.startMs).coerceAtLeast(0L)
        } else {
            effectiveDuration = info.durationMs
        }
        var changed = false
        if (effectiveDuration > 0L) {
            val durationSeconds = effectiveDuration / 1000.0
            val durationOptions = model.duration
            val minOption: Int? = durationOptions.firstOrNull()
            // Without model lengths, 4 and 30 are used as bounds.
            val minSeconds: Int = minOption ?: 4
            val maxOption: Int? = durationOptions.lastOrNull()
            val maxSeconds: Int = maxOption ?: 30
            // The bounds are the first and last listed lengths: 12.3 s with [5, 10] gives 10. The
            // result need not be in the list: 7.4 s gives 7.
            val seconds = durationSeconds.roundToInt().coerceIn(minSeconds, maxSeconds)
            if (seconds != state.clip.seconds) {
                state = state.copy(
                    clip = state.clip.copy(seconds = seconds),
                )
                changed = true
            }
        }
        val width: Int = info.width
        val height: Int = info.height
        val list: List<String> = ratioOptions.map { it.ratio }
        var target: String? = null
        if (width > 0 && height > 0) {
            // Ratios are compared in log space, so 2:1 and 1:2 are equally far from square.
            val sourceRatioLog = Math.log(width.toDouble() / height)
            val closest: Pair<String, Double>? = buildList {
                for (item in list) {
                    // Parses "w:h" into w / h; null when malformed or not positive
                    val key: Double? = run {
                        val parts = item.split(':')
                        if (parts.size != 2) return@run null
                        val num: Double? = parts[0].trim().toDoubleOrNull()
                        if (num == null) return@run null
                        val den: Double? = parts[1].trim().toDoubleOrNull()
                        if (den == null) return@run null
                        if (num <= 0.0 || den <= 0.0) return@run null
                        num / den
                    }
                    if (key != null) {
                        val diff = Math.abs(Math.log(key) - sourceRatioLog)
                        add(Pair(item, diff))
                    }
                }
            }.minByOrNull { it.second }
            val str: String? = closest?.first
            target = str
        }
        if (target != null && target != state.clip.aspectRatioView.ratio) {
            // The first option with the chosen ratio is used.
            val ar = FreepikUtils.toAspectRatioItem(ratioOptions.first { it.ratio == target }, true)
            state = state.copy(
                clip = state.clip.copy(aspectRatioView = ar.copy()),
            )
            changed = true
        }
        // The configuration runs only after a change.
        if (changed) ensureAiModelsConfiguration()
    }

    /**
     * The image input of the former VideoGeneratorFragmentViewModel half (reference urls, ids and
     * titles). The merged settings model (CreationDetails) has no place for it, so it stays here.
     */
    data class ImageInputMetadata(
        val referenceUrls: ArrayList<String> = ArrayList(),
        val referenceIds: ArrayList<String> = ArrayList(),
        val referenceTitles: ArrayList<String> = ArrayList(),
    )

    // Holds the image input that the settings have no place for.
    var imageInput = ImageInputMetadata()

    /** The character model picked for each shot (shot id -> model id); ShotView has no field for it. */
    val shotCharacterModelIds = LinkedHashMap<String, String>()

    fun setReferenceUrls(list: ArrayList<String>) {
        /**
         * Replaces the whole url list.
         */
        imageInput = imageInput.copy(referenceUrls = list)
    }

    fun applyContentAccess(access: GenerationButtonStatusView): GenerationButtonStatusView {
        // A disabled button turns enabled while work is pending, keeping its content access.
        return if (!access.isEnabled && hasUnsavedChanges()) GenerationButtonStatusView(true, access.resourceContentAccess) else access
    }

    fun updateButtonStatus() {
        // The previous evaluation is cancelled.
        buttonStatusJob?.cancel(null)
        buttonStatusJob = viewModelScope.launch {
            // Evaluated with generation allowed and not submitting.
            val caTypeValue = eventBus2.evaluateGenerateEnabled(state, true, false)
            val contentAccess = applyContentAccess(caTypeValue)
            uiStateFlow.update { it.copy(generationButtonStatusView = contentAccess) }
        }
    }

    fun getCurrentItems(): List<AspectRatio2> {
        val selected = state.chat.model
        val groups = referenceImages
        var list: List<AspectRatio2>? = null
        if (groups != null) {
            // The aspect ratios of the model's entry in the loaded list.
            val current: VideoGenModel? = groups
                .flatMap { it.models ?: emptyList() }
                .firstOrNull { it.id == selected?.id }
            if (current != null) {
                list = current.aspectRatio
            }
        }
        // Empty when the models are not loaded or the model is not listed.
        return list ?: emptyList()
    }

    fun setReferenceIds(list: ArrayList<String>) {
        // Replaces the whole id list.
        imageInput = imageInput.copy(referenceIds = list)
    }

    fun getAudioChannels(): Int {
        val model = state.chat.model
        val audioConfig: ReferenceItem? = model?.findReferenceType("audio")
        val maxAudio: Int? = audioConfig?.limit
        // A per-model "audio" reference limit takes priority. Otherwise the model's audio
        // constraints limit is used, and 1 when neither exists or no model is selected.
        var result: Int? = maxAudio
        if (result == null) {
            val audio = model?.audioConstraints
            // Example: no audio type with an audio constraints limit of 3 gives 3.
            result = audio?.limit ?: 1
        }
        return result
    }

    fun transformState(transform: (ClipView) -> ClipView) {
        val current = state
        // One read and one write of the settings.
        state = current.copy(clip = transform(current.clip))
    }

    fun getCurrentOptions(): List<CameraMotion2> {
        val selected = state.chat.model
        val groups = referenceImages
        var list: List<CameraMotion2>? = null
        if (groups != null) {
            // The camera motions of the model's entry in the loaded list.
            val current: VideoGenModel? = groups
                .flatMap { it.models ?: emptyList() }
                .firstOrNull { it.id == selected?.id }
            if (current != null) {
                list = current.cameraMotion
            }
        }
        // Empty when the models are not loaded or the model is not listed.
        return list ?: emptyList()
    }

    fun setReferenceTitles(list: ArrayList<String>) {
        // Replaces the whole title list.
        imageInput = imageInput.copy(referenceTitles = list)
    }

    fun getMaxCharacterReferences(): Int {
        val model = state.chat.model
        // A missing limit gives 0.
        val maxCharacters: Int = model?.findReferenceType("character")?.limit ?: 0
        val imageCount = getImageCount()
        // Example: limit 5 with an advanced limit of 4, one video and two images gives min(4 - 3,
        // 5) = 1.
        return limitByAdvancedReferences(maxCharacters, getStreamCount() + imageCount)
    }

    fun setCharacterSelection(maxImages: Int?, nonNullId: String, useAudio: Boolean) {
        // With shots, the pick is stored per selected shot and the audio flag is forced off.
        if (state.clip.shots.isNotEmpty()) {
            val selectionTitle = state.clip.selectedShot()
            if (selectionTitle != null) {
                val key = selectionTitle.id
                val selected = nonNullId
                shotCharacterModelIds[key] = selected
            }
            uiStateFlow.update {
                it.copy(
                    selectedCharacterModelId = nonNullId,
                    characterReferenceMaxImages = maxImages,
                    useAudioAsCharacterReferences = false,
                )
            }
        } else {
            // Without shots, useAudio adds the id, allowing duplicates, or removes its first
            // occurrence.
            imageInput = if (useAudio) imageInput.copy(
                referenceIds = ArrayList(imageInput.referenceIds.plus(nonNullId)),
            ) else imageInput.copy(
                referenceIds = ArrayList(imageInput.referenceIds.minus(nonNullId)),
            )
            uiStateFlow.update {
                it.copy(
                    selectedCharacterModelId = nonNullId,
                    characterReferenceMaxImages = maxImages,
                    useAudioAsCharacterReferences = useAudio,
                )
            }
        }
    }

    /** The decompiled screen code sends these; each is the EditorAction of the same meaning. */
    fun notifyUiEvent(event: VideoGeneratorEvent) = handleEvent(
        when (event) {
            // A click on a generated video only rebuilds the screen state.
            VideoGeneratorEvent.OnGeneratedVideoClicked -> EditorAction.OnRefresh
            VideoGeneratorEvent.NavigationToVideoGeneratedCompleted -> EditorAction.NavigationToVideoGeneratedCompleted
            is VideoGeneratorEvent.OnEndFramePicked -> EditorAction.OnEndFramePicked(event.frameUri)
            VideoGeneratorEvent.OnAddShot -> EditorAction.OnAddShot
            is VideoGeneratorEvent.EmptyEvent -> EditorAction.EmptyEvent()
            is VideoGeneratorEvent.OnAddVideoReference -> EditorAction.OnAddVideoReference(event.imageMetadata)
            is VideoGeneratorEvent.OnCharacterReferencesSelected -> EditorAction.OnCharacterReferencesSelected(event.loras)
            is VideoGeneratorEvent.OnApiModelChanged -> EditorAction.OnApiModelChanged(event.aiMode)
            is VideoGeneratorEvent.OnAddReferenceFrames -> EditorAction.OnAddReferenceFrames(event.imageListMetadata)
            is VideoGeneratorEvent.OnAddAudioReference -> EditorAction.OnAddAudioReference(event.uri)
            is VideoGeneratorEvent.OnAddAudioReferenceFromCreation ->
                EditorAction.OnAddAudioReferenceFromCreation(event.url, event.previewUrl, event.creationId, event.duration)
        }
    )

    // Sealed, so notifyUiEvent's when must cover every member.
    sealed interface VideoGeneratorEvent {
        data object OnGeneratedVideoClicked : VideoGeneratorEvent
        data object NavigationToVideoGeneratedCompleted : VideoGeneratorEvent
        data class OnEndFramePicked(val frameUri: Uri?) : VideoGeneratorEvent
        data object OnAddShot : VideoGeneratorEvent
        class EmptyEvent : VideoGeneratorEvent
        data class OnAddVideoReference(val imageMetadata: ImageMetadata) : VideoGeneratorEvent
        data class OnCharacterReferencesSelected(val loras: List<LoraView>) : VideoGeneratorEvent
        data class OnApiModelChanged(val aiMode: ChatResult) : VideoGeneratorEvent
        data class OnAddReferenceFrames(val imageListMetadata: ArrayList<ImageMetadata>) : VideoGeneratorEvent
        data class OnAddAudioReference(val uri: Uri) : VideoGeneratorEvent
        data class OnAddAudioReferenceFromCreation(
            val url: String,
            val previewUrl: String,
            val creationId: String?,
            val duration: Double?
        ) : VideoGeneratorEvent
    }

}
