/*
 * Builds the rows of the video generation options screen from the view model's state and publishes
 * them to uiState. It first derives aspect-ratio options, an optional unlimited-mode card, a
 * resolution group and a model-variant toggle. Inside buildList it then assembles them in a fixed
 * order: mode row, variant toggle, info text, grouped setting rows, resolutions, aspect ratios,
 * unlimited card, sound toggle. It reads state, optionList, unlimitedUsage and the resource
 * providers, and writes only uiState.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** The form the view model calls: prepareOptionsList(viewModel). */
@JvmName("prepareOptionsListOf")
internal suspend fun prepareOptionsList(viewModel: VideoGenerationOptionsViewModel) = viewModel.prepareOptionsList()

/**
 * Each call rebuilds every row from the current view-model fields; nothing from a previous run is
 * reused.
 */
internal suspend fun VideoGenerationOptionsViewModel.prepareOptionsList() {
    val selectedModel = state.mode.model
    val filteredVideos =
        if (state.mode.isPresetMode()) {
            // Preset mode takes the selected model's own ratios unfiltered; a null model or list
            // gives no ratios.
            selectedModel?.aspectRatios.orEmpty()
        } else {
            // Other modes look up the model by id across all optionList entries; the first match
            // wins and no match gives no ratios.
            val ratios = optionList
                ?.flatMap { it.models.orEmpty() }
                ?.firstOrNull { it.id == selectedModel?.id }
                ?.aspectRatios
                .orEmpty()
            // Ratios allowed by the selected model's constraints; empty means no restriction
            val allowedRatios =
                if (selectedModel == null) {
                    // With no model selected there are no constraints, so every ratio is kept.
                    emptyList<String>()
                } else {
                    filterByTag(
                        "aspectRatio",
                        VideoModelConfigs.forModel(selectedModel).aspectRatioConfig,
                        ratios.map { it.ratio },
                        state
                    )
                }
            // Example: ratios 1:1, 16:9 and 9:16 with allowed [16:9] leave only 16:9.
            if (allowedRatios.isNotEmpty()) {
                ratios.filter { allowedRatios.contains(it.ratio) }
            } else {
                ratios
            }
        }

    val selectedRatio = state.settings.aspectRatio
    val ratiosUsed =
        if (filteredVideos.isEmpty()) {
            emptyList()
        } else {
            // An option is marked selected when its ratio string equals the current setting's
            // ratio string.
            val ratioOptions = filteredVideos.map { ratio ->
                val isSelected = ratio.ratio == selectedRatio?.ratio
                val iconRes = when (ratio.ratio) {
                    "1:1" -> R.drawable.ic_size_1_1
                    "3:4" -> R.drawable.ic_size_3_4
                    "4:3" -> R.drawable.ic_size_4_3
                    "4:5" -> R.drawable.ic_size_4_5
                    "5:4" -> R.drawable.ic_size_5_4
                    "16:9" -> R.drawable.ic_size_16_9
                    "9:16" -> R.drawable.ic_size_9_16
                    else -> {
                        // Picks the closest known icon for a non-standard "w:h" ratio
                        val parts = ratio.ratio.split(":")
                        // A string without exactly one colon, such as "1:2:3", gets the square
                        // icon.
                        if (parts.size != 2) {
                            R.drawable.ic_size_1_1
                        } else {
                            try {
                                // Targets are tried in order from 1.0; if isApproximately matches
                                // none, a value below 1 gets the 3:4 icon and any other the 4:3
                                // icon.
                                val value = parts[0].toFloat() / parts[1].toFloat()
                                when {
                                    optionsMapper.isApproximately(value, 1.0f) -> R.drawable.ic_size_1_1
                                    optionsMapper.isApproximately(value, 0.75f) -> R.drawable.ic_size_3_4
                                    optionsMapper.isApproximately(value, 1.33f) -> R.drawable.ic_size_4_3
                                    optionsMapper.isApproximately(value, 0.8f) -> R.drawable.ic_size_4_5
                                    optionsMapper.isApproximately(value, 0.5625f) -> R.drawable.ic_size_9_16
                                    optionsMapper.isApproximately(value, 1.78f) -> R.drawable.ic_size_16_9
                                    value < 1.0f -> R.drawable.ic_size_3_4
                                    else -> R.drawable.ic_size_4_3
                                }
                            } catch (e: NumberFormatException) {
                                // Non-numeric parts such as "a:b" end up here with the square
                                // icon.
                                R.drawable.ic_size_1_1
                            }
                        }
                    }
                }
                AspectRatioOption(
                    ratio.id,
                    ratio.label,
                    ratio.ratio,
                    ratio.width,
                    ratio.height,
                    iconRes,
                    isSelected
                )
            }
            // Keeps the current choice visible: a non-empty selected ratio missing from the
            // options is appended and marked selected. This happens only when some ratios were
            // found.
            if (selectedRatio != null && selectedRatio.ratio.isNotEmpty() &&
                ratioOptions.none { it.ratio == selectedRatio.ratio }
            ) {
                ratioOptions + listOf(selectedRatio.copy(isSelected = true))
            } else {
                ratioOptions
            }
        }

    // When non-null, this info text becomes an InfoTextOption row placed right after the mode row
    // and the variant toggle.
    val maxHeigh = uiState.value.infoText

    val unlimitedOption =
        if (!isUnlimitedHidden && state.mode.model?.unlimited?.isEnabled == true) {
            val usage = unlimitedUsage
            val isDisabled = usage != null && usage.isDisabled
            // A disabled usage record forces the mode off even if the user turned it on.
            val isUnlimitedOn = isUnlimitedEnabled && !isDisabled
            // Missing usage counts as 0 percent, and values are clamped, so 130 becomes 100.
            val usagePercent = (usage?.usagePercent ?: 0).coerceIn(0, 100)
            // Spent requires the mode on plus either 100 percent or an exhausted flag; 100 percent
            // while off is not spent.
            val isUsageSpent = isUnlimitedOn && (usagePercent >= 100 || usage != null && usage.isExhausted)
            val title = resourceProvider.getText(R.string.unlimited_mode)
            val description = resourceProvider.getString(
                when {
                    !isUnlimitedOn -> R.string.video_unlimited_off_description
                    isUsageSpent -> R.string.video_unlimited_on_empty_description
                    else -> R.string.video_unlimited_on_description
                }
            )
            val secondDescription = resourceProvider.getString(
                when {
                    !isUnlimitedOn -> R.string.video_unlimited_off_second_description
                    isUsageSpent -> R.string.video_unlimited_on_empty_second_description
                    else -> R.string.video_unlimited_on_second_description
                }
            )
            // The reset line becomes an empty string when there is no date or formatting gives an
            // empty string.
            val resetDate = usage?.resetDate
                ?.let { formatResetDate(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { resourceProvider.getString(R.string.video_unlimited_reset_date, it) }
            // Usage details need the mode on and usage known; when spent, the action text offers
            // credits and the last argument is false.
            UnlimitedModeOption(
                isUnlimitedOn,
                !isDisabled,
                title,
                description,
                secondDescription,
                isUnlimitedOn && usage != null,
                usagePercent,
                resourceProvider.getString(R.string.video_unlimited_priority_usage_spent, usagePercent),
                resetDate ?: "",
                resourceProvider.getString(
                    if (isUsageSpent) R.string.video_unlimited_use_credits else R.string.video_unlimited_learn_more
                ),
                !isUsageSpent
            )
        } else {
            null
        }

    val availableResolutions =
        if (!state.mode.isPresetMode()) availableResolutions() else emptyList()
    val resolutionsOptionUit =
        if (availableResolutions.isNotEmpty()) {
            val selected = state.settings.resolution.ifEmpty {
                // With no saved resolution, the first entry containing "720" is preselected, else
                // the first entry; e.g. [480p, 720p, 1080p] gives 720p.
                availableResolutions.firstOrNull { it.contains("720") } ?: availableResolutions.firstOrNull() ?: ""
            }
            val model = state.mode.model
            val canLock = !isUnlimitedHidden && model?.unlimited?.isEnabled == true
            // An entry is flagged only when the unlimited card could show and it equals the
            // model's default "resolution" value, ignoring case.
            val isLockKey = model?.defaults?.values?.get("resolution")
            val title = resourceProvider.getText(R.string.resolution)
            val options = availableResolutions.map { item ->
                GeneratorOption(
                    GeneratorOptionId.RESOLUTION,
                    item,
                    null,
                    null,
                    item,
                    false,
                    false,
                    item.equals(selected, ignoreCase = true),
                    canLock && isLockKey != null && item.equals(isLockKey, ignoreCase = true)
                )
            }
            OptionGroup(title, null, options)
        } else {
            null
        }

    val variantOption =
        if (!state.mode.isPresetMode()) {
            state.mode.model?.id?.let { modelId ->
                val variantSwitch = ModelVariants.findSwitch(modelId, optionList ?: emptyList())
                if (variantSwitch != null) {
                    ToggleOption(
                        GeneratorOptionId.MODEL_VARIANT,
                        variantSwitch.label,
                        resourceProvider.getText(R.string.video_gen_variant_tier_description),
                        R.drawable.ic_flash_on,
                        variantSwitch.isOn,
                        true
                    )
                } else {
                    val variantGroup = (optionList ?: emptyList()).asSequence()
                        .flatMap { it.models.orEmpty() }
                        .firstOrNull { it.id == modelId }
                        ?.variantGroup
                    if (variantGroup != null) {
                        Timber.tag("Studio Debug")
                        Timber.k(
                            "Studio debug - variantGroup '%s' of %s isn't representable as a switch (%d values)",
                            variantGroup.name,
                            modelId,
                            variantGroup.values.size
                        )
                    }
                    null
                }
            }
        } else {
            null
        }

    // Row texts below come from optionsMapper's resource provider, not the view model's.
    val optionResources = optionsMapper.resourceProvider
    val mode = state.mode
    val settings = state.settings
    val isTemplateMode = mode.isTemplateMode
    val model = mode.model
    val rLs = buildList {
        val modePlaceholer =
            if (!isTemplateMode) {
                model?.name ?: ""
            } else {
                mode.template?.name ?: ""
            }
        add(
            GeneratorOption(
                GeneratorOptionId.MODE,
                optionResources.getString(R.string.video_gen_mode_label),
                mode.description,
                null,
                modePlaceholer,
                false,
                false,
                false,
                false
            )
        )
        variantOption?.let { add(it) }
        maxHeigh?.let { add(InfoTextOption(it)) }

        val settingOptions = ArrayList<GeneratorOption>()
        val hasSourceVideo = settings.references.source?.imagesMetadata?.any { metadata ->
            val identifier = metadata.identifier
            // Example: "video_42" counts as a source video, while "video_temp_42" and "image_1" do
            // not.
            identifier != null && identifier.startsWith("video_") && !identifier.startsWith("video_temp_")
        } == true

        // The length row is left out only for gemini-omni-preview when a source video is attached.
        if (model == null || model.id != "gemini-omni-preview" || !hasSourceVideo) {
            val selectedErrorKey =
                if (isTemplateMode) {
                    settings.duration?.let { optionResources.getString(it.labelRes()) } ?: ""
                } else {
                    val seconds = settings.lengthSeconds
                    // Zero or negative seconds show an empty value instead of a plural string.
                    if (seconds <= 0) {
                        ""
                    } else {
                        optionResources.getQuantityString(arrayOf<Any>(seconds), R.plurals.length_seconds, seconds)
                    }
                }
            // True only when the settings have frames and at least one frame carries an image.
            val selectedErrorKeyContained = settings.hasFrames() && settings.frames.any { it.image != null }
            settingOptions.add(
                GeneratorOption(
                    GeneratorOptionId.LENGTH,
                    optionResources.getString(R.string.video_gen_legnth_label),
                    null,
                    R.drawable.ic_duration_16,
                    selectedErrorKey,
                    false,
                    selectedErrorKeyContained,
                    false,
                    false
                )
            )
        }

        val isPresetMode = mode.isPresetMode()
        val styles = model?.styles.orEmpty()
        if (styles.isNotEmpty()) {
            // With no saved style, the model's first style is shown.
            val selectedStyle = settings.style.ifEmpty { styles.firstOrNull() ?: "" }
            settingOptions.add(
                GeneratorOption(
                    GeneratorOptionId.STYLES,
                    optionResources.getString(R.string.style),
                    null,
                    R.drawable.ic_style,
                    selectedStyle,
                    false,
                    false,
                    false,
                    false
                )
            )
        }

        if (model != null) {
            val supportedFeatures = buildSet {
                if (model.resolutions.isNotEmpty()) add(VideoFeature.RESOLUTION)
                if (model.durations.isNotEmpty()) add(VideoFeature.DURATION)
                model.keyframes?.let { keyframes ->
                    if (keyframes.startFrame?.supported == true || keyframes.endFrame?.supported == true) {
                        add(VideoFeature.KEYFRAMES)
                    }
                }
                if (model.references.any { it.enabled }) add(VideoFeature.REFERENCES)
                if (model.cameraMotions.isNotEmpty()) add(VideoFeature.CAMERA_MOTION)
                add(VideoFeature.PROMPT)
                if (model.soundEffects.enabled) add(VideoFeature.SOUND_EFFECTS)
                if (model.multishot.enabled) add(VideoFeature.MULTISHOT)
                if (!model.styles.isNullOrEmpty()) add(VideoFeature.STYLES)
            }

            // The camera-motion row needs the model to list camera motions and the mode not to be
            // a preset.
            if (supportedFeatures.contains(VideoFeature.CAMERA_MOTION) && !isPresetMode) {
                settingOptions.add(
                    GeneratorOption(
                        GeneratorOptionId.CAMERA_MOTION,
                        optionResources.getString(R.string.camera_motions_title),
                        null,
                        R.drawable.ic_camera_16,
                        settings.cameraMotion.name,
                        false,
                        false,
                        false,
                        false
                    )
                )
            }
        }

        // Two or three setting rows are shown as one visually grouped block
        when (settingOptions.size) {
            // Example: length and style rows become TOP then BOTTOM; one row, or four, is added as
            // is with no position set here.
            2 -> {
                add(settingOptions[0].copy(position = GroupPosition.TOP))
                add(settingOptions[1].copy(position = GroupPosition.BOTTOM))
            }
            3 -> {
                add(settingOptions[0].copy(position = GroupPosition.TOP))
                add(settingOptions[1].copy(position = GroupPosition.MIDDLE))
                add(settingOptions[2].copy(position = GroupPosition.BOTTOM))
            }
            else -> addAll(settingOptions)
        }

        resolutionsOptionUit?.let { add(it) }

        if (ratiosUsed.isNotEmpty()) {
            // Options are sorted by id, so an appended selection is placed by its id as well.
            add(AspectRatioGroup(null, ratiosUsed.sortedWith(compareBy { it.id }), false))
        }

        if (unlimitedOption != null) {
            // The divider comes only with the unlimited card.
            add(DividerOption())
            add(unlimitedOption)
        }

        val noEffectivePerformance = model?.soundEffects?.enabled == true
        val modelId = model?.id ?: ""
        val isSoraModel = setOf("openai-sora2-standard", "openai-sora2-pro").contains(modelId)
        // The toggle's last argument is true only for a non-Sora model with sound effects, so it
        // is false in template mode without them.
        val noEffectiveMotion = noEffectivePerformance && !isSoraModel
        // Either Sora model shows sound forced on regardless of the user's setting.
        if (isTemplateMode || noEffectivePerformance) {
            add(DividerOption())
            add(
                ToggleOption(
                    GeneratorOptionId.SOUND_FX,
                    optionResources.getString(R.string.sounds_fx_label),
                    optionResources.getString(R.string.sounds_fx_description),
                    R.drawable.ic_sound_fx,
                    if (isSoraModel) true else state.soundEnabled,
                    noEffectiveMotion
                )
            )
        }
    }

    // The list is written only when it differs by equality from the current one; copy keeps every
    // other uiState field.
    if (uiState.value.generatorOptions != rLs) {
        uiState.update { uiState2 ->
            uiState2.copy(generatorOptions = rLs)
        }
    }
}
