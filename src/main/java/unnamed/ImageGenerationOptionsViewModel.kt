/*
 * Holds the image generator's option selection and turns it into the rows the settings screen
 * shows. ViewEvents go through onEvent, which replaces optionsWrapper with an edited copy. It then
 * usually calls prepareOptionsList, or updateOptionsState for resolution and quality, to rebuild
 * UiState.optionList. Both rebuilders evaluate the selected mode's rules from familyGroups into
 * OptionsConstraints, drop characters, products or style that the rules hide or disable, apply a
 * forced aspect ratio and pass the result to resourceWrapper.buildItems. A mode change re-derives
 * style, effects, references, resolution, quality, variant and similar settings so they fit the
 * new mode, and applyAiMode recomputes the image count range. The loaded catalogues (familyGroups,
 * imageStyles, effectOptions) and the unlimited status feed these steps; while the catalogues are
 * empty, lookups return null or keep the current values.
 */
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageGenerationOptionsViewModel(
        val resourceWrapper: GenerationSettingsBuilder,
        val familyRepository: StyleSource.Repository,
        val effectRepository: TextToImageRepositoryImpl,
        val optionsBuilder: FreepikUtils,
        val imageSettings: UserProfileLoader,
        val promptSource: StatusSyncer,
        val toggleRepository: ToggleUseCase,
        val googleSearchSource: GatedCheck,
        val analyticsTracker: ImageGeneratorPikasoApiDataSource,
        val uiNotifier: ToastPresenter,
        val sessionStore: DispatcherProvider,
        val folderRepository: FoldersApi,
        cinematographerRepository: CinematographerSections,
        val generationRepository: MediaGenerationRepository,
        val countLimiter: GenerationLimitResolver,
        val cinematographerSource: CinematographerSections,
        val logger: LicenseChecker,
        val streamSource: ToggleUseCase
) : BaseViewModel() {
    /**
     * Set from the smartPromptExplicit preference through BooleanFlowCollector, and set to true by
     * OnAiPromptChanged; ApiModeChanged overwrites isAiPrompt with the mode's smartPromptDefault
     * only while this is false.
     */
    var unlimitedStatusActive = false

    /**
     * Changed here only through update with copy, so collectors of uiStateFlow receive whole
     * snapshots; of its fields, this class writes optionList, error and selectedFolder.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * The user's whole current selection. Handlers replace it with edited copies rather than
     * changing it. Coroutines that finish later copy whatever value is current at that moment, so
     * edits made while they were suspended are kept.
     */
    var optionsWrapper: ImageGeneratorWrapperView = ImageGeneratorWrapperView.EMPTY

    // Cached data
    var familyGroups: List<AiModelItem> = emptyList()

    /**
     * Starts collecting the preference as soon as the view model is built; the collection lasts
     * until viewModelScope is cancelled, so later preference changes keep overwriting
     * unlimitedStatusActive.
     */
    init {
        viewModelScope.launch {
            streamSource.source.getPreferencesFlow().map { it.smartPromptExplicit }
                    .collect(BooleanFlowCollector<Boolean>(this@ImageGenerationOptionsViewModel))
        }
    }

    /**
     * Filled by fetchImageStyles. resolveStyle treats null as an unknown catalogue and keeps the
     * current style, while an empty list drops it.
     */
    var imageStyles: List<GenerationSettings>? = emptyList()
    /**
     * Stays empty until fetchEffects succeeds. resolveEffects reads it when the mode changes.
     */
    var effectOptions: List<EffectView> = emptyList()
    /**
     * Maps each resolution of the selected mode to whether it can be picked. prepareOptionsList
     * recomputes it, while updateOptionsState reuses the last map as it stands.
     */
    var optionAvailability: Map<String, Boolean> = emptyMap()

    /**
     * The user actions the options screen sends; onEvent handles them with one when branch per
     * subtype.
     */
    sealed interface ViewEvent {
        data class ApiModeChanged(val familyMode: ImageGeneratorFamilyModeItem, val aiModeView: ImageGeneratorAiModeView) :
                ViewEvent

        data class AspectRatioChanged(val aspectRatio: AspectRatioItem) : ViewEvent

        // Carries the new "framing" effects; the other effects already selected are kept after
        // them.
        data class CameraEffectsChanged(val effectsList: List<EffectView>) : ViewEvent

        data class CharacterChanged(val characters: List<LoraView>) : ViewEvent

        data class CinematicStylesChanged(val styles: List<EffectView>) : ViewEvent

        data class CinematographerChanged(val cinematographer: CinematographerView) : ViewEvent

        data class ColorPaletteChanged(val colorPalette: ColorPalette?) : ViewEvent

        // Sets effects to an empty list, whereas ResetRequested sets them to null; both count as
        // zero effects in the reference totals.
        class CameraEffectsCleared : ViewEvent

        class ResetRequested : ViewEvent

        data class GoogleSearchChanged(val useGoogleSearch: Boolean) : ViewEvent

        // Carries the new non-"framing" effects; the selected "framing" effects stay in front of
        // them.
        data class NonCameraEffectsChanged(val effectsList: List<EffectView>) : ViewEvent

        data class OnAiPromptChanged(val aiPrompt: Boolean) : ViewEvent

        data class OnFolderSelected(val folder: FolderTreeNode) : ViewEvent

        data class OnNumImagesUpdated(val numImages: Int) : ViewEvent

        data class OnQualityChanged(val quality: String) : ViewEvent

        data class OnResolutionChanged(val resolution: String) : ViewEvent

        data class OnUiReady(val optionsWrapper: ImageGeneratorWrapperView) : ViewEvent

        data class ProductChanged(val products: List<LoraView>) : ViewEvent

        data class SeedToggled(val enabled: Boolean) : ViewEvent

        // A null seed clears the stored value; the next SeedToggled with true then draws a random
        // one.
        data class SeedValueChanged(val seed: Int?) : ViewEvent

        // A style whose id is 0 is stored as no style.
        data class StyleChanged(val imageStyleView: GenerationSettings?) : ViewEvent

        data class ThinkingLevelChanged(val thinkingLevel: String) : ViewEvent

        data class TransparentBackgroundChanged(val transparentBackground: Boolean) : ViewEvent

        // Its flag goes to updateUnlimitedMode and to storage; it leaves the view model's
        // unlimitedStatusActive field unchanged.
        data class UnlimitedModeChanged(val unlimitedStatusActive: Boolean) : ViewEvent

        data class VariantChanged(val variant: String) : ViewEvent
    }

    /**
     * The screen state: optionList holds the rows resourceWrapper builds, and error holds the text
     * showError picked for the last failed load.
     */
    data class UiState(
            val optionList: List<DelegateAdapterItem> = emptyList(),
            val error: String? = null,
            val folderTree: FolderTreeNode? = null,
            val selectedFolder: FolderTreeNode? = null,
            val isFolderTreeLoading: Boolean = false
    )

    /**
     * Applies one user action to optionsWrapper synchronously on the caller's thread. Most
     * branches then call prepareOptionsList; resolution and quality use updateOptionsState, while
     * OnAiPromptChanged, OnFolderSelected and SeedValueChanged change the selection without
     * rebuilding the rows.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUiReady -> {
                val wrapper = event.optionsWrapper
                val aiMode = wrapper.aiMode
                // The incoming wrapper replaces the selection as a whole; the defaults below fill
                // it only where it left a value null.
                optionsWrapper = wrapper
                if (aiMode != null) {
                    if (wrapper.variant == null) {
                        val variants = aiMode.variants
                        val defaultVariant = aiMode.defaultVariant
                        val variant =
                                if (!variants.isNullOrEmpty()) {
                                    // A default that the list does not contain is ignored. With
                                    // variants ["a", "b"] and defaultVariant "c" the result is
                                    // "a"; with defaultVariant "b" it is "b".
                                    defaultVariant?.takeIf { variants.contains(it) } ?: variants.first()
                                } else {
                                    null
                                }
                        if (variant != null) {
                            optionsWrapper = optionsWrapper.copy(variant = variant)
                        }
                    }
                    val thinkingLevel = optionsWrapper.thinkingLevel
                    // With thinkingLevel null, pickValidValue returns the mode's
                    // defaultThinkingLevel if listed, else the first level, or null when the mode
                    // lists none; a level already set is kept even if the mode does not list it.
                    if (thinkingLevel == null) {
                        val level =
                                pickValidValue(thinkingLevel, aiMode.defaultThinkingLevel, aiMode.thinkingLevels)
                        if (level != null) {
                            optionsWrapper = optionsWrapper.copy(thinkingLevel = level)
                        }
                    }
                }
                // The loads run side by side; once all are done the unlimited mode is set and the
                // option list is built (OnUiReadyCoroutine).
                viewModelScope.launch { OnUiReadyCoroutine(this@ImageGenerationOptionsViewModel)(this) }
                // Cinematic modes start without camera settings unless the wrapper brought some,
                // so the defaults are loaded in their own coroutine and the rows are rebuilt once
                // they arrive.
                if (aiMode != null &&
                                (aiMode.features.contains("cinematographer") || aiMode.mode == "cinematic") &&
                                wrapper.cinematographer == null
                ) {
                    viewModelScope.launch {
                        val defaults = loadCinematographerDefaults()
                        // A null result is stored as well. The copy is taken after the load
                        // finishes, so changes made to optionsWrapper in the meantime survive.
                        optionsWrapper = optionsWrapper.copy(cinematographer = defaults)
                        prepareOptionsList()
                    }
                }
            }
            is ViewEvent.ApiModeChanged -> {
                // The family is written first so getAspectRatioOptions, used further down,
                // searches the new family's models.
                optionsWrapper = optionsWrapper.copy(familyMode = event.familyMode)
                val aiMode = event.aiModeView
                var aiPrompt = optionsWrapper.isAiPrompt
                // The mode's default only applies until the user picked a value
                if (!unlimitedStatusActive && aiMode.smartPromptAllowed != false) {
                    // A null smartPromptDefault counts as false; when smartPromptAllowed is false,
                    // the current isAiPrompt is kept.
                    aiPrompt = aiMode.smartPromptDefault ?: false
                }
                // The preference is written only when the value actually changes.
                if (aiPrompt != optionsWrapper.isAiPrompt) {
                    viewModelScope.launch { promptSource.saveAiPrompt(aiPrompt) }
                }
                // Snapshot that the final copy below starts from; nothing between here and there
                // reassigns optionsWrapper.
                val current = optionsWrapper
                // resolveStyle and resolveEffects trim the selection to what the new mode accepts
                // and what the loaded catalogues still list.
                val style = resolveStyle(aiMode, current.style, imageStyles)
                val effects = resolveEffects(aiMode, optionsWrapper.effects, effectOptions)
                val referenceSettings = aiMode.references
                // References exist only when the mode's references are allowed; otherwise they
                // are cleared.
                val references: References? =
                        if (referenceSettings != null && referenceSettings.allowed == true) {
                            // The per-mode config from familyGroups takes precedence over the
                            // settings carried on the mode view.
                            val modeReferences: References? =
                                    familyGroups
                                            .flatMap { it.models }
                                            .firstOrNull { it.mode == aiMode.mode }
                                            ?.references
                            // Existing reference images survive unless the mode's familyGroups
                            // entry declares references without the "image" type; a mode with no
                            // entry there keeps them.
                            val images =
                                    if (modeReferences == null || modeReferences.hasType("image")) {
                                        optionsWrapper.references?.images ?: emptyList()
                                    } else {
                                        emptyList()
                                    }
                            (modeReferences ?: referenceSettings).copy(images = images)
                        } else {
                            null
                        }

                var resolution = optionsWrapper.resolution
                val resolutions = aiMode.resolutions
                val defaultResolution = aiMode.defaultResolution
                // A mode without a resolution list clears the choice. With resolutions ["1k",
                // "2k"], current "4k" and defaultResolution "2k", the result is "2k"; with no
                // usable default it is "1k", and an empty list gives null.
                if (resolutions == null) {
                    resolution = null
                } else if (resolution == null || !resolutions.contains(resolution)) {
                    resolution = defaultResolution?.takeIf { resolutions.contains(it) } ?: resolutions.firstOrNull()
                }

                var quality = optionsWrapper.quality
                val qualities = aiMode.qualities
                val defaultQuality = aiMode.defaultQuality
                // Same rule as for resolution: no list clears it, a listed value stays, and
                // otherwise the listed default or the first entry is taken.
                if (qualities == null) {
                    quality = null
                } else if (quality == null || !qualities.contains(quality)) {
                    quality = defaultQuality?.takeIf { qualities.contains(it) } ?: qualities.firstOrNull()
                }

                // Unlike OnUiReady, this re-validates even a level that is already set: a current
                // level the new mode does not list is replaced by its default or its first level.
                val thinkingLevel =
                        pickValidValue(
                                optionsWrapper.thinkingLevel,
                                aiMode.defaultThinkingLevel,
                                aiMode.thinkingLevels
                        )
                // When the mode allows it, a non-null googleSearchDefault overrides the user's
                // current choice; a mode that does not allow it forces false.
                val googleSearch =
                        if (aiMode.googleSearchAllowed == true) {
                            aiMode.googleSearchDefault ?: optionsWrapper.useGoogleSearch
                        } else {
                            false
                        }

                var variant = optionsWrapper.variant
                val variants = aiMode.variants
                // An empty or missing variant list clears the variant. Otherwise the
                // default-or-first rule from OnUiReady applies, but only when the current variant
                // is not listed.
                if (!variants.isNullOrEmpty()) {
                    if (variant == null || !variants.contains(variant)) {
                        variant = aiMode.defaultVariant?.takeIf { variants.contains(it) } ?: variants.first()
                    }
                } else {
                    variant = null
                }

                // A mode that does not allow it (false or null) forces false; otherwise the mode's
                // default, when set, wins over the current value.
                val transparentBackground =
                        if (aiMode.transparentBackgroundAllowed != true) {
                            false
                        } else {
                            aiMode.transparentBackgroundDefault ?: optionsWrapper.transparentBackground
                        }
                // Seed settings survive only when seedAllowed is true. Otherwise seeding is
                // turned off and the seed is cleared, so the next SeedToggled draws a new one.
                val seedEnabled = if (aiMode.seedAllowed == true) optionsWrapper.seedEnabled else false
                val seed = if (aiMode.seedAllowed == true) optionsWrapper.seed else null
                // Same cinematic test as in OnUiReady, resolveStyle and resolveEffects; a
                // non-cinematic mode drops cinematographer and cinematicStyles below.
                val isCinematic = aiMode.features.contains("cinematographer") || aiMode.mode == "cinematic"

                // Characters and products are cleared on every mode change, whatever the new mode
                // supports.
                optionsWrapper =
                        current.copy(
                                aiMode = aiMode,
                                style = style,
                                effects = effects,
                                characters = emptyList(),
                                products = emptyList(),
                                isAiPrompt = aiPrompt,
                                references = references,
                                resolution = resolution,
                                quality = quality,
                                cinematographer = if (isCinematic) optionsWrapper.cinematographer else null,
                                cinematicStyles = if (isCinematic) optionsWrapper.cinematicStyles else null,
                                thinkingLevel = thinkingLevel,
                                useGoogleSearch = googleSearch,
                                variant = variant,
                                transparentBackground = transparentBackground,
                                seedEnabled = seedEnabled,
                                seed = seed
                        )

                // Keep the selected aspect ratio if the new mode offers it, else take the first one
                val aspectRatio = optionsWrapper.aspectRatio
                if (aspectRatio != null) {
                    val options = getAspectRatioOptions()
                    // The match is by ratio text, so "16:9" from the old mode maps to the new
                    // mode's "16:9" entry even if its id differs. With no match the first offered
                    // ratio is used, and with no options the old item stays.
                    var option = options?.firstOrNull { it.ratio == aspectRatio.ratio }
                    if (option == null) {
                        option = options?.firstOrNull()
                    }
                    if (option != null) {
                        // Only these five fields are replaced; the icon and selection flag are
                        // kept.
                        val updated =
                                aspectRatio.copy(
                                        id = option.id,
                                        name = option.name,
                                        ratio = option.ratio,
                                        width = option.width,
                                        height = option.height
                                )
                        optionsWrapper = optionsWrapper.copy(aspectRatio = updated)
                    }
                }
                // The counter limits come from a suspend call, so they and the rows built from
                // them are refreshed in this coroutine; the prepareOptionsList call at the end of
                // the branch shows the other changes without waiting for it.
                viewModelScope.launch {
                    applyAiMode(aiMode)
                    prepareOptionsList()
                }
                // Same default loading as on UI ready, for a cinematic mode that kept no camera
                // settings.
                if (isCinematic && optionsWrapper.cinematographer == null) {
                    viewModelScope.launch {
                        val defaults = loadCinematographerDefaults()
                        optionsWrapper = optionsWrapper.copy(cinematographer = defaults)
                        prepareOptionsList()
                    }
                }
                prepareOptionsList()
            }
            is ViewEvent.OnNumImagesUpdated -> {
                // Without a counter yet, a default ImageCounterItem is created and only its amount
                // is set; the range is left to applyAiMode.
                val numImages = optionsWrapper.counterView ?: ImageCounterItem()
                optionsWrapper = optionsWrapper.copy(counterView = numImages.copy(amount = event.numImages))
                prepareOptionsList()
            }
            is ViewEvent.AspectRatioChanged -> {
                // Stores the item as given; unlike selectAspectRatio, it does not check that the
                // mode offers this ratio.
                setAspectRatio(event.aspectRatio)
                prepareOptionsList()
            }
            is ViewEvent.OnAiPromptChanged -> {
                val aiPrompt = event.aiPrompt
                optionsWrapper = optionsWrapper.copy(isAiPrompt = aiPrompt)
                // Marks the prompt choice as the user's own, so later mode changes stop overriding
                // it; the rows are not rebuilt here.
                unlimitedStatusActive = true
                viewModelScope.launch { promptSource.saveAiPrompt(aiPrompt) }
            }
            is ViewEvent.StyleChanged -> {
                val selected = event.imageStyleView
                val style = if (selected != null && selected.id == 0) null else selected
                optionsWrapper = optionsWrapper.copy(style = style)
                prepareOptionsList()
            }
            is ViewEvent.CameraEffectsCleared -> {
                optionsWrapper = optionsWrapper.copy(effects = emptyList())
                prepareOptionsList()
            }
            is ViewEvent.ResetRequested -> {
                optionsWrapper = optionsWrapper.copy(effects = null)
                prepareOptionsList()
            }
            is ViewEvent.NonCameraEffectsChanged -> {
                // Camera ("framing") effects are kept, the rest is replaced
                val cameraEffects = optionsWrapper.effects?.filter { it.category == "framing" } ?: emptyList()
                // With effects [A(framing), B(not framing)] and a new list [C], the result is [A,
                // C].
                optionsWrapper = optionsWrapper.copy(effects = cameraEffects + event.effectsList)
                prepareOptionsList()
            }
            is ViewEvent.CameraEffectsChanged -> {
                // The incoming list goes first, then the non-framing effects: [A(framing), B] with
                // new [D] gives [D, B]. The incoming items are not checked for the framing
                // category.
                val otherEffects = optionsWrapper.effects?.filter { it.category != "framing" } ?: emptyList()
                optionsWrapper = optionsWrapper.copy(effects = event.effectsList + otherEffects)
                prepareOptionsList()
            }
            is ViewEvent.CharacterChanged -> {
                optionsWrapper = optionsWrapper.copy(characters = event.characters)
                prepareOptionsList()
            }
            is ViewEvent.ProductChanged -> {
                optionsWrapper = optionsWrapper.copy(products = event.products)
                prepareOptionsList()
            }
            is ViewEvent.UnlimitedModeChanged -> {
                val enabled = event.unlimitedStatusActive
                // The user's choice is shown and stored as it is; resolveUnlimitedFlag, which lets
                // the status the wrapper holds win, is for the value read at UI ready.
                updateUnlimitedMode(enabled)
                // Stores the user's choice. updateUnlimitedMode has already launched its own
                // rebuild when a mode is selected, so the list may be built twice.
                viewModelScope.launch { toggleRepository.source.setUnlimitedMode(enabled) }
                prepareOptionsList()
            }
            is ViewEvent.OnResolutionChanged -> {
                // updateOptionsState rebuilds synchronously and keeps the optionAvailability last
                // computed by prepareOptionsList.
                optionsWrapper = optionsWrapper.copy(resolution = event.resolution)
                updateOptionsState()
            }
            is ViewEvent.OnQualityChanged -> {
                optionsWrapper = optionsWrapper.copy(quality = event.quality)
                updateOptionsState()
            }
            is ViewEvent.OnFolderSelected -> {
                val folder = event.folder
                // The tree node goes to the screen state, while the wrapper gets a FolderView
                // built from the node's folder.
                uiState.update { it.copy(selectedFolder = folder) }
                // The folder type is matched by enum name ignoring case, falling back to
                // FolderType.FOLDER; the shared flag is set when the folder is shared or shared
                // with the user.
                optionsWrapper =
                        optionsWrapper.copy(
                                folderView =
                                        folder.folder.let { f ->
                                            FolderView(
                                                    f.id,
                                                    f.name,
                                                    f.reference,
                                                    f.userId,
                                                    f.parentId,
                                                    f.parentReference,
                                                    f.createdAt,
                                                    f.updatedAt,
                                                    f.deletedAt,
                                                    f.isPublic,
                                                    f.totalFiles,
                                                    f.totalFolders,
                                                    FolderType.entries.firstOrNull { it.name.equals(f.type.name, true) } ?: FolderType.FOLDER,
                                                    f.shared || f.sharedWithMe,
                                                    false,
                                                    true
                                            )
                                        }
                        )
            }
            is ViewEvent.CinematographerChanged -> {
                val cinematographer = event.cinematographer
                val previous = optionsWrapper.cinematographer
                // The first four camera fields are taken as sent, nulls included. The last four
                // fall back to the previous values when null, so this event cannot clear them once
                // they are set.
                optionsWrapper =
                        optionsWrapper.copy(
                                cinematographer =
                                        CinematographerView(
                                                cinematographer.camera,
                                                cinematographer.lensBrand,
                                                cinematographer.focalLength,
                                                cinematographer.aperture,
                                                cinematographer.shotType ?: previous?.shotType,
                                                cinematographer.filmStock ?: previous?.filmStock,
                                                cinematographer.movieLook ?: previous?.movieLook,
                                                cinematographer.lighting ?: previous?.lighting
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
                            // Random.nextInt(1, 10001) yields 1 to 10000 inclusive. An existing
                            // seed is reused, and switching off keeps the seed for the next time.
                            optionsWrapper.seed ?: Random.nextInt(1, 10001)
                        } else {
                            optionsWrapper.seed
                        }
                optionsWrapper = optionsWrapper.copy(seedEnabled = event.enabled, seed = seed)
                prepareOptionsList()
            }
            is ViewEvent.SeedValueChanged -> {
                // Only the stored seed changes and the rows are not rebuilt, so a rule that tests
                // "seed" is evaluated again only on the next rebuild.
                optionsWrapper = optionsWrapper.copy(seed = event.seed)
            }
        }
    }

    /**
     * Rebuilds optionList in a viewModelScope coroutine: it evaluates the mode rules, prunes what
     * they forbid, applies a forced ratio, computes resolution availability and passes everything
     * to resourceWrapper.buildItems. It reads optionsWrapper when the coroutine runs, not when it
     * is called.
     */
    fun prepareOptionsList() {
        viewModelScope.launch {
            var pl = buildOptionsConstraints()
            // Pruning changes the values the rules test, so the constraints are evaluated again
            // when something was removed; a second prune is not attempted.
            if (pruneUnavailable(pl)) {
                pl = buildOptionsConstraints()
            }
            // A forced ratio is applied before the rows are built, so the ratio rows mark it as
            // selected.
            selectAspectRatio(pl.forcedAspectRatio)
            val aspectRatioItems =
                    buildAspectRatioItems(
                            getAspectRatioOptions() ?: emptyList(),
                            optionsWrapper.aspectRatio
                    )
            val wrapper = optionsWrapper
            val aiMode = wrapper.aiMode
            var availability: Map<String, Boolean> = emptyMap()
            if (aiMode != null) {
                val resolutions = aiMode.resolutions
                if (resolutions != null) {
                    // Without an active unlimited state every resolution is unavailable; a missing
                    // aiMode or a missing or empty resolution list leaves the map empty.
                    val unlimitedEnabled = wrapper.unlimited?.enabled == true
                    if (resolutions.isNotEmpty()) {
                        availability =
                                if (!unlimitedEnabled) {
                                    resolutions.associateWith { false }
                                } else {
                                    // Each resolution is checked against the unlimited rules
                                    val rules = modeConstraints()?.unlimitedMode.orEmpty()
                                    if (rules.isEmpty()) {
                                        resolutions.associateWith { true }
                                    } else {
                                        // Each resolution is tested as if it were selected, with
                                        // the other current values unchanged. With resolutions
                                        // ["1k", "4k"] and rules that evaluate to disabled for
                                        // "4k", the map is {1k=true, 4k=false}.
                                        resolutions.associateWith { resolution ->
                                            val values: MutableMap<String, Any?> =
                                                    LinkedHashMap(optionsWrapper.currentOptionValues())
                                            // The copy is needed because currentOptionValues
                                            // returns a read-only map.
                                            values["resolution"] = resolution
                                            !RuleEvaluator.evaluate(rules, values).disabled
                                        }
                                    }
                                }
                    }
                }
            }
            optionAvailability = availability
            val options = resourceWrapper.buildItems(optionsWrapper, aspectRatioItems, optionAvailability, pl)
            // The state is updated only when the built list differs from the one already shown.
            if (uiState.value.optionList != options) {
                uiState.update { it.copy(optionList = options) }
            }
        }
    }

    /**
     * Turns the selected mode's rules into OptionsConstraints for the current values and reports
     * whether the reference limit is used up. When the mode has no rules, or an empty rule set,
     * only that limit flag is filled.
     */
    fun buildOptionsConstraints(): OptionsConstraints {
        // The limit on the selection's references wins over the mode's limit in familyGroups; 0,
        // which is also used when neither exists, means no limit.
        val maxTotal = optionsWrapper.references?.limit ?: getMaxTotal() ?: 0
        val totalRefCount = optionsWrapper.totalReferenceCount()
        // With maxTotal 4 and two images, one character and a style selected, totalRefCount is 4
        // and the limit counts as reached.
        val refsLimitReached = maxTotal > 0 && totalRefCount >= maxTotal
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
        val constraints = modeConstraints()
        if (constraints != null) {
            if (constraints.isEmpty) {
                return OptionsConstraints(refsLimitReached = refsLimitReached)
            }
            val values = optionsWrapper.currentOptionValues()
            // Aspect ratio and unlimited mode have one rule set each; reference types have one per
            // type key.
            val aspect = RuleEvaluator.evaluate(constraints.aspectRatio, values)
            val unlimited = RuleEvaluator.evaluate(constraints.unlimitedMode, values)
            // Only options whose result differs from the default are kept, so later steps see just
            // the constrained options.
            val optionConstraints =
                    constraints.referenceTypes
                            .mapValues { RuleEvaluator.evaluate(it.value, values) }
                            .filterValues { it != ConstraintResult.DEFAULT_RESULT }
            // A forced aspect value that is not a String is passed on as null.
            return OptionsConstraints(
                    aspect.hidden,
                    aspect.forcedValue as? String,
                    aspect.disabledMessage,
                    unlimited.disabled,
                    unlimited.hidden,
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

        // Only the "character", "product" and "style" keys are consulted; reference images are
        // never pruned here.
        val character = constraints["character"]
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
            // One copy holds all removals, so the wrapper changes at most once per call.
            optionsWrapper = optionsWrapper.copy(style = style, characters = characters, products = products)
        }
        return changed
    }

    /**
     * Looks up the family by name ignoring case and searches for the mode only inside that family.
     * Returns null when no family matches, including when familyMode is null, or when the family
     * lacks the mode.
     */
    fun getAspectRatioOptions(): List<AspectRatio>? {
        val aiModeId = optionsWrapper.aiMode?.mode
        val familyName = optionsWrapper.familyMode?.name
        val group = familyGroups.firstOrNull { it.name.equals(familyName, ignoreCase = true) } ?: return null
        return group.models.firstOrNull { it.mode == aiModeId }?.aspectRatios
    }

    /**
     * Unlike getAspectRatioOptions, this searches the modes of all families and takes the first
     * one with the selected mode id.
     */
    fun getMaxTotal(): Int? {
        val aiModeId = optionsWrapper.aiMode?.mode ?: return null
        val mode = familyGroups.flatMap { it.models }.firstOrNull { it.mode == aiModeId } ?: return null
        return mode.references?.limit
    }

    /**
     * How many more effects can be added: the mode's positive effectsLimit, capped by the
     * reference budget left after everything that is not an effect. Returns Int.MAX_VALUE when
     * neither limit applies.
     */
    fun computeRemainingLimit(): Int {
        var limit = Int.MAX_VALUE
        val aiModeId = optionsWrapper.aiMode?.mode
        if (aiModeId != null) {
            val mode = familyGroups.flatMap { it.models }.firstOrNull { it.mode == aiModeId }
            val maxEffects = mode?.effectsLimit?.takeIf { it > 0 }
            if (maxEffects != null) {
                limit = maxEffects
            }
        }
        // A limit of 0 or below, like no limit at all, leaves only the effects cap.
        val maxTotal = optionsWrapper.references?.limit ?: getMaxTotal() ?: return limit
        if (maxTotal > 0) {
            // Effects already counted are subtracted so they are not charged twice: with maxTotal
            // 5, four references of which one is an effect, and effectsLimit 3, the result is
            // min(3, 5 - 3) = 2. A negative remainder becomes 0.
            val usedWithoutEffects = optionsWrapper.totalReferenceCount() - (optionsWrapper.effects?.size ?: 0)
            val remaining = maxTotal - usedWithoutEffects
            return minOf(limit, if (remaining >= 0) remaining else 0)
        }
        return limit
    }

    /**
     * The same calculation for one reference type: its own positive limit from the mode's
     * references, capped by the total budget left after the other types.
     */
    fun computeRemainingFor(type: String): Int {
        var limit = Int.MAX_VALUE
        val aiModeId = optionsWrapper.aiMode?.mode
        if (aiModeId != null) {
            val mode = familyGroups.flatMap { it.models }.firstOrNull { it.mode == aiModeId }
            val referenceConfig = mode?.references
            if (referenceConfig != null) {
                val typeLimit = referenceConfig.findTypeLimit(type).takeIf { it > 0 }
                if (typeLimit != null) {
                    limit = typeLimit
                }
            }
        }
        val maxTotal = optionsWrapper.references?.limit ?: getMaxTotal() ?: return limit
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
            // For "character" with typeLimit 2, maxTotal 5 and four references of which one is a
            // character: 5 - (4 - 1) = 2, so the result is min(2, 2) = 2. An unknown type counts 0
            // of its own, so the whole remaining budget applies.
            val remaining = maxTotal - (total - current)
            return minOf(limit, if (remaining >= 0) remaining else 0)
        }
        return limit
    }

    /**
     * Same pipeline as prepareOptionsList, but run immediately on the caller's thread; it leaves
     * the optionAvailability map as last computed and pushes the list even when it is unchanged.
     */
    fun updateOptionsState() {
        var pl = buildOptionsConstraints()
        if (pruneUnavailable(pl)) {
            pl = buildOptionsConstraints()
        }
        selectAspectRatio(pl.forcedAspectRatio)
        val aspectRatioItems =
                buildAspectRatioItems(
                        getAspectRatioOptions() ?: emptyList(),
                        optionsWrapper.aspectRatio
                )
        val options = resourceWrapper.buildItems(optionsWrapper, aspectRatioItems, optionAvailability, pl)
        uiState.update { it.copy(optionList = options) }
    }

    /**
     * Selects the ratio the rules force; nothing happens when none is forced or it is already
     * selected.
     */
    fun selectAspectRatio(ratio: String?) {
        if (ratio == null) return

        if (optionsWrapper.aspectRatio?.ratio == ratio) return

        // Ignored when the mode does not offer the forced ratio.
        val selected = getAspectRatioOptions()?.firstOrNull { it.ratio == ratio } ?: return

        setAspectRatio(
                optionsBuilder.toAspectRatioItem(selected, false)
        )
    }

    fun setAspectRatio(aspectRatio: AspectRatioItem?) {
        optionsWrapper = optionsWrapper.copy(aspectRatio = aspectRatio)
    }

    /** Recomputes the allowed number of images for the given mode. */
    suspend fun applyAiMode(aiMode: ImageGeneratorAiModeView) {
        // Reads the unlimited flag from the wrapper, so it must run after updateUnlimitedMode
        // stores a new status for the limit to follow it.
        val unlimitedEnabled = optionsWrapper.unlimited?.enabled == true
        var maxImages =
                countLimiter.resolveConcurrencyLimit(
                        GenerationLimitResolver.Params(aiMode.planLimits, aiMode.maxAmount, unlimitedEnabled)
                )
        // A minAmount below 1 is raised to 1, and a resolver limit below the minimum is raised to
        // it, which keeps coerceIn from getting an empty range.
        val minImages = if (aiMode.minAmount >= 1) aiMode.minAmount else 1
        if (maxImages < minImages) {
            maxImages = minImages
        }
        // With min 1, max 4 and a current amount of 6, the counter shows 4; without a counter it
        // starts at the minimum. The default amount is clamped the same way.
        val count = (optionsWrapper.counterView?.amount ?: minImages).coerceIn(minImages, maxImages)
        val defaultCount = aiMode.defaultAmount.coerceIn(minImages, maxImages)
        optionsWrapper =
                optionsWrapper.copy(counterView = ImageCounterItem(minImages, maxImages, defaultCount, count))
    }

    suspend fun resolveUnlimitedFlag(new: Boolean): Boolean {
        // A stored preference wins over the requested value and is written back when they differ.
        // With stored true and new false, it stores true and returns true. Without a stored
        // preference, new is returned unchanged.
        val stored = optionsWrapper.unlimited?.info?.isUnlimitedModeEnabled ?: return new
        if (stored != new) {
            toggleRepository.source.setUnlimitedMode(stored)
        }
        return stored
    }

    suspend fun refreshUnlimitedStatus() {
        // Does nothing when uiNotifier reports it is disabled. On failure the previous status is
        // kept and no error is shown.
        if (!uiNotifier.isEnabled()) {
            return
        }
        when (val result = tryPikasoCall { analyticsTracker.getUnlimitedStatus() }) {
            is Result2.Success -> {
                val info = result.value
                val unlimited = optionsWrapper.unlimited
                val updated =
                        unlimited?.copy(info = info) ?: UnlimitedState("", false, false, null, info)
                optionsWrapper = optionsWrapper.copy(unlimitedStatusView = updated)
            }
            is Result2.Failure -> {}
        }
    }

    /** Fetches available effect options and caches them. */
    suspend fun fetchEffects() {
        // Errors are reported through showError, and the previous cache is kept.
        // Effects are the custom models of the effect types (GET custom-models).
        when (val fetchResult = effectRepository.fetchCustomModels()) {
            is Result2.Success -> {
                // Each effect's type becomes both category and type, and its name both name and
                // label, so the "framing" checks in onEvent compare against the fetched type.
                effectOptions =
                        fetchResult.data.effects.map { effect ->
                            EffectView(
                                    id = effect.id.toString(),
                                    category = effect.type,
                                    name = effect.name,
                                    label = effect.name,
                                    type = effect.type,
                                    url = effect.previewUrl,
                                    premium = effect.isPremium
                            )
                        }
            }
            is Result2.Failure -> showError(fetchResult.error)
        }
    }

    /** Fetches available image style options and caches them. */
    suspend fun fetchImageStyles() {
        // Right replaces the cached styles; Left keeps them and reports the error through
        // showError.
        when (val stylesResult = familyRepository.loadRemoteStyles()) {
            is Either.Right -> imageStyles = stylesResult.value.styles
            is Either.Left -> showError(stylesResult.value.error)
        }
    }

    /** Loads the subfolders of the node and, in parallel, their subfolders. */
    suspend fun loadFolderChildren(node: FolderTreeNode) {
        // A result that is not a FoldersPage ends the walk at this node without an error.
        val page = folderRepository.fetchFolderPage(node.folder.reference, "", 1) as? FoldersPage ?: return
        if (page.folders.isNotEmpty()) {
            val children = page.folders.map { FolderTreeNode(it.toFolderItem()) }
            node.children.addAll(children)
            // Children are attached before their own subfolders are fetched, and sibling subtrees
            // load concurrently; awaitAll returns once the whole subtree is loaded.
            children.map { child -> viewModelScope.async { loadFolderChildren(child) } }.awaitAll()
        }
    }

    /**
     * Only sets the error text; nothing in this class clears it. MessageError shows the server's
     * own message, and types not listed fall back to the server overload text.
     */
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
     * Rebuilds the unlimited row for the requested state. When a mode is selected, it then
     * recomputes the image range and rows, because applyAiMode passes the unlimited flag to the
     * count limit. Without an UnlimitedState the row stays null.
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
                    // Message priority: the off text first; then the relaxed text with the reset
                    // time formatted when one is known; then usage against the fast limit from
                    // info; else the existing message when no info is loaded.
                    val message =
                            if (!unlimitedStatusActive) {
                                resources.getString(R.string.unlimited_off_message)
                            } else if (info != null && info.isRelaxedMode) {
                                val resetTime = info.unlimitedCycleResetDate?.let { formatResetTime(it) }
                                resources.getString(R.string.unlimited_relaxed_message, resetTime ?: "")
                            } else if (info != null) {
                                resources.getString(R.string.unlimited_on_message, info.usedImages30Days, info.fastGenerationLimit)
                            } else {
                                unlimited.message
                            }
                    // relaxed and relaxedUntil follow info even when the mode is being switched
                    // off.
                    unlimited.copy(
                            message = message,
                            enabled = unlimitedStatusActive,
                            relaxed = info != null && info.isRelaxedMode,
                            relaxedUntil = info?.unlimitedCycleResetDate
                    )
                }
        optionsWrapper = wrapper.copy(unlimitedStatusView = updated)
        val aiMode = optionsWrapper.aiMode
        if (aiMode != null) {
            viewModelScope.launch {
                applyAiMode(aiMode)
                prepareOptionsList()
            }
        }
    }

    /** The unlimited row the wrapper carries, if any. */
    private val ImageGeneratorWrapperView.unlimited: UnlimitedState?
        get() = unlimitedStatusView as? UnlimitedState

    /** A reset time as the device shows dates and times; the text as it came when it is no ISO instant. */
    private fun formatResetTime(iso: String): String =
            runCatching {
                // Formats in the device's default locale and time zone. Instant.parse throws on
                // text that is not an ISO-8601 instant, and runCatching turns that into returning
                // the input.
                java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                        .format(java.util.Date(java.time.Instant.parse(iso).toEpochMilli()))
            }.getOrDefault(iso)

    /**
     * The cinematographer defaults: the selected option of the camera, lens brand, focal length
     * and aperture sections. Null when the sections cannot be loaded.
     */
    private suspend fun loadCinematographerDefaults(): CinematographerView? {
        // A failed load yields null, so callers store no camera defaults.
        val sections = cinematographerSource.loadSections().getOrNull() ?: return null
        fun pick(key: String) = CinematographerSelectorViewModel.selectionFor(key, sections)
        return CinematographerView(pick("camera"), pick("lensBrand"), pick("focalLength"), pick("aperture"))
    }

    /**
     * The style kept across a mode change: none when the mode takes no style (the settings list
     * shows no style row for it), else the current one while the catalogue still lists it.
     */
    private fun resolveStyle(
            aiMode: ImageGeneratorAiModeView,
            current: GenerationSettings?,
            styles: List<GenerationSettings>?
    ): GenerationSettings? {
        // A cinematic mode takes no style. Otherwise a style is taken when features is empty,
        // lists "style-refs", or lists none of the image, character and product references:
        // ["effects"] takes a style, while ["image-refs"] does not.
        val features = aiMode.features
        val isCinematic = features.contains("cinematographer") || aiMode.mode == "cinematic"
        val otherReferences = listOf("image-refs", "character-loras", "product-refs")
        val takesStyle =
                !isCinematic &&
                        (features.isEmpty() || features.contains("style-refs") || features.none { it in otherReferences })
        if (!takesStyle || current == null) return null
        // A null catalogue keeps the current style; a loaded one keeps it only if a style with the
        // same id is still listed.
        return if (styles == null || styles.any { it.id == current.id }) current else null
    }

    /**
     * The effects kept across a mode change: none unless the mode offers effects (and is not
     * cinematic); otherwise the current ones still in the catalogue, up to the mode's limit.
     */
    private fun resolveEffects(
            aiMode: ImageGeneratorAiModeView,
            current: List<EffectView>?,
            options: List<EffectView>
    ): List<EffectView>? {
        val isCinematic = aiMode.features.contains("cinematographer") || aiMode.mode == "cinematic"
        if (!aiMode.features.contains("effects") || isCinematic) return null
        // An empty catalogue, as before fetchEffects succeeds, keeps every current effect;
        // otherwise effects are matched by id.
        val kept = current?.filter { effect -> options.isEmpty() || options.any { it.id == effect.id } }
        // Without a positive limit, every matching effect is kept; with limit 2 and [a, b, c]
        // kept, the result is [a, b].
        val limit = aiMode.effectsLimit?.takeIf { it > 0 } ?: return kept
        return kept?.take(limit)
    }

    /** The rules of the selected mode, as its entry in familyGroups carries them. */
    private fun modeConstraints(): ModeConstraints? {
        // Searches the modes of all families. Returns null when no mode is selected or the mode is
        // not found, and callers then apply no rules.
        val aiModeId = optionsWrapper.aiMode?.mode ?: return null
        return familyGroups.flatMap { it.models }.firstOrNull { it.mode == aiModeId }?.state
    }

    /** The mode's ratios as rows, the selected one (by ratio) marked. */
    private fun buildAspectRatioItems(options: List<AspectRatio>, selected: AspectRatioItem?): ArrayList<AspectRatioItem> =
            options.mapTo(ArrayList()) { optionsBuilder.toAspectRatioItem(it, it.ratio == selected?.ratio) }

    /** Everything the user added that counts against the mode's reference limit. */
    private fun ImageGeneratorWrapperView.totalReferenceCount(): Int =
            (references?.images?.size ?: 0) + characters.size + products.size +
                    (if (style != null) 1 else 0) + (effects?.size ?: 0)

    /** The current values under the names the mode's rules test. */
    private fun ImageGeneratorWrapperView.currentOptionValues(): Map<String, Any?> =
            mapOf(
                    "aspectRatio" to aspectRatio?.ratio,
                    "resolution" to resolution,
                    "quality" to quality,
                    "numberOfImages" to counterView?.resolveAmount(),
                    "smartPrompt" to isAiPrompt,
                    "colorPalette" to colorPalette?.id,
                    "seed" to if (seedEnabled) seed else null,
                    "style" to style?.id,
                    "character" to characters.map { it.id },
                    "product" to products.map { it.id },
                    "image" to references?.images?.size,
                    "variant" to variant,
                    "thinkingLevel" to thinkingLevel,
            )

    /**
     * Stateless helpers that Java code can call as static methods.
     */
    companion object {
        @JvmStatic
        fun findCinematographer(
                name: String,
                list: List<CinematographerSectionItem>
        ): CinematographerOption? {
            // getOrNull returns null for a selectedIndex outside the options, including negative
            // values.
            val category = list.firstOrNull { it.key == name } ?: return null
            return category.options.getOrNull(category.selectedIndex)
        }

        // Helper function to validate and pick a value
        @JvmStatic
        fun pickValidValue(first: String?, second: String?, list: List<String>?): String? {
            // Priority: first if listed, then second if listed, then the list's first entry. With
            // list ["low", "high"], first null and second "high", the result is "high"; with
            // second "max" it is "low". A null or empty list gives null.
            if (list.isNullOrEmpty()) return null
            if (first != null && list.contains(first)) return first
            if (second != null && list.contains(second)) return second
            return list.first()
        }
    }
}
