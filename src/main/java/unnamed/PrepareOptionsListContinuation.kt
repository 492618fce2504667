/*
 * Builds the option list for the video generation screen from the ViewModel's current options,
 * model catalog and unlimited status, then writes it into the ViewModel's UI state. It first
 * computes standalone pieces: aspect-ratio items, an unlimited-mode card, a resolution section, a
 * model-variant toggle and a draft-mode section. Each of these is null or empty when it doesn't
 * apply. It then lays them out in a fixed order inside buildList, with dividers before the
 * unlimited card and the sound toggle. Everything is read from the ViewModel when invoke runs, so
 * the options and UI state must already be set before the call.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Rebuilds the ViewModel's option list from the current generation state: mode, model variant,
 * draft mode, reference image, length, style, camera motion, resolution, aspect ratio,
 * unlimited mode and sound effects.
 */
internal class PrepareOptionsListContinuation(
    private val viewModel: VideoGenerationOptionsViewModel
) {

    /**
     * Reads the ViewModel's state once per call and replaces the UI state's items only when the
     * result changes; the scope argument is not used by the shown body.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val aspectRatioHelper = viewModel.aspectRatioHelper
        val selection = viewModel.options.selection
        val selectedModel = selection.model
        // Frame selection mode changes several later decisions: aspect ratios come from the model
        // itself, and the resolution, variant and camera motion rows are dropped.
        val frameSelectionMode = selection.isFrameSelectionMode()

        // Picks the ratios the aspect section is built from; an empty result hides the whole
        // aspect section further down.
        val baseRatios = if (frameSelectionMode) {
            // In frame selection mode the selected model's own ratio list is used as-is, with no
            // catalog lookup or filtering.
            selectedModel?.aspectRatios ?: emptyList()
        } else {
            // Otherwise the ratios come from the catalog entry whose id matches the selected
            // model, searched across all groups; a missing catalog or no match gives an empty
            // list.
            val allModelRatios = viewModel.models?.flatMap { group ->
                group.entries ?: emptyList()
            }?.find { entry ->
                entry.id == selectedModel?.id
            }?.aspectRatios ?: emptyList()
            // With no selected model there is nothing to check against, so no filter is applied
            // and the catalog ratios pass through unchanged.
            val supportedValues = if (selectedModel == null) {
                emptyList()
            } else {
                val apiValues =
                    allModelRatios.map { ratio -> ratio.id }
                val modelValues =
                    VideoAspectRatioMapper.map(selectedModel).values
                // Combines the model's mapped aspect values with the catalog ids for the
                // "aspectRatio" key; the result decides which catalog ratios are kept.
                ViewBindingUtils.filterSupported(
                    "aspectRatio",
                    modelValues,
                    apiValues,
                    viewModel.options
                )
            }
            // An empty supported list means keep everything rather than drop everything, so a
            // failed or empty filter never hides the section by itself.
            if (supportedValues.isNotEmpty()) {
                allModelRatios.filter { ratio ->
                    supportedValues.contains(ratio.id)
                }
            } else {
                allModelRatios
            }
        }

        // The current setting drives isSelected below and may be appended as an extra item when
        // the model doesn't list it.
        val selectedRatio = viewModel.options.settings.aspectRatio
        val aspectItems = if (baseRatios.isEmpty()) {
            emptyList()
        } else {
            // Each ratio becomes an option with an icon; the seven common ids map directly and any
            // other id gets the nearest icon by its numeric value.
            val ratioItems = baseRatios.map { ratio ->
                VideoAspectRatioOption(
                    label = ratio.label,
                    description = ratio.description,
                    id = ratio.id,
                    width = ratio.width,
                    height = ratio.height,
                    iconRes = when (ratio.id) {
                        "1:1" -> R.drawable.ic_size_1_1
                        "3:4" -> R.drawable.ic_size_3_4
                        "4:3" -> R.drawable.ic_size_4_3
                        "4:5" -> R.drawable.ic_size_4_5
                        "9:16" -> R.drawable.ic_size_9_16
                        "16:9" -> R.drawable.ic_size_16_9
                        "5:4" -> R.drawable.ic_size_5_4
                        else -> {
                            // Unknown ids are parsed as "width:height"; an id without exactly one
                            // colon, such as "wide", falls back to the square icon.
                            val parts = ratio.id.split(":")
                            if (parts.size != 2) {
                                R.drawable.ic_size_1_1
                            } else {
                                try {
                                    // Parsing can throw NumberFormatException, for example on
                                    // "a:b", which is caught below and also yields the square
                                    // icon.
                                    val w = parts[0].toFloat()
                                    val h = parts[1].toFloat()
                                    // Float division, so "2:3" gives about 0.667 instead of
                                    // integer zero.
                                    val ratioValue = w / h
                                    // Checks the six known shapes in order and takes the first
                                    // that the helper treats as a match, so the order decides
                                    // which icon wins when targets lie close together.
                                    when {
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            1.0f
                                        ) -> R.drawable.ic_size_1_1
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            0.75f
                                        ) -> R.drawable.ic_size_3_4
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            1.33f
                                        ) -> R.drawable.ic_size_4_3
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            0.8f
                                        ) -> R.drawable.ic_size_4_5
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            0.5625f
                                        ) -> R.drawable.ic_size_9_16
                                        AspectRatioHelper.isApproximately(
                                            aspectRatioHelper,
                                            ratioValue,
                                            1.78f
                                        ) -> R.drawable.ic_size_16_9
                                        // With no close match, the icon only tells portrait from
                                        // landscape: "2:3" (about 0.667) gets the 3:4 icon if
                                        // neither 0.75 nor 0.5625 matches, and "21:9" (about 2.33)
                                        // gets the 4:3 icon.
                                        ratioValue < 1.0f -> R.drawable.ic_size_3_4
                                        else -> R.drawable.ic_size_4_3
                                    }
                                } catch (_: NumberFormatException) {
                                    R.drawable.ic_size_1_1
                                }
                            }
                        }
                    },
                    isSelected = ratio.id == selectedRatio?.id
                )
            }
            // Keep the currently selected ratio available even if the model no longer lists it
            if (selectedRatio != null && selectedRatio.id.isNotEmpty()) {
                val isMissing = ratioItems.none {
                    it.id == selectedRatio.id
                }
                if (isMissing) {
                    // The appended setting keeps its own fields and is forced to selected; it is
                    // sorted with the others later.
                    ratioItems + listOf(selectedRatio.copy(isSelected = true))
                } else {
                    ratioItems
                }
            } else {
                ratioItems
            }
        }

        val referenceImageUrl = viewModel.mutableUiState.value.referenceImageUrl
        // The unlimited card exists only when unlimited mode isn't blocked at the ViewModel level
        // and the selected model reports unlimited support; otherwise it is null and skipped.
        val unlimitedModeItem = if (!viewModel.unlimitedModeBlocked && selectedModel?.unlimited?.supported == true) {
            val unlimitedStatus = viewModel.unlimitedStatus
            // A null status counts as not blocked, so the card stays available before any status
            // has arrived.
            val unlimitedBlocked = unlimitedStatus != null && unlimitedStatus.isBlocked
            // A blocked status forces the mode to show as off, even if the user switched it on.
            val isUnlimitedModeOn = viewModel.unlimitedModeOn && !unlimitedBlocked
            // Usage is clamped to 0..100, so a reported 130 shows as 100 and a missing value as 0.
            val usagePercent = (unlimitedStatus?.usagePercent ?: 0).coerceIn(0, 100)
            // Exhaustion only applies while the mode is on: usage of 100 or a depleted flag with
            // the mode on switches the texts, link and highlight to their exhausted variants.
            val isExhausted = isUnlimitedModeOn &&
                (usagePercent >= 100 || unlimitedStatus?.isDepleted == true)

            VideoUnlimitedModeItem(
                isAvailable = !unlimitedBlocked,
                isModeOn = isUnlimitedModeOn,
                title = ResourceStrings.text(viewModel.appResources, R.string.unlimited_mode),
                description = viewModel.appResources.getString(
                    when {
                        // Off takes priority over exhausted, and since isExhausted already
                        // requires the mode to be on, the first two branches never overlap.
                        !isUnlimitedModeOn -> R.string.video_unlimited_off_description
                        isExhausted -> R.string.video_unlimited_on_empty_description
                        else -> R.string.video_unlimited_on_description
                    }
                ),
                secondDescription = viewModel.appResources.getString(
                    when {
                        !isUnlimitedModeOn -> R.string.video_unlimited_off_second_description
                        isExhausted -> R.string.video_unlimited_on_empty_second_description
                        else -> R.string.video_unlimited_on_second_description
                    }
                ),
                showPrioritySpent = isUnlimitedModeOn && unlimitedStatus != null,
                prioritySpent = usagePercent,
                priorityUsageText = viewModel.appResources.getString(
                    R.string.video_unlimited_priority_usage_spent,
                    usagePercent
                ),
                resetDate = unlimitedStatus?.resetDate?.let { rawDate ->
                    Messaging.formatDate(rawDate)
                        .takeIf { formatted ->
                            formatted.isNotEmpty()
                        }?.let { formatted ->
                            viewModel.appResources.getString(
                                R.string.video_unlimited_reset_date,
                                formatted
                            )
                        }
                } ?: "",
                linkText = viewModel.appResources.getString(
                    if (isExhausted) R.string.video_unlimited_use_credits else R.string.video_unlimited_learn_more
                ),
                isHighlightExhausted = isExhausted
            )
        } else {
            null
        }

        // Resolution is hidden in frame selection mode; in draft mode it is fixed to a single
        // selected 480p option, whatever the model offers.
        val resolutionSection = if (!viewModel.options.selection.isFrameSelectionMode()) {
            if (viewModel.options.isDraftMode) {
                MenuSection(
                    title = ResourceStrings.text(viewModel.appResources, R.string.resolution),
                    menuOptions = listOf(
                        MenuOption(
                            type = MenuItemType.RESOLUTION,
                            label = "480p",
                            value = "480p",
                            selected = true
                        )
                    ),
                    description = null
                )
            } else {
                val availableResolutions = viewModel.availableResolutions()
                // With no available resolutions the section is null and simply left out of the
                // list.
                if (availableResolutions.isNotEmpty()) {
                    // Selection falls back from the stored setting to the first value containing
                    // "720" and then to the first value; for ["480p", "1080p"] with an empty
                    // setting the result is "480p".
                    val selectedResolution = viewModel.options.settings.resolution
                        .takeIf { value -> value.isNotEmpty() }
                        ?: availableResolutions.firstOrNull { value ->
                            value.contains("720")
                        } ?: availableResolutions.firstOrNull().orEmpty()
                    val currentModel = viewModel.options.selection.model
                    // Uses the same unlimited check as the unlimited card, so instant-draft badges
                    // only appear when that card could appear.
                    val unlimitedAllowed = !viewModel.unlimitedModeBlocked &&
                        currentModel?.unlimited?.supported == true
                    // The model's default resolution, when present, marks which option gets the
                    // instant-draft badge.
                    val modelDefaultResolution = currentModel
                        ?.defaultSettings
                        ?.params
                        ?.get("resolution")

                    MenuSection(
                        title = ResourceStrings.text(viewModel.appResources, R.string.resolution),
                        menuOptions = availableResolutions.map { resolution ->
                            MenuOption(
                                type = MenuItemType.RESOLUTION,
                                label = resolution,
                                value = resolution,
                                selected = resolution.equals(
                                    selectedResolution,
                                    true
                                ),
                                hasInstantDraft = unlimitedAllowed &&
                                    modelDefaultResolution != null &&
                                    resolution.equals(
                                        modelDefaultResolution,
                                        true
                                    )
                            )
                        },
                        description = null
                    )
                } else {
                    null
                }
            }
        } else {
            null
        }

        // The variant switch is offered only outside frame selection mode and only for a selected
        // model.
        val variantToggle = if (!viewModel.options.selection.isFrameSelectionMode()) {
            val modelId = viewModel.options.selection.model?.id
            if (modelId != null) {
                // When the resolver finds a tier for the model, it is drawn as a single on/off
                // switch whose state follows the tier's active flag.
                val tier = VariantTierResolver.resolve(
                    modelId,
                    viewModel.models ?: emptyList()
                )
                if (tier != null) {
                    ToggleItem(
                        type = MenuItemType.MODEL_VARIANT,
                        title = tier.title,
                        description = ResourceStrings.text(
                            viewModel.appResources,
                            R.string.video_gen_variant_tier_description
                        ),
                        icon = R.drawable.ic_flash_on,
                        isOn = tier.isActive,
                        isEnabled = true
                    )
                } else {
                    // With no tier, the catalog entry's variant group is looked up only to log it;
                    // no item is produced for it.
                    val variantGroup = (viewModel.models ?: emptyList()).asSequence()
                        .flatMap { group -> group.entries.orEmpty() }
                        .firstOrNull { entry -> entry.id == modelId }
                        ?.variantGroup
                    if (variantGroup != null) {
                        // The tag applies only to the next log call, so it must stay directly
                        // before Timber.d.
                        Timber.tag("Acme Debug")
                        Timber.d(
                            "Acme debug - variantGroup '%s' of %s isn't representable as a switch (%d values)",
                            variantGroup.name,
                            modelId,
                            variantGroup.options.size
                        )
                    }
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // The draft section depends on the model's resolutions and the frame selection mode, as
        // judged by DraftModelCheck.
        val draftModeSection = if (
            DraftModelCheck.isSupported(
                viewModel.options.selection.model?.resolutions,
                viewModel.options.selection.isFrameSelectionMode()
            )
        ) {
            val draftEnabled = viewModel.options.isDraftMode
            // Two options, "standard" and "draft", with exactly one selected according to the
            // current draft flag; the description also follows that flag.
            MenuSection(
                title = ResourceStrings.text(viewModel.appResources, R.string.video_draft_mode_title),
                description = viewModel.appResources.getString(
                    if (draftEnabled) R.string.video_draft_tooltip else R.string.video_draft_standard_description
                ),
                menuOptions = listOf(
                    MenuOption(
                        type = MenuItemType.GENERATION_MODE,
                        label = viewModel.appResources.getString(R.string.video_draft_standard_cta),
                        value = "standard",
                        selected = !draftEnabled
                    ),
                    MenuOption(
                        type = MenuItemType.GENERATION_MODE,
                        label = viewModel.appResources.getString(R.string.video_draft_cta),
                        value = "draft",
                        selected = draftEnabled
                    )
                )
            )
        } else {
            null
        }

        val resources = aspectRatioHelper.resources
        val options = viewModel.options
        val settings = options.settings
        // The list order below is the screen order, so moving an add call moves that row.
        val optionsList = buildList {
            add(
                MenuOption(
                    type = MenuItemType.MODE,
                    label = resources.getString(R.string.video_gen_mode_label),
                    data = selection.key,
                    value = if (!selection.usesPreset) {
                        // The mode row shows the preset name when a preset is in use and the model
                        // name otherwise, with an empty string if either is missing.
                        selectedModel?.name ?: ""
                    } else {
                        selection.preset?.name ?: ""
                    }
                )
            )

            variantToggle?.let { item ->
                add(item)
            }

            draftModeSection?.let { item ->
                add(item)
            }

            referenceImageUrl?.let { referenceItem ->
                add(ImageReferenceItem(referenceItem))
            }

            // Length, style and camera motion rows are gathered here first so they can be given
            // block positions together afterwards.
            val settingsItems = ArrayList<MenuOption>()
            // Only identifiers with the "video_" prefix count as video references, and those
            // starting with "video_temp_" are excluded.
            val hasVideoReference = settings.inputs.references?.images?.any { metadata ->
                val identifier = metadata.identifier
                identifier != null &&
                    identifier.startsWith("video_") &&
                    !identifier.startsWith("video_temp_")
            } == true
            // Models with fixed output hide both the length row and the aspect ratio section.
            val hidesTimingOptions = selectedModel != null && selectedModel.hasFixedOutput()

            // Length is also hidden for one specific model id when a video reference is attached.
            if (!hidesTimingOptions &&
                (selectedModel == null || selectedModel.id != "gemini-omni-preview" || !hasVideoReference)
            ) {
                // Preset mode shows the duration preset label; otherwise a positive duration is
                // shown as a plural seconds string, and zero or negative shows an empty value.
                val lengthValueText = if (selection.usesPreset) {
                    settings.durationPreset?.let { preset ->
                        resources.getString(FallbackResolver.durationLabelRes(preset))
                    } ?: ""
                } else {
                    val duration = settings.duration
                    if (duration <= 0) {
                        ""
                    } else {
                        resources.getQuantityString(arrayOf<Any?>(duration), R.plurals.length_seconds, duration)
                    }
                }

                // Length is disabled only when frame inputs are in use and at least one frame
                // already has an image.
                val isDisabled = settings.hasFrameInputs() &&
                    settings.frames.any { frame -> frame.image != null }

                settingsItems.add(
                    MenuOption(
                        type = MenuItemType.LENGTH,
                        label = resources.getString(R.string.video_gen_legnth_label),
                        value = lengthValueText,
                        icon = R.drawable.ic_duration_16,
                        isDisabled = isDisabled
                    )
                )
            }

            val styles = selectedModel?.styles ?: emptyList()
            if (styles.isNotEmpty()) {
                // An empty stored style shows the model's first style instead.
                val selectedStyle = settings.style
                    .takeIf { value -> value.isNotEmpty() }
                    ?: styles.firstOrNull() ?: ""
                settingsItems.add(
                    MenuOption(
                        type = MenuItemType.STYLES,
                        label = resources.getString(R.string.style),
                        value = selectedStyle,
                        icon = R.drawable.ic_style
                    )
                )
            }

            if (selectedModel != null) {
                // Of the features collected here, only camera motion affects the list below.
                val features = buildSet {
                    if (selectedModel.resolutions.isNotEmpty()) {
                        add(ModelFeature.RESOLUTION)
                    }
                    if (selectedModel.durations.isNotEmpty()) {
                        add(ModelFeature.DURATION)
                    }
                    val keyframes = selectedModel.keyframes
                    if (keyframes != null &&
                        (keyframes.start?.enabled == true || keyframes.end?.enabled == true)
                    ) {
                        add(ModelFeature.KEYFRAMES)
                    }
                    if (selectedModel.references.any { reference -> reference.enabled }) {
                        add(ModelFeature.REFERENCES)
                    }
                    if (selectedModel.cameraMotions.isNotEmpty()) {
                        add(ModelFeature.CAMERA_MOTION)
                    }
                    add(ModelFeature.PROMPT)
                    if (selectedModel.soundEffects.enabled) {
                        add(ModelFeature.SOUND_EFFECTS)
                    }
                    if (selectedModel.multishot.enabled) {
                        add(ModelFeature.MULTISHOT)
                    }
                    if (!selectedModel.styles.isNullOrEmpty()) {
                        add(ModelFeature.STYLES)
                    }
                }
                // Camera motion is shown only when the model lists motions and the screen isn't in
                // frame selection mode.
                if (features.contains(ModelFeature.CAMERA_MOTION) && !frameSelectionMode) {
                    settingsItems.add(
                        MenuOption(
                            type = MenuItemType.CAMERA_MOTION,
                            label = resources.getString(R.string.camera_motions_title),
                            value = settings.cameraMotion.name,
                            icon = R.drawable.ic_camera_16
                        )
                    )
                }
            }

            // Two or three grouped settings are drawn as one connected block
            when (settingsItems.size) {
                // Exactly two rows become top and bottom; exactly three become top, middle and
                // bottom; zero, one or more than three rows are added unchanged with their default
                // position.
                2 -> {
                    add(settingsItems[0].copy(position = ItemPosition.TOP))
                    add(settingsItems[1].copy(position = ItemPosition.BOTTOM))
                }
                3 -> {
                    add(settingsItems[0].copy(position = ItemPosition.TOP))
                    add(settingsItems[1].copy(position = ItemPosition.MIDDLE))
                    add(settingsItems[2].copy(position = ItemPosition.BOTTOM))
                }
                else -> addAll(settingsItems)
            }

            // Resolution comes after the grouped settings, so it never joins the connected block.
            resolutionSection?.let { section ->
                add(section)
            }

            if (aspectItems.isNotEmpty() && !hidesTimingOptions) {
                // The ratio is locked only when the model says the start frame sets it and a start
                // frame URI is actually present.
                val locksToStartFrame = selectedModel?.startFrameOptions?.locksAspectRatio == true
                val startFrameUri = settings.inputs.keyframes?.start?.uri
                val isLocked = locksToStartFrame && startFrameUri != null
                // Items are ordered by width over height, so 9:16 (0.5625) comes before 1:1 (1.0),
                // which comes before 16:9 (about 1.78), whichever order the model gave.
                val sortedItems = aspectItems.sortedWith(
                    compareBy { item -> item.width.toFloat() / item.height }
                )
                // The explanatory text appears only while the ratio is locked.
                val description = if (isLocked) {
                    resources.getString(R.string.video_aspect_ratio_set_by_start_frame)
                } else {
                    null
                }
                add(AspectRatioSection(description, sortedItems, isLocked))
            }

            if (unlimitedModeItem != null) {
                // A divider always precedes the unlimited card, so both appear or neither does.
                add(DividerItem())
                add(unlimitedModeItem)
            }

            val soundEffectsSupported = selectedModel?.soundEffects?.enabled == true
            val modelId = selectedModel?.id ?: ""
            // These models always generate sound, so the toggle stays on
            val alwaysOnSound = listOf("openai-sora2-standard", "openai-sora2-pro").contains(modelId)
            // The sound toggle can be changed only when the model supports sound effects and isn't
            // one of the always-on models.
            val soundToggleEnabled = soundEffectsSupported && !alwaysOnSound
            // With a preset the toggle is shown even for a model without sound support, but then
            // it is disabled and shows the stored sound setting.
            if (selection.usesPreset || soundEffectsSupported) {
                add(DividerItem())
                add(
                    ToggleItem(
                        type = MenuItemType.SOUND_FX,
                        title = resources.getString(R.string.sounds_fx_label),
                        description = resources.getString(R.string.sounds_fx_description),
                        icon = R.drawable.ic_sound_fx,
                        isOn = if (!alwaysOnSound) options.soundEnabled else true,
                        isEnabled = soundToggleEnabled
                    )
                )
            }
        }
        // The state is written only when the rebuilt list differs from the current items, so an
        // identical rebuild leaves the UI state untouched.
        if (viewModel.mutableUiState.value.items != optionsList) {
            viewModel.mutableUiState.update { state ->
                state.copy(items = optionsList)
            }
        }
    }
}
