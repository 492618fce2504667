/*
 * Turns the generator's current UI state and build options into the ordered adapter items for the
 * settings screen, in one pass through buildItems. The selected AI mode's feature strings,
 * variants, resolutions, qualities and permission flags decide which sections appear, and items
 * are appended in the fixed order they are shown. Constraint entries keyed "style", "character"
 * and "product" can hide or disable their rows, and showPlaceholders disables rows that have no
 * value yet. The builder keeps no state between calls apart from the resource provider used for
 * strings.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale

/**
 * Builds the item list for the image-generation settings screen.
 *
 * Assembles a flat list of section items — mode, variant, style, effects,
 * camera, character, product, color palette, cinematography, image count, aspect ratio,
 * resolution, quality, thinking level, switches, unlimited status, seed and AI-prompt
 * sections — from the current UI state ([ImageGeneratorWrapperView]) and build options
 * ([OptionsConstraints]).
 */
class GenerationSettingsBuilder(
    val resources: ResourceProvider
) {
    /**
     * Builds the complete list of items for the settings screen
     */
    fun buildItems(
        state: ImageGeneratorWrapperView,
        aspectRatios: ArrayList<AspectRatioItem>,
        resolutionLabels: Map<String, Boolean>,
        options: OptionsConstraints
    ): List<DelegateAdapterItem> {
        val icon: Int = R.drawable.ic_style
        val colorPalette: ColorPalette? = state.colorPalette
        val products: List<LoraView> = state.products
        val characters: List<LoraView> = state.characters
        val effects: Iterable<EffectView>? = state.effects
        val variant: String? = state.variant
        val references: References? = state.references
        val style: GenerationSettings? = state.style
        val aiMode: ImageGeneratorAiModeView? = state.aiMode
        val selectedRatio: String? = options.selectedRatio
        val constraints: Map<String, ConstraintResult> = options.constraints
        // Items are appended in display order, so moving an add call moves that section on screen.
        val items = mutableListOf<DelegateAdapterItem>()
        val familyMode: ImageGeneratorFamilyModeItem? = state.familyMode
        val modeLogo: String? = familyMode?.logo
        // With no AI mode selected, the mode row shows an empty value and a null logo rather than
        // being left out.
        val aiModeName: String = aiMode?.name ?: ""
        // Add mode selector
        items.add(GeneratorOptionView(
            optionId = OptionType.MODE,
            title = resources.getString(R.string.video_gen_mode_label),
            imageUrl = modeLogo,
            value = aiModeName
        ))

        // Add variant options if available
        val variants: List<String> = (if (aiMode != null) aiMode.variants else null) ?: emptyList()
        // The variant group is added only when the mode lists at least one variant, so a null mode
        // or null variant list skips it.
        if (variants.isNotEmpty()) {
            val variantTitle = resources.getString(R.string.tti_model_variant)
            // The group's description follows the currently selected variant, not each option, so
            // one description is shown for the whole group. Unknown or null variants fall back to
            // the generic model-variant description.
            val variantDescRes: Int = when (variant) {
                "sunburst" -> R.string.tti_variant_sunburst_description
                "utility" -> R.string.tti_variant_utility_description
                "flare" -> R.string.tti_variant_flare_description
                "standard" -> R.string.tti_variant_standard_description
                null -> R.string.tti_model_variant_description
                else -> R.string.tti_model_variant_description
            }
            val variantDescription = resources.getString(variantDescRes)
            val selectedVariant = variant ?: ""
            // Each variant name is shown with its first letter upper-cased, so "flare" becomes
            // "Flare". Locale.ROOT keeps this independent of the device language.
            val variantOptions = ArrayList<GeneratorOptionView>(CollectionUtils.collectionSizeOrDefault(variants, 10))
            for (variantName in variants) {
                val label = if (variantName.isNotEmpty()) {
                    variantName[0].toString().uppercase(Locale.ROOT) + variantName.substring(1)
                } else {
                    variantName
                }
                // A null selection becomes "", so no non-empty variant is marked selected when the
                // state has no variant.
                val isSelected = selectedVariant == variantName
                variantOptions.add(GeneratorOptionView(
                    optionId = OptionType.IMAGE_VARIANT,
                    title = label,
                    value = variantName,
                    isSelected = isSelected
                ))
            }
            items.add(OptionGroupItem(variantTitle, variantDescription, variantOptions))
        }

        val features: List<String> = (if (aiMode != null) aiMode.features else null) ?: emptyList()
        // An empty list here means the references impose no type restriction, which the two checks
        // below treat as allowing both characters and products.
        val referenceTypes: List<String> = references?.types?.map { it.type } ?: emptyList()

        // True only when the mode's features include "character-loras" or "loras". The references
        // must also either have no types or include the "character" type. A null mode or null
        // feature list gives false.
        val hasCharacterLoras: Boolean = aiMode?.features?.let { f ->
            f.isNotEmpty() && f.any { it == "character-loras" || it == "loras" }
        } == true && (referenceTypes.isEmpty() || (references != null && references.hasType("character")))

        // Same rule as for characters, using "product-refs" or "products" and the "product"
        // reference type.
        val hasProductRefs: Boolean = aiMode?.features?.let { f ->
            f.isNotEmpty() && f.any { it == "product-refs" || it == "products" }
        } == true && (referenceTypes.isEmpty() || (references != null && references.hasType("product")))

        // Cinematic mode is detected either from a "cinematographer" feature or from the mode name
        // "cinematic". It suppresses the effects rows and the style row and adds the
        // cinematographer rows further down.
        val isCinematic: Boolean = (aiMode != null && aiMode.features?.contains("cinematographer") == true) ||
                aiMode?.mode == "cinematic"

        val hasEffects = features.contains("effects") && !isCinematic

        // Gives false when the features are non-empty, lack "style-refs", and contain
        // "image-refs", "character-loras" or "product-refs". Otherwise it is the opposite of
        // isCinematic. For example, ["image-refs"] gives false, while [] or ["effects"] gives true
        // for a non-cinematic mode.
        val hasStyleRefs: Boolean = if (
            !features.contains("style-refs") && features.isNotEmpty() &&
            features.any { it in listOf("style-refs", "image-refs", "character-loras", "product-refs") }
        ) {
            false
        } else {
            !isCinematic
        }

        val showPlaceholders = options.showPlaceholders
        val sectionOptions = ArrayList<GeneratorOptionView>()
        val styleConstraint: ConstraintResult? = constraints["style"]
        // A hidden style constraint removes the row entirely. A disabled constraint, or
        // placeholders with no style chosen, greys it out instead.
        if (hasStyleRefs && (styleConstraint == null || !styleConstraint.hidden)) {
            val isDisabled = (styleConstraint != null && styleConstraint.disabled) || (showPlaceholders && style == null)
            val styleId: Int? = style?.id
            val styleOption: GeneratorOptionView
            // The row value depends on the style id. A null id shows the "none" text, an id of -1
            // shows the "all styles" text, and any other id shows the style title with a "#"
            // prefix.
            if (styleId == null || styleId != -1) {
                if (styleId == null) {
                    styleOption = GeneratorOptionView(
                        optionId = OptionType.STYLES,
                        title = resources.getString(R.string.style),
                        value = resources.getString(R.string.style_none),
                        iconId = icon,
                        isDisabled = isDisabled
                    )
                } else {
                    // A concrete style carries its own lock flag, and this branch passes no
                    // disabled flag.
                    styleOption = GeneratorOptionView(
                        optionId = OptionType.STYLES,
                        title = resources.getString(R.string.style),
                        value = "#${style!!.title}",
                        iconId = icon,
                        isLocked = style.locked
                    )
                }
            } else {
                styleOption = GeneratorOptionView(
                    optionId = OptionType.STYLES,
                    title = resources.getString(R.string.style),
                    value = resources.getString(R.string.style_all),
                    iconId = icon,
                    isDisabled = isDisabled
                )
            }
            sectionOptions.add(styleOption)
        }

        if (hasEffects) {
            // The state's effects are split by category. Entries with category "framing" feed the
            // camera row and all others feed the effects row. For example, [A framing, B glow]
            // gives effects "B" and camera "A".
            val otherEffects: ArrayList<EffectView>? = if (effects != null) {
                ArrayList<EffectView>().also { out ->
                    for (effect in effects) {
                        if (effect.category != "framing") out.add(effect)
                    }
                }
            } else null
            val effectNames = otherEffects?.joinToString(separator = ", ") { it.name }
            // The row is shown as locked as soon as any listed effect is premium.
            val hasPremiumEffect = otherEffects != null && otherEffects.isNotEmpty() && otherEffects.any { it.premium }
            // This is disabled only in placeholder mode when nothing is selected. With no effects
            // the value falls back to the "none" string.
            val isEffectsDisabled = showPlaceholders && (otherEffects == null || otherEffects.isEmpty())
            sectionOptions.add(GeneratorOptionView(
                optionId = OptionType.EFFECTS,
                title = resources.getString(R.string.image_effects),
                iconId = R.drawable.ic_effect,
                value = effectNames?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.effect_none),
                isLocked = hasPremiumEffect,
                isDisabled = isEffectsDisabled
            ))

            val cameraEffects: ArrayList<EffectView>? = if (effects != null) {
                ArrayList<EffectView>().also { out ->
                    for (effect in effects) {
                        if (effect.category == "framing") out.add(effect)
                    }
                }
            } else null
            // Same naming, lock and placeholder rules as the effects row, applied to the framing
            // entries.
            val cameraNames = cameraEffects?.joinToString(separator = ", ") { it.name }
            val hasPremiumCamera = cameraEffects != null && cameraEffects.isNotEmpty() && cameraEffects.any { it.premium }
            val isCameraDisabled = showPlaceholders && (cameraEffects == null || cameraEffects.isEmpty())
            sectionOptions.add(GeneratorOptionView(
                optionId = OptionType.CAMERA,
                title = resources.getString(R.string.tab_effects_camera),
                iconId = R.drawable.ic_camera_16,
                value = cameraNames?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.effect_none),
                isLocked = hasPremiumCamera,
                isDisabled = isCameraDisabled
            ))
        }

        val characterConstraint: ConstraintResult? = constraints["character"]
        if (hasCharacterLoras && (characterConstraint == null || !characterConstraint.hidden)) {
            // A hidden character constraint removes the row. Either a disabled constraint or
            // placeholders with no characters disables it.
            val isDisabled = (characterConstraint != null && characterConstraint.disabled) || (showPlaceholders && characters.isEmpty())
            // Selected characters are listed by name, comma-separated, and an empty list shows the
            // "none" text.
            val characterNames = if (characters.isNotEmpty()) {
                state.characters.joinToString(", ") { it.name }
            } else {
                resources.getString(R.string.character_none)
            }
            sectionOptions.add(GeneratorOptionView(
                optionId = OptionType.CHARACTER,
                title = resources.getString(R.string.character),
                iconId = R.drawable.ic_character,
                value = characterNames,
                isDisabled = isDisabled
            ))
        }

        val productConstraint: ConstraintResult? = constraints["product"]
        if (hasProductRefs && (productConstraint == null || !productConstraint.hidden)) {
            // Mirrors the character row using the product constraint and the product list. The
            // empty case reuses the same "none" string resource.
            val isDisabled = (productConstraint != null && productConstraint.disabled) || (showPlaceholders && products.isEmpty())
            val productNames = if (products.isNotEmpty()) {
                state.products.joinToString(", ") { it.name }
            } else {
                resources.getString(R.string.character_none)
            }
            sectionOptions.add(GeneratorOptionView(
                optionId = OptionType.PRODUCT,
                title = resources.getString(R.string.Objects),
                iconId = R.drawable.ic_elements,
                value = productNames,
                isDisabled = isDisabled
            ))
        }

        if (aiMode != null) {
            val paletteConfig = aiMode.colorPalette
            // The palette row needs both a mode and a palette config marked allowed. The chosen
            // palette's name is shown, or the "none" text when nothing is picked.
            if (paletteConfig != null && paletteConfig.allowed) {
                val isDisabled = showPlaceholders && colorPalette == null
                val paletteName: String = colorPalette?.name ?: resources.getString(R.string.character_none)
                sectionOptions.add(GeneratorOptionView(
                    optionId = OptionType.COLOR,
                    title = resources.getString(R.string.reference_type_color),
                    iconId = R.drawable.ic_color,
                    value = paletteName,
                    isDisabled = isDisabled
                ))
            }
        }

        // Gives each grouped row a cell position so the block renders as one visual group. With
        // three rows the result is TOP, MIDDLE, BOTTOM, and a single row gets SINGLE.
        var index = 0
        for (option in sectionOptions) {
            val nextIndex = index + 1
            // Guards against the Int counter wrapping to a negative value before it is used as a
            // position.
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            items.add(option.withCellType(
                when {
                    sectionOptions.size == 1 -> CellType.SINGLE
                    index == 0 -> CellType.TOP
                    index == sectionOptions.size - 1 -> CellType.BOTTOM
                    else -> CellType.MIDDLE
                }
            ))
            index = nextIndex
        }

        // Cinematic modes get a cinematographer cell and a style-references cell in place of the
        // effects rows skipped above.
        if (isCinematic) {
            val cinematographer = state.cinematographer
            val camera = cinematographer?.camera
            val cameraName: String = camera?.label ?: resources.getString(R.string.camera_default)
            val lens = cinematographer?.lensBrand
            val lensName: String? = lens?.label
            val focal = cinematographer?.focalLength
            val focalName: String? = focal?.label
            val aperture = cinematographer?.aperture
            val apertureName: String? = aperture?.label
            // Lens, focal length and aperture labels are joined with nulls skipped. For example,
            // lens "X", no focal length and aperture "f/2" give "X, f/2". When all three are
            // missing, the default camera text is shown.
            var cameraDetails = arrayOf(lensName, focalName, apertureName).filterNotNull().joinToString(", ")
            if (cameraDetails.isEmpty()) cameraDetails = resources.getString(R.string.camera_default)
            val cameraPreview: String? = camera?.previewUrl
            items.add(CinematographerCellView(cameraName, cameraDetails, cameraPreview))
            val cinematicStyles: List<EffectView>? = state.cinematicStyles
            // A null style list or an empty joined string both show the "none" style text.
            val stylesText: String = if (cinematicStyles != null) {
                var value = cinematicStyles.joinToString(", ") { it.name }
                if (value.isEmpty()) value = resources.getString(R.string.style_none)
                value
            } else {
                resources.getString(R.string.style_none)
            }
            items.add(StyleReferencesItem(stylesText))
        }

        items.add(DividerItem())
        // A counter already held in state is reused as is. Otherwise a default counter runs from 1
        // to the mode's maxAmount, or 12 without one, starting at 4.
        items.add(state.counterView ?: ImageCounterItem(
            minAmount = 1,
            maxAmount = aiMode?.maxAmount ?: 12,
            defaultAmount = 4
        ))

        // When a ratio is already selected, only the entries whose ratio equals it are kept, each
        // copied. Otherwise the caller's list is passed through unchanged.
        val ratios: List<AspectRatioItem> = if (selectedRatio != null) {
            val matchingRatios = aspectRatios.filter { it.ratio == selectedRatio }
            ArrayList<AspectRatioItem>(CollectionUtils.collectionSizeOrDefault(matchingRatios, 10)).also { out ->
                for (ratio in matchingRatios) {
                    out.add(ratio.copy())
                }
            }
        } else {
            aspectRatios
        }
        // Showing all ratios requires both that multiple ratios are allowed and that none is
        // selected yet.
        val showAll = options.allowMultiple && selectedRatio == null
        val aspectTitle = options.aspectRatiosTitle
        items.add(AspectRatioWrapperItem(aspectTitle, ratios, showAll))

        val resolutions: Collection<String>? = aiMode?.resolutions
        if (resolutions != null && resolutions.isNotEmpty()) {
            val title = resources.getString(R.string.resolution)
            // A null resolution in state becomes "", which marks no option selected unless an
            // empty resolution string is offered.
            val selectedResolution = state.resolution ?: ""
            val resolutionOptions = ArrayList<GeneratorOptionView>(CollectionUtils.collectionSizeOrDefault(resolutions, 10))
            for (resolution in resolutions) {
                val isSelected = selectedResolution == resolution
                // Resolutions missing from resolutionLabels are treated as unlabeled.
                val label: Boolean? = resolutionLabels[resolution]
                val isLabeled = label ?: false
                resolutionOptions.add(GeneratorOptionView(
                    optionId = OptionType.RESOLUTION,
                    title = resolution,
                    value = resolution,
                    isSelected = isSelected,
                    isGenerationLabel = isLabeled
                ))
            }
            // Resolution titles are shown exactly as given, unlike qualities and thinking levels,
            // which are capitalised.
            items.add(OptionGroupItem(title, null, resolutionOptions))
        }

        val qualities: Collection<String>? = aiMode?.qualities
        if (qualities != null && qualities.isNotEmpty()) {
            val title = resources.getString(R.string.quality)
            val selectedQuality = state.quality ?: ""
            val qualityOptions = ArrayList<GeneratorOptionView>(CollectionUtils.collectionSizeOrDefault(qualities, 10))
            for (quality in qualities) {
                val label = if (quality.isNotEmpty()) {
                    // Qualities are capitalised the same way as variants, for example "high"
                    // becomes "High".
                    quality[0].toString().uppercase(Locale.ROOT) + quality.substring(1)
                } else {
                    quality
                }
                val isSelected = selectedQuality == quality
                qualityOptions.add(GeneratorOptionView(
                    optionId = OptionType.QUALITY,
                    title = label,
                    value = quality,
                    isSelected = isSelected
                ))
            }
            items.add(OptionGroupItem(title, null, qualityOptions))
        }

        val thinkingLevels: Collection<String>? = aiMode?.thinkingLevels
        // True when the mode has no thinking levels, so the thinking group below is built under
        // the negation.
        val showThinking = thinkingLevels == null || thinkingLevels.isEmpty()
        val googleSearch: Boolean = aiMode?.googleSearchAllowed == true
        val transparent: Boolean = aiMode?.transparentBackgroundAllowed == true

        // This block is wrapped in dividers above and below only when at least one of the thinking
        // group, the search switch or the transparency switch applies. Otherwise no divider is
        // added here.
        if (!showThinking || googleSearch || transparent) {
            items.add(DividerItem())

            if (!showThinking) {
                val title = resources.getString(R.string.tti_thinking_level)
                val description = resources.getString(R.string.tti_thinking_level_description)
                val selectedLevel = state.thinkingLevel ?: ""
                // Reads the levels again from the mode. The outer check has already ensured they
                // are non-empty.
                val iterable: Iterable<String> = aiMode?.thinkingLevels ?: emptyList()
                val levelOptions = ArrayList<GeneratorOptionView>(CollectionUtils.collectionSizeOrDefault(iterable, 10))
                for (level in iterable) {
                    val label = if (level.isNotEmpty()) {
                        level[0].toString().uppercase(Locale.ROOT) + level.substring(1)
                    } else {
                        level
                    }
                    val isSelected = selectedLevel == level
                    levelOptions.add(GeneratorOptionView(
                        optionId = OptionType.THINKING_LEVEL,
                        title = label,
                        value = level,
                        isSelected = isSelected
                    ))
                }
                items.add(OptionGroupItem(title, description, levelOptions))
            }

            // Each switch appears only when the mode explicitly allows it, because a null flag
            // counts as not allowed. Its on state comes from the UI state.
            if (googleSearch) {
                items.add(ImageGeneratorSwitchOptionView(
                    option = OptionType.GOOGLE_SEARCH,
                    title = resources.getString(R.string.tti_google_search),
                    description = resources.getString(R.string.tti_google_search_description),
                    isActive = state.useGoogleSearch
                ))
            }

            if (transparent) {
                items.add(ImageGeneratorSwitchOptionView(
                    option = OptionType.TRANSPARENT_BACKGROUND,
                    title = resources.getString(R.string.tti_transparent_background),
                    description = resources.getString(R.string.tti_transparent_background_description),
                    isActive = state.transparentBackground
                ))
            }

            items.add(DividerItem())
        }

        // The unlimited status item is shown only when it is not hidden by options and the state
        // provides one, followed by its own divider.
        if (!options.hideUnlimited) {
            val unlimitedStatus = state.unlimitedStatusView
            if (unlimitedStatus != null) {
                items.add(unlimitedStatus)
                items.add(DividerItem())
            }
        }

        // The seed row needs an explicit true from the mode. A null seed is passed on as null
        // text.
        if (aiMode?.seedAllowed == true) {
            val seedEnabled = state.seedEnabled
            val seed = state.seed
            val seedText: String? = seed?.toString()
            items.add(SeedViewItem(
                isActive = seedEnabled,
                seed = seedText
            ))
        }

        // The AI prompt item is added unless the mode explicitly sets smartPromptAllowed to false.
        // A null mode or null flag still shows it.
        if (aiMode?.smartPromptAllowed != false) {
            val isAiPrompt = state.isAiPrompt
            val unlimitedLocked = options.unlimitedLocked
            items.add(AiPromptItem(
                isAiPrompt = isAiPrompt,
                unlimitedLocked = unlimitedLocked
            ))
        }

        return items
    }
}
