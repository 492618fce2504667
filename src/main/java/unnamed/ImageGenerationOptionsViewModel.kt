package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the current generation options in optionsWrapper and publishes the built option list
 * through uiState. Every change replaces optionsWrapper with a copy.
 */
class ImageGenerationOptionsViewModel(
        val resourceWrapper: GenerationSettingsBuilder,
        val familyRepository: FrameHolder,
        val effectRepository: CreationsFetcher,
        val optionsBuilder: AspectRatioMapper,
        val imageSettings: UserProfileLoader,
        val promptSource: StatusSyncer,
        val toggleRepository: ToggleUseCase,
        val googleSearchSource: GatedCheck,
        val analyticsTracker: BrushWrapper,
        val uiNotifier: ToastPresenter,
        val itemMapper: ThrowableUtils,
        val effectMapper: MathUtils2,
        val sessionStore: DispatcherProvider,
        val folderRepository: RetryFetcher,
        cinematographerRepository: CinematographerSections,
        val generationRepository: GenerationRepository,
        val countLimiter: GenerationLimitResolver,
        val cinematographerSource: CinematographerRepository,
        val logger: LicenseChecker,
        val streamSource: ToggleUseCase
) : BaseViewModel() {
    /**
     * Written by the stream collector set up in init, and set to true when the user picks an AI
     * prompt value. While it is true, a mode change keeps the current aiPrompt instead of applying
     * the mode's default.
     */
    var unlimitedStatusActive = false

    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * The one record of current selections. It starts as EMPTY until OnUiReady supplies the
     * screen's wrapper.
     */
    var optionsWrapper: ImageGeneratorWrapperView = ImageGeneratorWrapperView.EMPTY

    // Cached data
    var familyGroups: List<CreationItem> = emptyList()

    init {
        // The collector runs for the lifetime of viewModelScope. Each emitted Boolean overwrites
        // unlimitedStatusActive.
        viewModelScope.launch {
            streamSource.source.observe().collect(BooleanFlowCollector<Boolean>(this@ImageGenerationOptionsViewModel))
        }
    }

    /**
     * This is null when a successful style fetch returns no data. A failed fetch leaves the
     * previous value in place.
     */
    var imageStyles: List<GenerationSettings>? = emptyList()
    /**
     * Stays empty until fetchEffects succeeds. effectMapper reads it when the mode changes.
     */
    var effectOptions: List<ImageItem> = emptyList()
    /**
     * Per-resolution availability computed in prepareOptionsList. updateOptionsState reuses the
     * last value without recomputing it.
     */
    var optionAvailability: Map<String, Boolean> = emptyMap()

    sealed interface ViewEvent {
        data class ApiModeChanged(val familyMode: FamilyModeItem, val aiModeView: AiModelItem) :
                ViewEvent

        data class AspectRatioChanged(val aspectRatio: AspectRatio) : ViewEvent

        data class CameraEffectsChanged(val effectsList: List<EffectView>) : ViewEvent

        data class CharacterChanged(val characters: List<LoraView>) : ViewEvent

        data class CinematicStylesChanged(val styles: List<EffectView>) : ViewEvent

        data class CinematographerChanged(val cinematographer: CinematographerView) : ViewEvent

        data class ColorPaletteChanged(val colorPalette: ColorPalette?) : ViewEvent

        class CameraEffectsCleared : ViewEvent

        class ResetRequested : ViewEvent

        data class GoogleSearchChanged(val useGoogleSearch: Boolean) : ViewEvent

        data class NonCameraEffectsChanged(val effectsList: List<EffectView>) : ViewEvent

        data class OnAiPromptChanged(val aiPrompt: Boolean) : ViewEvent

        data class OnFolderSelected(val folder: FolderTreeNode) : ViewEvent

        data class OnNumImagesUpdated(val numImages: Int) : ViewEvent

        data class OnQualityChanged(val quality: String) : ViewEvent

        data class OnResolutionChanged(val resolution: String) : ViewEvent

        data class OnUiReady(val optionsWrapper: ImageGeneratorWrapperView) : ViewEvent

        data class ProductChanged(val products: List<LoraView>) : ViewEvent

        data class SeedToggled(val enabled: Boolean) : ViewEvent

        data class SeedValueChanged(val seed: Int?) : ViewEvent

        data class StyleChanged(val imageStyleView: GenerationSettings?) : ViewEvent

        data class ThinkingLevelChanged(val thinkingLevel: String) : ViewEvent

        data class TransparentBackgroundChanged(val transparentBackground: Boolean) : ViewEvent

        data class UnlimitedModeChanged(val unlimitedStatusActive: Boolean) : ViewEvent

        data class VariantChanged(val variant: String) : ViewEvent
    }

    data class UiState(
            val optionList: List<DelegateAdapterItem> = emptyList(),
            val error: String? = null,
            val folderTree: FolderTree? = null,
            val selectedFolder: FolderTreeNode? = null,
            val isFolderTreeLoading: Boolean = false
    )

    /**
     * Coroutines launched here read optionsWrapper again when they resume. Their copy therefore
     * applies on top of whatever the synchronous code stored in the meantime.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUiReady -> {
                val wrapper = event.optionsWrapper
                val aiMode = wrapper.aiMode
                optionsWrapper = wrapper
                if (aiMode != null) {
                    // The variant is filled only when the wrapper has none: the mode's default if
                    // it is listed, otherwise the first. With variants ["a","b"] and default "c",
                    // the result is "a". A null or empty list leaves it null.
                    if (wrapper.variant == null) {
                        val variants = aiMode.variants
                        val defaultVariant = aiMode.defaultVariant
                        val variant =
                                if (!variants.isNullOrEmpty()) {
                                    defaultVariant?.takeIf { variants.contains(it) } ?: variants.first()
                                } else {
                                    null
                                }
                        if (variant != null) {
                            optionsWrapper = optionsWrapper.copy(variant = variant)
                        }
                    }
                    // With a null first argument, pickValidValue returns the mode default if it is
                    // listed, otherwise the first level.
                    val thinkingLevel = optionsWrapper.thinkingLevel
                    if (thinkingLevel == null) {
                        val level =
                                pickValidValue(thinkingLevel, aiMode.defaultThinkingLevel, aiMode.thinkingLevels)
                        if (level != null) {
                            optionsWrapper = optionsWrapper.copy(thinkingLevel = level)
                        }
                    }
                }
                // These three loads run independently, and their completion order is not fixed.
                viewModelScope.launch { fetchEffects() }
                viewModelScope.launch { fetchImageStyles() }
                viewModelScope.launch { refreshUnlimitedStatus() }
                // Cinematic modes are those tagged "cinematographer" or with id "cinematic".
                // Defaults are loaded only when the incoming wrapper has no cinematographer, so a
                // restored selection is kept.
                if (aiMode != null &&
                                (aiMode.tags.contains("cinematographer") || aiMode.id == "cinematic") &&
                                wrapper.cinematographer == null
                ) {
                    viewModelScope.launch {
                        val defaults = cinematographerSource.getDefaults()
                        optionsWrapper = optionsWrapper.copy(cinematographer = defaults)
                        // Rebuilt again once the defaults arrive, so the list shows them.
                        prepareOptionsList()
                    }
                }
            }
            is ViewEvent.ApiModeChanged -> {
                optionsWrapper = optionsWrapper.copy(familyMode = event.familyMode)
                val aiMode = event.aiModeView
                var aiPrompt = optionsWrapper.isAiPrompt
                // The mode's default only applies until the user picked a value
                if (!unlimitedStatusActive && aiMode.aiPromptEnabled != false) {
                    aiPrompt = aiMode.aiPromptDefault ?: false
                }
                // Only persisted when the value actually changed.
                if (aiPrompt != optionsWrapper.isAiPrompt) {
                    viewModelScope.launch { promptSource.saveAiPrompt(aiPrompt) }
                }
                val current = optionsWrapper
                val style = itemMapper.resolveStyle(aiMode, current.style, imageStyles)
                val effects = effectMapper.resolveEffects(aiMode, optionsWrapper.effects, effectOptions)
                val referenceSettings = aiMode.referenceSettings
                // References exist only when the mode's referenceSettings are enabled; otherwise
                // they are cleared.
                val references: ReferenceConfig? =
                        if (referenceSettings != null && referenceSettings.enabled == true) {
                            var modeReferences: ReferenceConfig? = null
                            val aiModeId = aiMode.id
                            if (aiModeId != null) {
                                // The per-mode config from familyGroups takes precedence over the
                                // settings carried on the AiModelItem.
                                modeReferences =
                                        familyGroups
                                                .flatMap { it.modes }
                                                .firstOrNull { it.id == aiModeId }
                                                ?.referenceConfig
                            }
                            val images =
                                    if (modeReferences == null || modeReferences.supports("image")) {
                                        optionsWrapper.references?.images ?: emptyList()
                                    } else {
                                        emptyList()
                                    }
                            modeReferences?.copy(images = images)
                                    ?: ReferenceConfig(
                                            referenceSettings.enabled,
                                            referenceSettings.limits,
                                            referenceSettings.maxTotal,
                                            images = images
                                    )
                        } else {
                            null
                        }

                var resolution = optionsWrapper.resolution
                val resolutions = aiMode.resolutions
                val defaultResolution = aiMode.defaultResolution
                // A null list clears the value. A missing or unoffered value becomes the default
                // if it is offered, otherwise the first entry. For example, with ["1k","2k"],
                // current "4k" and default "2k", the result is "2k".
                if (resolutions == null) {
                    resolution = null
                } else if (resolution == null || !resolutions.contains(resolution)) {
                    resolution = defaultResolution?.takeIf { resolutions.contains(it) } ?: resolutions.first()
                }

                var quality = optionsWrapper.quality
                val qualities = aiMode.qualities
                val defaultQuality = aiMode.defaultQuality
                // Same rule as resolution.
                if (qualities == null) {
                    quality = null
                } else if (quality == null || !qualities.contains(quality)) {
                    quality = defaultQuality?.takeIf { qualities.contains(it) } ?: qualities.first()
                }

                // The current level is kept if it is listed, then the mode default, then the first
                // entry. The result is null when the mode has no levels.
                val thinkingLevel =
                        pickValidValue(
                                optionsWrapper.thinkingLevel,
                                aiMode.defaultThinkingLevel,
                                aiMode.thinkingLevels
                        )
                // An unsupported mode forces false. A supported mode takes its own default and
                // falls back to the current value only when it has none.
                val googleSearch =
                        if (aiMode.googleSearchSupported == true) {
                            aiMode.googleSearchDefault ?: optionsWrapper.useGoogleSearch
                        } else {
                            false
                        }

                var variant = optionsWrapper.variant
                val variants = aiMode.variants
                // Same rule as resolution, except that an empty list also clears the variant.
                if (!variants.isNullOrEmpty()) {
                    if (variant == null || !variants.contains(variant)) {
                        variant = aiMode.defaultVariant?.takeIf { variants.contains(it) } ?: variants.first()
                    }
                } else {
                    variant = null
                }

                val transparentBackground =
                        if (aiMode.transparentBackgroundSupported != true) {
                            false
                        } else {
                            aiMode.transparentBackgroundDefault ?: optionsWrapper.transparentBackground
                        }
                // Seed settings survive only when seedSupported is true. Otherwise seeding is
                // turned off and the seed is cleared, so the next SeedToggled draws a new one.
                val seedEnabled = if (aiMode.seedSupported == true) optionsWrapper.seedEnabled else false
                val seed = if (aiMode.seedSupported == true) optionsWrapper.seed else null
                val isCinematic = aiMode.tags.contains("cinematographer") || aiMode.id == "cinematic"

                // Characters and products are always cleared on a mode change. Cinematographer and
                // cinematic styles are kept only for cinematic modes.
                optionsWrapper =
                        current.copy(
                                aiMode = aiMode,
                                style = style,
                                effects = effects,
                                characters = emptyList(),
                                products = emptyList(),
                                aiPrompt = aiPrompt,
                                references = references,
                                resolution = resolution,
                                quality = quality,
                                cinematographer = if (isCinematic) optionsWrapper.cinematographer else null,
                                cinematicStyles = if (isCinematic) optionsWrapper.cinematicStyles else null,
                                thinkingLevel = thinkingLevel,
                                googleSearch = googleSearch,
                                variant = variant,
                                transparentBackground = transparentBackground,
                                seedEnabled = seedEnabled,
                                seed = seed
                        )

                // Keep the selected aspect ratio if the new mode offers it, else take the first one
                val aspectRatio = optionsWrapper.aspectRatio
                // Only runs when a ratio was already selected. getAspectRatioOptions now resolves
                // against the new aiMode, and a null options list keeps the old ratio.
                if (aspectRatio != null) {
                    val options = getAspectRatioOptions()
                    var option = options?.firstOrNull { it.ratio == aspectRatio.ratio }
                    if (option == null) {
                        option = options?.first()
                    }
                    if (option != null) {
                        // Only these five fields are replaced; any other AspectRatio fields are
                        // kept.
                        val updated =
                                aspectRatio.copy(
                                        id = option.id,
                                        label = option.label,
                                        ratio = option.ratio,
                                        width = option.width,
                                        height = option.height
                                )
                        optionsWrapper = optionsWrapper.copy(aspectRatio = updated)
                    }
                }
                // applyAiMode suspends on countLimiter, so the numImages bounds land after the
                // rebuild below. The list is built again once they arrive.
                viewModelScope.launch {
                    applyAiMode(aiMode)
                    prepareOptionsList()
                }
                // Checked after the copy above, so a cinematic mode that kept its cinematographer
                // does not fetch defaults.
                if (isCinematic && optionsWrapper.cinematographer == null) {
                    viewModelScope.launch {
                        val defaults = cinematographerSource.getDefaults()
                        optionsWrapper = optionsWrapper.copy(cinematographer = defaults)
                        prepareOptionsList()
                    }
                }
                prepareOptionsList()
            }
            is ViewEvent.OnNumImagesUpdated -> {
                // The count is stored as given. Clamping to the min and max happens only in
                // applyAiMode.
                val numImages = optionsWrapper.counterView ?: ImageCounterItem()
                optionsWrapper = optionsWrapper.copy(counterView = numImages.copy(amount = event.numImages))
                prepareOptionsList()
            }
            is ViewEvent.AspectRatioChanged -> {
                setAspectRatio(event.aspectRatio)
                prepareOptionsList()
            }
            is ViewEvent.OnAiPromptChanged -> {
                val aiPrompt = event.aiPrompt
                optionsWrapper = optionsWrapper.copy(isAiPrompt = aiPrompt)
                // Marks that the user chose a value, so later mode changes keep it. No list
                // rebuild happens here.
                unlimitedStatusActive = true
                viewModelScope.launch { promptSource.saveAiPrompt(aiPrompt) }
            }
            is ViewEvent.StyleChanged -> {
                val selected = event.imageStyleView
                // A style with id 0 is stored as no style (null).
                val style = if (selected != null && selected.id == 0) null else selected
                optionsWrapper = optionsWrapper.copy(style = style)
                prepareOptionsList()
            }
            is ViewEvent.CameraEffectsCleared -> {
                optionsWrapper = optionsWrapper.copy(effects = emptyList())
                prepareOptionsList()
            }
            is ViewEvent.ResetRequested -> {
                // Stores null rather than the empty list CameraEffectsCleared stores. Both count
                // as zero effects in the limit calculations.
                optionsWrapper = optionsWrapper.copy(effects = null)
                prepareOptionsList()
            }
            is ViewEvent.NonCameraEffectsChanged -> {
                // Camera ("framing") effects are kept, the rest is replaced
                val cameraEffects = optionsWrapper.effects?.filter { it.category == "framing" } ?: emptyList()
                optionsWrapper = optionsWrapper.copy(effects = cameraEffects + event.effectsList)
                prepareOptionsList()
            }
            is ViewEvent.CameraEffectsChanged -> {
                val otherEffects = optionsWrapper.effects?.filter { it.category != "framing" } ?: emptyList()
                // Camera effects are placed first here too, ahead of the kept non-camera ones.
                optionsWrapper = optionsWrapper.copy(effects = event.effectsList + otherEffects)
                prepareOptionsList()
            }
            is ViewEvent.CharacterChanged -> {
                // Stored as given. A rebuild may drop the characters again through
                // pruneUnavailable.
                optionsWrapper = optionsWrapper.copy(characters = event.characters)
                prepareOptionsList()
            }
            is ViewEvent.ProductChanged -> {
                optionsWrapper = optionsWrapper.copy(products = event.products)
                prepareOptionsList()
            }
            is ViewEvent.UnlimitedModeChanged -> {
                val enabled = event.unlimitedStatusActive
                // The wrapper is updated first, so the coroutine below compares the stored
                // preference against the requested value. The returned flag is not used.
                updateUnlimitedMode(enabled)
                viewModelScope.launch { resolveUnlimitedFlag(enabled) }
                prepareOptionsList()
            }
            is ViewEvent.OnResolutionChanged -> {
                optionsWrapper = optionsWrapper.copy(resolution = event.resolution)
                // The synchronous path, which reuses the last optionAvailability.
                updateOptionsState()
            }
            is ViewEvent.OnQualityChanged -> {
                optionsWrapper = optionsWrapper.copy(quality = event.quality)
                updateOptionsState()
            }
            is ViewEvent.OnFolderSelected -> {
                val folder = event.folder
                // Both the UI state and the wrapper are updated, but the option list is not
                // rebuilt.
                uiState.update { it.copy(selectedFolder = folder) }
                optionsWrapper =
                        optionsWrapper.copy(
                                selectedFolder =
                                        SelectedFolder(
                                                folder.name,
                                                folder.parentId,
                                                folder.id,
                                                folder.path,
                                                folder.ownerId,
                                                folder.ownerName,
                                                folder.createdAt,
                                                folder.updatedAt,
                                                folder.itemCount,
                                                folder.subfolderCount,
                                                folder.thumbnailUrl,
                                                folder.isShared,
                                                folder.isFavorite,
                                                folder.canEdit || folder.isOwner,
                                                false,
                                                true
                                        )
                        )
            }
            is ViewEvent.CinematographerChanged -> {
                val cinematographer = event.cinematographer
                val previous = optionsWrapper.cinematographer
                // Camera, lens, focal length and aperture are always taken from the event, even
                // when null. The other four fall back to the previous value when the event's value
                // is null.
                optionsWrapper =
                        optionsWrapper.copy(
                                cinematographer =
                                        CinematographerView(
                                                cinematographer.camera,
                                                cinematographer.lens,
                                                cinematographer.focalLength,
                                                cinematographer.aperture,
                                                cinematographer.shotType ?: previous?.shotType,
                                                cinematographer.angle ?: previous?.angle,
                                                cinematographer.lighting ?: previous?.lighting,
                                                cinematographer.movement ?: previous?.movement
                                        )
                        )
                prepareOptionsList()
            }
            is ViewEvent.CinematicStylesChanged -> {
                optionsWrapper = optionsWrapper.copy(cinematicStyles = event.styles)
                prepareOptionsList()
            }
            is ViewEvent.ColorPaletteChanged -> {
                optionsWrapper = optionsWrapper.copy(colorPalette = event.colorPalette)
                prepareOptionsList()
            }
            is ViewEvent.ThinkingLevelChanged -> {
                optionsWrapper = optionsWrapper.copy(thinkingLevel = event.thinkingLevel)
                prepareOptionsList()
            }
            is ViewEvent.GoogleSearchChanged -> {
                optionsWrapper = optionsWrapper.copy(useGoogleSearch = event.useGoogleSearch)
                prepareOptionsList()
            }
            is ViewEvent.VariantChanged -> {
                optionsWrapper = optionsWrapper.copy(variant = event.variant)
                prepareOptionsList()
            }
            is ViewEvent.TransparentBackgroundChanged -> {
                optionsWrapper = optionsWrapper.copy(transparentBackground = event.transparentBackground)
                prepareOptionsList()
            }
            is ViewEvent.SeedToggled -> {
                // A random seed is generated the first time seeding is turned on
                val seed =
                        if (event.enabled) {
                            // The upper bound is exclusive, so the seed is in 1..10000. Disabling
                            // keeps the seed, so re-enabling restores it.
                            optionsWrapper.seed ?: Random.nextInt(1, 10001)
                        } else {
                            optionsWrapper.seed
                        }
                optionsWrapper = optionsWrapper.copy(seedEnabled = event.enabled, seed = seed)
                prepareOptionsList()
            }
            is ViewEvent.SeedValueChanged -> {
                // Null is allowed. The option list is not rebuilt.
                optionsWrapper = optionsWrapper.copy(seed = event.seed)
            }
        }
    }

    /**
     * Runs in a coroutine. Constraints are rebuilt once after a prune, because dropped characters,
     * products or style change the values the rules see.
     */
    fun prepareOptionsList() {
        viewModelScope.launch {
            var pl = buildOptionsConstraints()
            if (pruneUnavailable(pl)) {
                pl = buildOptionsConstraints()
            }
            // The forced ratio is applied before the items are built, so it appears as the
            // selected one.
            selectAspectRatio(pl.forcedAspectRatio)
            val aspectRatioItems =
                    optionsBuilder.buildAspectRatioItems(
                            getAspectRatioOptions() ?: emptyList(),
                            optionsWrapper.aspectRatio
                    )
            val wrapper = optionsWrapper
            val aiMode = wrapper.aiMode
            // Stays empty without a mode or resolutions. Unlimited off makes every resolution
            // false, and no rules makes all true. For example, with ["1k","4k"] and a rule
            // disabling "4k", the result is {1k=true, 4k=false}.
            var availability: Map<String, Boolean> = emptyMap()
            if (aiMode != null) {
                val resolutions = aiMode.resolutions
                if (resolutions != null) {
                    val unlimitedEnabled = wrapper.unlimited?.enabled == true
                    if (resolutions.isNotEmpty()) {
                        availability =
                                if (!unlimitedEnabled) {
                                    resolutions.associateWith { false }
                                } else {
                                    // Each resolution is checked against the unlimited rules
                                    val rules = aiMode.constraints!!.unlimitedRules
                                    if (rules.isEmpty()) {
                                        resolutions.associateWith { true }
                                    } else {
                                        resolutions.associateWith { resolution ->
                                            val values: MutableMap<String, Any?> =
                                                    LinkedHashMap(optionsWrapper.currentOptionValues())
                                            values["resolution"] = resolution
                                            !evaluateRules(rules, values).disabled
                                        }
                                    }
                                }
                    }
                }
            }
            optionAvailability = availability
            val options = resourceWrapper.buildOptions(optionsWrapper, aspectRatioItems, optionAvailability, pl)
            // Skips the state copy when the list is equal. StateFlow would also drop an equal
            // state.
            if (uiState.value.optionList != options) {
                uiState.update { it.copy(optionList = options) }
            }
        }
    }

    fun buildOptionsConstraints(): OptionsConstraints {
        // maxTotal is taken from the wrapper's references, then the mode config, then 0. A value
        // of 0 or less means no total limit, so refsLimitReached stays false. With maxTotal 4 and
        // 4 references, it is true.
        val maxTotal = optionsWrapper.references?.maxTotal ?: getMaxTotal() ?: 0
        val totalRefCount = optionsWrapper.totalReferenceCount()
        val refsLimitReached = maxTotal > 0 && totalRefCount >= maxTotal
        // Timber.tag applies only to the next log call on this thread, which is the Timber.d
        // below.
        Timber.tag("Acme Debug")
        val hasRefs = optionsWrapper.references != null
        val chars = optionsWrapper.characters.size
        val products = optionsWrapper.products.size
        val hasStyle = optionsWrapper.style != null
        val effects = optionsWrapper.effects?.size ?: 0
        val images = optionsWrapper.references?.images?.size ?: 0
        Timber.d(
                "Acme debug - evaluateOptionsConstraints: maxTotal=$maxTotal, totalRefCount=$totalRefCount, " +
                        "refsLimitReached=$refsLimitReached, refs=$hasRefs, chars=$chars, products=$products, " +
                        "style=$hasStyle, effects=$effects, images=$images"
        )
        val constraints = optionsWrapper.aiMode?.constraints
        if (constraints != null) {
            if (constraints.isEmpty()) {
                // Empty constraints still report the reference limit.
                return OptionsConstraints(refsLimitReached = refsLimitReached)
            }
            val values = optionsWrapper.currentOptionValues()
            val general = evaluateRules(constraints.generalRules, values)
            val aspect = evaluateRules(constraints.aspectRatioRules, values)
            val unlimited = evaluateRules(constraints.unlimitedRules, values)
            // Only options whose state differs from DEFAULT are kept, so later steps see just the
            // constrained options.
            val optionConstraints =
                    constraints.optionRules
                            .mapValues { evaluateRules(it.value, values) }
                            .filterValues { it != ConstraintState.DEFAULT }
            // Arguments are positional and must follow the OptionsConstraints constructor order. A
            // non-String forced value becomes null, meaning nothing is forced.
            return OptionsConstraints(
                    aspect.hidden,
                    aspect.forcedValue as? String,
                    aspect.details,
                    unlimited.disabled,
                    general.hidden,
                    refsLimitReached,
                    optionConstraints
            )
        }
        return OptionsConstraints(refsLimitReached = refsLimitReached)
    }

    /** Drops characters, products and style when their option is hidden or disabled. Returns true if anything changed. */
    fun pruneUnavailable(pl: OptionsConstraints): Boolean {
        val constraints = pl.optionConstraints
        if (constraints.isEmpty()) {
            return false
        }
        var characters = optionsWrapper.characters
        var products = optionsWrapper.products
        var style = optionsWrapper.style
        var changed = false

        val character = constraints["character"]
        // Each field is cleared only if it holds something, so true means a real removal and
        // callers rebuild only then.
        if (character != null && (character.hidden || character.disabled) && characters.isNotEmpty()) {
            characters = emptyList()
            changed = true
        }
        val product = constraints["product"]
        if (product != null && (product.hidden || product.disabled) && products.isNotEmpty()) {
            products = emptyList()
            changed = true
        }
        val styleState = constraints["style"]
        if (styleState != null && (styleState.hidden || styleState.disabled) && style != null) {
            style = null
            changed = true
        }

        if (changed) {
            optionsWrapper = optionsWrapper.copy(style = style, characters = characters, products = products)
        }
        return changed
    }

    /**
     * The family is matched by name, ignoring case, and then the mode by id. Returns null when
     * either is not found, including when familyName is null.
     */
    fun getAspectRatioOptions(): List<AspectRatioOption>? {
        val aiModeId = optionsWrapper.aiMode?.id
        val familyName = optionsWrapper.familyMode?.name
        val group = familyGroups.firstOrNull { it.name.equals(familyName, ignoreCase = true) } ?: return null
        return group.modes.firstOrNull { it.id == aiModeId }?.aspectRatios
    }

    /**
     * Searches the modes of all families, not only the selected one.
     */
    fun getMaxTotal(): Int? {
        val aiModeId = optionsWrapper.aiMode?.id ?: return null
        val mode = familyGroups.flatMap { it.modes }.firstOrNull { it.id == aiModeId } ?: return null
        return mode.referenceConfig?.maxTotal
    }

    /**
     * Budget for effects. The mode's maxEffects applies when it is above 0; otherwise there is no
     * cap. The limit is also capped by maxTotal minus the references that are not effects, floored
     * at 0. With maxTotal 5, 3 references of which 1 is an effect, and maxEffects 2, the result is
     * min(2, 5-2) = 2.
     */
    fun computeRemainingLimit(): Int {
        var limit = Int.MAX_VALUE
        val aiModeId = optionsWrapper.aiMode?.id
        if (aiModeId != null) {
            val mode = familyGroups.flatMap { it.modes }.firstOrNull { it.id == aiModeId }
            val maxEffects = mode?.maxEffects?.takeIf { it > 0 }
            if (maxEffects != null) {
                limit = maxEffects
            }
        }
        val maxTotal = optionsWrapper.references?.maxTotal ?: getMaxTotal() ?: return limit
        if (maxTotal > 0) {
            val usedWithoutEffects = optionsWrapper.totalReferenceCount() - (optionsWrapper.effects?.size ?: 0)
            val remaining = maxTotal - usedWithoutEffects
            return minOf(limit, if (remaining >= 0) remaining else 0)
        }
        return limit
    }

    /**
     * Budget for one reference type. The type's own limit applies when it is above 0, then it is
     * capped by maxTotal minus the references of other types. With maxTotal 5, 4 references and 2
     * characters, "character" gets 5-(4-2) = 3. Unknown types count 0 current items.
     */
    fun computeRemainingFor(type: String): Int {
        var limit = Int.MAX_VALUE
        val aiModeId = optionsWrapper.aiMode?.id
        if (aiModeId != null) {
            val mode = familyGroups.flatMap { it.modes }.firstOrNull { it.id == aiModeId }
            val referenceConfig = mode?.referenceConfig
            if (referenceConfig != null) {
                val typeLimit = referenceConfig.limitFor(type).takeIf { it > 0 }
                if (typeLimit != null) {
                    limit = typeLimit
                }
            }
        }
        val maxTotal = optionsWrapper.references?.maxTotal ?: getMaxTotal() ?: return limit
        if (maxTotal > 0) {
            val total = optionsWrapper.totalReferenceCount()
            val current =
                    when (type) {
                        "product" -> optionsWrapper.products.size
                        "image" -> optionsWrapper.references?.images?.size ?: 0
                        "style" -> if (optionsWrapper.style == null) 0 else 1
                        "character" -> optionsWrapper.characters.size
                        else -> 0
                    }
            val remaining = maxTotal - (total - current)
            return minOf(limit, if (remaining >= 0) remaining else 0)
        }
        return limit
    }

    /**
     * Synchronous counterpart of prepareOptionsList. It does not recompute optionAvailability and
     * always pushes the new list.
     */
    fun updateOptionsState() {
        var pl = buildOptionsConstraints()
        if (pruneUnavailable(pl)) {
            pl = buildOptionsConstraints()
        }
        selectAspectRatio(pl.forcedAspectRatio)
        val aspectRatioItems =
                optionsBuilder.buildAspectRatioItems(
                        getAspectRatioOptions() ?: emptyList(),
                        optionsWrapper.aspectRatio
                )
        val options = resourceWrapper.buildOptions(optionsWrapper, aspectRatioItems, optionAvailability, pl)
        uiState.update { it.copy(optionList = options) }
    }

    fun selectAspectRatio(ratio: String?) {
        // Does nothing when no ratio is forced, the forced ratio is already selected, or the mode
        // does not offer it.
        if (ratio == null) return

        if (optionsWrapper.aspectRatio?.ratio == ratio) return

        val selected = getAspectRatioOptions()?.firstOrNull { it.ratio == ratio } ?: return

        setAspectRatio(
                optionsBuilder.toAspectRatio(selected, false)
        )
    }

    fun setAspectRatio(aspectRatio: AspectRatio?) {
        optionsWrapper = optionsWrapper.copy(aspectRatio = aspectRatio)
    }

    /** Recomputes the allowed number of images for the given mode. */
    suspend fun applyAiMode(aiMode: AiModelItem) {
        // countLimiter's maximum depends on whether unlimited is enabled. The minimum is at least
        // 1, and a maximum below it is raised to it, because coerceIn throws when min > max. With
        // min 2, max 1 and count 5, the count becomes 2.
        val unlimitedEnabled = optionsWrapper.unlimited?.enabled == true
        var maxImages =
                countLimiter.getMaxImages(
                        GenerationLimitResolver.Params(aiMode.modelKey, aiMode.familyId, unlimitedEnabled)
                )
        val minImages = if (aiMode.minImages >= 1) aiMode.minImages else 1
        if (maxImages < minImages) {
            maxImages = minImages
        }
        // A wrapper with no count yet starts at minImages.
        val count = (optionsWrapper.counterView?.amount ?: minImages).coerceIn(minImages, maxImages)
        val defaultCount = aiMode.defaultImages.coerceIn(minImages, maxImages)
        optionsWrapper =
                optionsWrapper.copy(counterView = ImageCounterItem(minImages, maxImages, defaultCount, count))
    }

    suspend fun resolveUnlimitedFlag(new: Boolean): Boolean {
        // A stored preference wins over the requested value and is written back when they differ.
        // With stored true and new false, it calls setEnabled(true) and returns true. Without a
        // stored preference, new is returned unchanged.
        val stored = optionsWrapper.unlimited?.info?.enabledPreference ?: return new
        if (stored != new) {
            toggleRepository.setEnabled(stored)
        }
        return stored
    }

    suspend fun refreshUnlimitedStatus() {
        // Skipped entirely when uiNotifier reports disabled. API errors leave the wrapper
        // unchanged.
        if (!uiNotifier.isEnabled()) {
            return
        }
        when (val result = analyticsTracker.api.getUnlimitedStatus()) {
            is ApiResponse.Success -> {
                val info = result.data
                val unlimited = optionsWrapper.unlimited
                val updated =
                        unlimited?.copy(info = info) ?: UnlimitedState("", false, false, null, info)
                optionsWrapper = optionsWrapper.copy(unlimited = updated)
            }
            is ApiResponse.Error -> {}
        }
    }

    /** Fetches available effect options and caches them. */
    suspend fun fetchEffects() {
        // Errors are reported through showError, and the previous cache is kept.
        when (val fetchResult = effectRepository.getEffects()) {
            is ApiResponse.Success -> {
                effectOptions =
                        fetchResult.data.map { effect ->
                            ImageItem(
                                    id = effect.id,
                                    name = effect.name,
                                    imageUrl = effect.imageUrl,
                                    previewUrl = effect.previewUrl,
                                    category = effect.category
                            )
                        }
            }
            is ApiResponse.Error -> showError(fetchResult.error)
        }
    }

    /** Fetches available image style options and caches them. */
    suspend fun fetchImageStyles() {
        when (val stylesResult = familyRepository.api.getImageStyles()) {
            is ApiResponse.Success -> {
                imageStyles =
                        stylesResult.data?.map { style ->
                            GenerationSettings(
                                    id = style.id,
                                    isPremium = style.isPremium,
                                    imageUrl = style.imageUrl,
                                    isNew = style.isNew,
                                    isFeatured = style.isFeatured,
                                    title = style.name,
                                    isDefault = style.isDefault,
                                    tags = style.tags
                            )
                        }
            }
            is ApiResponse.Error -> showError(stylesResult.error)
        }
    }

    /** Loads the subfolders of the node and, in parallel, their subfolders. */
    suspend fun loadFolderChildren(node: FolderTree) {
        // Children are attached to the node before their own loads start. Each call adds only to
        // its own node, and awaitAll waits for the whole subtree. An error leaves the node without
        // children.
        when (val response = folderRepository.getFolders(node.folder.id, 1)) {
            is ApiResponse.Success -> {
                val page = response.data
                if (page.folders.isNotEmpty()) {
                    val children = page.folders.map { FolderTree(it) }
                    node.children.addAll(children)
                    children.map { child -> viewModelScope.async { loadFolderChildren(child) } }.awaitAll()
                }
            }
            is ApiResponse.Error -> {}
        }
    }

    fun showError(error: ApiError) {
        uiState.update {
            val resources = resourceWrapper.resources
            it.copy(
                    error =
                            when (error) {
                                is ApiError.NetworkError ->
                                        resources.getString(R.string.error_network_error)
                                is ApiError.Unauthorized -> resources.getString(R.string.error_unauthorized)
                                is ApiError.RateLimit -> resources.getString(R.string.error_rate_limit)
                                is ApiError.MessageError -> error.message
                                else -> resources.getString(R.string.error_server_overload)
                            }
            )
        }
    }

    /**
     * Does nothing to a null unlimited state, which stays null. Afterwards the image limits are
     * recomputed, because the maximum depends on the unlimited flag.
     */
    fun updateUnlimitedMode(unlimitedStatusActive: Boolean) {
        val wrapper = optionsWrapper
        val unlimited = wrapper.unlimited
        val resources = resourceWrapper.resources
        val updated =
                if (unlimited == null) {
                    null
                } else {
                    val info = unlimited.info
                    // The message is chosen in this order: off, relaxed with its reset time (empty
                    // if none), used and limit counts, and finally the existing message when there
                    // is no info.
                    val message =
                            if (!unlimitedStatusActive) {
                                resources.getString(R.string.unlimited_off_message)
                            } else if (info != null && info.isRelaxed) {
                                val resetTime = info.resetTime?.let { nhb.m(it) }
                                resources.getString(R.string.unlimited_relaxed_message, resetTime ?: "")
                            } else if (info != null) {
                                resources.getString(R.string.unlimited_on_message, info.used, info.limit)
                            } else {
                                unlimited.message
                            }
                    unlimited.copy(
                            message = message,
                            enabled = unlimitedStatusActive,
                            relaxed = info != null && info.isRelaxed,
                            relaxedUntil = info?.resetTime
                    )
                }
        optionsWrapper = wrapper.copy(unlimited = updated)
        val aiMode = optionsWrapper.aiMode
        if (aiMode != null) {
            viewModelScope.launch {
                applyAiMode(aiMode)
                prepareOptionsList()
            }
        }
    }

    companion object {
        @JvmStatic
        fun findCinematographer(
                name: String,
                list: List<CinematographerCategory>
        ): CinematographerOption? {
            // Returns null when the category is missing or selectedIndex is out of range.
            val category = list.firstOrNull { it.name == name } ?: return null
            return category.options.getOrNull(category.selectedIndex)
        }

        // Helper function to validate and pick a value
        @JvmStatic
        fun pickValidValue(first: String?, second: String?, list: List<String>?): String? {
            // With list ["low","high"], first "mid" and second "high", the result is "high". If
            // neither is listed it is "low", and an empty or null list gives null.
            if (list.isNullOrEmpty()) return null
            if (first != null && list.contains(first)) return first
            if (second != null && list.contains(second)) return second
            return list.first()
        }
    }
}
