/*
 * Builds the ordered list of rows for an image-generation settings menu from the current options,
 * the aspect ratios on offer, a map of which resolutions are available, and request flags. The
 * selected mode's features, variants and capabilities decide which rows appear, and every label is
 * read from the injected resources. Rows are appended in a fixed order: mode, variant or submode
 * choice, a stacked group of icon rows, camera rows, a count or draft-tile choice, aspect ratios,
 * resolution, quality, optional toggles framed by spacers, extras, an unlimited badge and a
 * notice. The result is typed List<Any>, so whatever renders it must branch on each row's runtime
 * type.
 */
package unnamed

import com.daltarel.freepik.R

/**
 * Keeps no state between calls except the resources used to turn string IDs into text.
 */
class ImageToolMenuBuilder(
    val resources: AndroidResources,
) {
    /**
     * Builds a new list on each call, reading only its arguments and resources. The shape and
     * order of the list change with the mode, so tests should assert on row types rather than on
     * fixed positions.
     */
    fun buildMenu(
        options: ImageOptionsState,
        aspectRatios: ArrayList<VideoAspectRatioOption>,
        resolutionAvailability: Map<String, Boolean>,
        flags: RequestFlags,
    ): List<Any> = buildList<Any> {
        // Null when no mode is selected. It is compared with "magnific-one" and "cinematic"
        // further down to pick rows that are specific to a model.
        val fluxSelectedModelId = options.mode?.model
        val styleIcon = R.drawable.ic_style

        // Mode
        add(
            ControlItem(
                type = ControlType.MODE,
                title = resources.getString(R.string.video_gen_mode_label, *emptyArray<Any>()),
                subtitle = options.modeGroup?.name,
                value = options.mode?.description.orEmpty(),
            )
        )

        // Added only when the mode lists at least one variant; a null or empty list adds no
        // section. A null modelVariant becomes "" for matching, so no item is selected. Titles
        // only capitalise the first character, so "flare" becomes "Flare". Any variant outside the
        // four named ones, or a null variant, falls back to the generic description footer.
        options.mode?.variants.orEmpty().takeIf { it.isNotEmpty() }?.let { variants ->
            val selectedVariant = options.modelVariant.orEmpty()
            add(
                ControlSection(
                    header = resources.getString(R.string.tti_model_variant),
                    items = variants.map { variant ->
                        ControlItem(
                            type = ControlType.IMAGE_VARIANT,
                            title = variant.replaceFirstChar { it.uppercase() },
                            value = variant,
                            isSelected = selectedVariant == variant,
                        )
                    },
                    footer = resources.getString(
                        when (options.modelVariant) {
                            "standard" -> R.string.tti_variant_standard_description
                            "flare" -> R.string.tti_variant_flare_description
                            "utility" -> R.string.tti_variant_utility_description
                            "sunburst" -> R.string.tti_variant_sunburst_description
                            else -> R.string.tti_model_variant_description
                        }
                    ),
                )
            )
        }

        // Each option's count is used both as the tile label and as the value compared with the
        // resolved draft count in the draft-tile section.
        val magnificTileCounts = QualityPolicy.ALL
        // Worked out once because it steers three later choices: the draft-tile section replaces
        // the placeholder row, and the resolution and quality sections are left out.
        val showMagnificQuality = QualityPolicy.isDraftSupported(options.magnificSubmode, fluxSelectedModelId)

        // The submode section uses the same header text as the variant section, and it is added
        // only for this model id.
        if (fluxSelectedModelId == "magnific-one") {
            // A null submode falls back to QualityPolicy.DEFAULT, so exactly one of the enum
            // entries is shown as selected.
            val selectedSubmode = options.magnificSubmode ?: QualityPolicy.DEFAULT
            add(
                ControlSection(
                    header = resources.getString(R.string.tti_model_variant),
                    footer = resources.getString(
                        when (selectedSubmode) {
                            // Both this when and the title when below are expressions over the
                            // enum, so a new MagnificSubmode entry will not compile until it has a
                            // footer and a title here.
                            MagnificSubmode.DRAFT -> R.string.tti_magnific_submode_draft_description
                            MagnificSubmode.FINAL -> R.string.tti_magnific_submode_final_description
                        }
                    ),
                    items = MagnificSubmode.entries.map { submode ->
                        ControlItem(
                            type = ControlType.MAGNIFIC_SUBMODE,
                            title = resources.getString(
                                when (submode) {
                                    MagnificSubmode.DRAFT -> R.string.tti_magnific_submode_draft
                                    MagnificSubmode.FINAL -> R.string.tti_magnific_submode_final
                                }
                            ),
                            value = submode.name,
                            isSelected = submode == selectedSubmode,
                        )
                    },
                )
            )
        }

        val features = options.mode?.features.orEmpty()
        val tools = options.toolAccess?.tools.orEmpty()
        // Needs a matching feature and tool access for it. An empty tools list counts as no
        // restriction. For example, features ["loras"] with no tools shows the row, while a
        // non-empty tools list without "character" access hides it.
        val showCharacter =
            features.any { it in listOf("character-loras", "loras") } &&
                (tools.isEmpty() || options.toolAccess?.allows("character") == true)
        val showProduct =
            features.any { it in listOf("product-refs", "products") } &&
                (tools.isEmpty() || options.toolAccess?.allows("product") == true)
        // A cinematic mode hides the effects and style rows and adds the camera rows near the end
        // of the list.
        val isCinematic = features.contains("cinematographer") || fluxSelectedModelId == "cinematic"
        // Style is shown for features ["style-refs", "image-refs"] but hidden for ["image-refs"]
        // alone, and it is never shown for cinematic modes.
        val showEffects = features.contains("effects") && !isCinematic
        // Style is hidden when the mode takes its own references
        val showStyle =
            (
                features.contains("style-refs") ||
                    features.none { it in listOf("style-refs", "image-refs", "character-loras", "product-refs") }
            ) && !isCinematic

        // When true, every icon row whose value is empty is highlighted, which points the user to
        // settings they have not made.
        val highlightEmpty = flags.highlightEmpty
        // Icon rows are collected here rather than added straight away, because each one's stack
        // alignment depends on how many end up in the group.
        val icons = mutableListOf<ControlItem>()
        // A brand kit counts as applied only when it has a non-null id. That marks the "none"
        // style row as restricted.
        val brandKitApplied = options.brandKit?.id != null

        // Style
        val styleEntry = flags.filterStates["style"]
        // A missing filter-state entry counts as not hidden, so the row appears unless the flags
        // hide it explicitly.
        if (showStyle && styleEntry?.isHidden != true) {
            // Highlighted when its filter state is active, or when empty rows are highlighted and
            // no style is chosen.
            val styleHighlighted =
                styleEntry?.isActive == true ||
                    (highlightEmpty && options.style == null)
            val style = options.style
            val styleId = style?.id
            val styleItem =
                when {
                    // An id of -1 is shown with the style_all text instead of a colour.
                    styleId != null && styleId == -1 ->
                        ControlItem(
                            type = ControlType.STYLES,
                            title = resources.getString(R.string.style),
                            iconRes = styleIcon,
                            value = resources.getString(R.string.style_all),
                            isHighlighted = styleHighlighted,
                        )
                    // With no style, the row shows style_none and is restricted whenever a brand
                    // kit is applied.
                    styleId == null ->
                        ControlItem(
                            type = ControlType.STYLES,
                            title = resources.getString(R.string.style),
                            iconRes = styleIcon,
                            value = resources.getString(R.string.style_none),
                            isRestricted = brandKitApplied,
                            isHighlighted = styleHighlighted,
                        )
                    else ->
                        ControlItem(
                            type = ControlType.STYLES,
                            title = resources.getString(R.string.style),
                            iconRes = styleIcon,
                            value = "#${style?.color}",
                            isRestricted = style?.isRestricted == true,
                            isHighlighted = styleHighlighted,
                        )
                }
            // The icon group is built in this order: style, effects, camera, character, product,
            // brand kit, then colour.
            icons += styleItem
        }

        // Effects
        if (showEffects) {
            // Effects and camera rows split one filter list by category. Filters in "framing" go
            // to the camera row and all others go to effects, and both rows are added together.
            val effectFilters =
                options.filters
                    ?.filterNot { it.category == "framing" }
            // When filters are null or none fall in this group, the joined text is null or "".
            // takeIf turns "" into null, so the row falls back to effect_none.
            val effectNames = effectFilters?.joinToString(", ") { it.name }
            icons +=
                ControlItem(
                    type = ControlType.EFFECTS,
                    title = resources.getString(R.string.image_effects),
                    iconRes = R.drawable.ic_effect,
                    value =
                        effectNames
                            ?.takeIf { it.isNotEmpty() }
                            ?: resources.getString(R.string.effect_none),
                    isRestricted = effectFilters?.any { it.isRestricted } == true,
                    isHighlighted = highlightEmpty && effectFilters.isNullOrEmpty(),
                )
            // This is the complement of the effects filter, so each filter appears in exactly one
            // of the two rows.
            val cameraFilters =
                options.filters
                    ?.filter { it.category == "framing" }
            val cameraNames = cameraFilters?.joinToString(", ") { it.name }
            icons +=
                ControlItem(
                    type = ControlType.CAMERA,
                    title = resources.getString(R.string.tab_effects_camera),
                    iconRes = R.drawable.ic_camera_16,
                    value =
                        cameraNames
                            ?.takeIf { it.isNotEmpty() }
                            ?: resources.getString(R.string.effect_none),
                    isRestricted = cameraFilters?.any { it.isRestricted } == true,
                    isHighlighted = highlightEmpty && cameraFilters.isNullOrEmpty(),
                )
        }

        // Character
        val characterEntry = flags.filterStates["character"]
        // The value lists the selected names joined by commas, for example "Ann, Bo", or shows the
        // none text when the list is empty.
        if (showCharacter && characterEntry?.isHidden != true) {
            icons +=
                ControlItem(
                    type = ControlType.CHARACTER,
                    title = resources.getString(R.string.character),
                    iconRes = R.drawable.ic_character,
                    value =
                        if (options.characters.isNotEmpty()) {
                            options.characters.joinToString(", ") { it.name }
                        } else {
                            resources.getString(R.string.character_none)
                        },
                    isHighlighted = characterEntry?.isActive == true || (highlightEmpty && options.characters.isEmpty()),
                )
        }

        // Product
        val productEntry = flags.filterStates["product"]
        // Follows the same visibility and highlight rules as the character row, using the
        // "product" filter state and tool access.
        if (showProduct && productEntry?.isHidden != true) {
            icons +=
                ControlItem(
                    type = ControlType.PRODUCT,
                    title = resources.getString(R.string.Objects),
                    iconRes = R.drawable.ic_elements,
                    value =
                        if (options.products.isNotEmpty()) {
                            options.products.joinToString(", ") { it.name }
                        } else {
                            resources.getString(R.string.character_none)
                        },
                    isHighlighted = productEntry?.isActive == true || (highlightEmpty && options.products.isEmpty()),
                )
        }

        // Brand kit
        if (fluxSelectedModelId == "magnific-one") {
            // Inside this block the model check is always true, so this value is simply the
            // negation of isDraftSupported for the current submode.
            val fluxSkipBrandKit =
                fluxSelectedModelId == "magnific-one" &&
                    !QualityPolicy.isDraftSupported(options.magnificSubmode, fluxSelectedModelId)
            // Any chosen style, whatever its id, marks the brand-kit row as restricted.
            val styleApplied = options.style != null
            icons +=
                ControlItem(
                    type = ControlType.BRAND_KIT,
                    title = resources.getString(R.string.brand_kit),
                    iconRes = R.drawable.ic_brand_kit,
                    value =
                        options.brandKit
                            ?.let { kit -> listOfNotNull(kit.name, kit.template?.name).joinToString(" · ") }
                            ?: resources.getString(R.string.character_none),
                    isRestricted = !fluxSkipBrandKit || styleApplied,
                    isHighlighted = highlightEmpty && options.brandKit == null,
                )
        }

        // Color
        if (options.mode?.expectedColor?.background == true) {
            // Shown only when the mode's expected colour asks for a background. A null mode or a
            // null colour hides it.
            icons +=
                ControlItem(
                    type = ControlType.COLOR,
                    title = resources.getString(R.string.reference_type_color),
                    iconRes = R.drawable.ic_color,
                    value = options.colorItem?.name ?: resources.getString(R.string.character_none),
                    isHighlighted = highlightEmpty && options.colorItem == null,
                )
        }

        // Icons
        icons.forEachIndexed { index, option ->
            add(
                option.copy(
                    stackAlignment =
                        when {
                            // Three icons come out as TOP, MIDDLE, BOTTOM, and a single icon as
                            // SINGLE. With no icons, nothing is added.
                            icons.size == 1 -> StackAlignment.SINGLE
                            index == 0 -> StackAlignment.TOP
                            index == icons.lastIndex -> StackAlignment.BOTTOM
                            else -> StackAlignment.MIDDLE
                        },
                )
            )
        }

        // Camera details join the lens, focal length and aperture names that are present. If all
        // three are null, the joined text is "" and is replaced by camera_default.
        if (isCinematic) {
            add(
                CameraSetting(
                    style = options.reference?.camera?.name ?: resources.getString(R.string.camera_default),
                    details =
                        listOfNotNull(
                            options.reference?.lens?.name,
                            options.reference?.focalLength?.name,
                            options.reference?.aperture?.name,
                        ).joinToString(", ").ifEmpty { resources.getString(R.string.camera_default) },
                    tooltip = options.reference?.camera?.description,
                )
            )
            // A null list of reference elements and an empty joined name both end up as
            // style_none.
            add(
                CameraReferences(
                    title =
                        options.referenceElements
                            ?.joinToString(", ") { it.name }
                            ?.ifEmpty { resources.getString(R.string.style_none) }
                            ?: resources.getString(R.string.style_none),
                )
            )
        }

        // Separates the mode and icon rows from the count, aspect-ratio and resolution rows.
        add(SpacerItem())

        // This branch and its else are exclusive, so the menu holds either draft-tile options or
        // the image-count placeholder, never both.
        if (showMagnificQuality) {
            // A resolved count of 16 or 4 gets its own hint. Any other count uses the balanced
            // hint, and an option is selected when its count as an Int equals this value.
            val selectedTilesCount = QualityPolicy.resolveDraftCount(options.draftTiles)
            add(
                ControlSection(
                    header = resources.getString(R.string.stock_images_title),
                    footer = resources.getString(
                        when (selectedTilesCount) {
                            16 -> R.string.tti_magnific_draft_tile_hint_ideas
                            4 -> R.string.tti_magnific_draft_tile_hint_detail
                            else -> R.string.tti_magnific_draft_tile_hint_balanced
                        }
                    ),
                    items = magnificTileCounts.map { option ->
                        ControlItem(
                            type = ControlType.DRAFT_TILE_COUNT,
                            title = "${option.count}x",
                            value = option.count.toString(),
                            isSelected = option.count.toInt() == selectedTilesCount,
                        )
                    },
                )
            )
        } else {
            // A placeholder supplied in the options is used as is. Otherwise it starts at one
            // selected, with a maximum taken from the mode's defaultAmount, or 12 when there is no
            // mode or amount.
            add(
                options.placeholder ?: PlaceholderItem(
                    selectedCount = 1,
                    maxCount = options.mode?.defaultAmount ?: 12,
                )
            )
        }

        // A non-null mode id in the flags narrows the aspect ratios to those with that modeId.
        val selectedModeFilter = flags.mode
        // The filtered branch builds a new ArrayList of copies, while the unfiltered branch passes
        // the caller's own list straight into the section.
        val filteredRatios =
            selectedModeFilter
                ?.let { modeId ->
                    aspectRatios
                        .filter { it.modeId == modeId }
                        .map { it.copy() }
                        .let { ArrayList(it) }
                } ?: aspectRatios
        // "Show more" is offered only when the flags allow it and no mode filter is active.
        add(
            AspectRatioSection(
                title = flags.aspectRatio,
                items = filteredRatios,
                showMore = flags.canShowMore && selectedModeFilter == null,
            )
        )

        // Resolution
        val resolutions = options.mode?.resolutions
        // A resolution is disabled only when the map holds false for it. A resolution missing from
        // the map stays enabled.
        if (!showMagnificQuality && !resolutions.isNullOrEmpty()) {
            // Null becomes "" for matching, so no resolution is selected when none is set.
            val selectedResolution = options.resolution.orEmpty()
            add(
                ControlSection(
                    header = resources.getString(R.string.resolution),
                    items =
                        resolutions.map { resolution ->
                            ControlItem(
                                type = ControlType.RESOLUTION,
                                title = resolution,
                                value = resolution,
                                isSelected = selectedResolution == resolution,
                                isDisabled = resolutionAvailability[resolution] == false,
                            )
                        },
                    footer = null,
                )
            )
        }

        // Quality
        val qualities = options.mode?.qualities
        // Hidden with the draft-tile view, like resolution. Titles capitalise the first character
        // only, for example "high" becomes "High".
        if (!showMagnificQuality && !qualities.isNullOrEmpty()) {
            val selectedQuality = options.quality.orEmpty()
            add(
                ControlSection(
                    header = resources.getString(R.string.quality),
                    items =
                        qualities.map { quality ->
                            ControlItem(
                                type = ControlType.QUALITY,
                                title = quality.replaceFirstChar { it.uppercase() },
                                value = quality,
                                isSelected = selectedQuality == quality,
                            )
                        },
                    footer = null,
                )
            )
        }

        // These three flags are computed up front because they decide both the section contents
        // and the spacers that frame them.
        val hasThinking = !(options.mode?.thinkingLevels.isNullOrEmpty())
        val hasGoogleSearch = options.mode?.googleSearchAllowed == true
        val hasTransparentBackground = options.mode?.transparentBackgroundAllowed == true
        // This spacer and the one below are added only when at least one of the three controls
        // exists, so an empty group leaves no extra spacing.
        if (hasThinking || hasGoogleSearch || hasTransparentBackground) {
            add(SpacerItem())
        }

        // Selection is an exact string match against the mode's levels, and a null thinkingLevel
        // selects none of them.
        if (hasThinking) {
            val selectedThinkingLevel = options.thinkingLevel.orEmpty()
            add(
                ControlSection(
                    header = resources.getString(R.string.tti_thinking_level),
                    footer = resources.getString(R.string.tti_thinking_level_description),
                    items =
                        options.mode?.thinkingLevels.orEmpty().map { level ->
                            ControlItem(
                                type = ControlType.THINKING_LEVEL,
                                title = level.replaceFirstChar { it.uppercase() },
                                value = level,
                                isSelected = selectedThinkingLevel == level,
                            )
                        },
                )
            )
        }

        // Shown only when the mode explicitly allows it; a null mode or null flag hides the
        // toggle.
        if (hasGoogleSearch) {
            add(
                ToggleItem(
                    type = ControlType.GOOGLE_SEARCH,
                    title = resources.getString(R.string.tti_google_search),
                    description = resources.getString(R.string.tti_google_search_description),
                    isEnabled = options.googleSearch,
                )
            )
        }

        // Follows the same rule as the search toggle: only an explicit true from the mode adds it.
        if (hasTransparentBackground) {
            add(
                ToggleItem(
                    type = ControlType.TRANSPARENT_BACKGROUND,
                    title = resources.getString(R.string.tti_transparent_background),
                    description = resources.getString(R.string.tti_transparent_background_description),
                    isEnabled = options.transparentBackground,
                )
            )
        }

        // Closes the group opened by the matching spacer above.
        if (hasThinking || hasGoogleSearch || hasTransparentBackground) {
            add(SpacerItem())
        }

        // An extra row from the options is added with a trailing spacer unless the flags hide
        // extras. A null extra adds nothing.
        if (!flags.hideExtras) {
            options.extra?.let {
                add(it)
                add(SpacerItem())
            }
        }

        // Price is the unlimited count as text, or null when there is no count.
        if (options.mode?.unlimitedModeAllowed == true) {
            add(
                UnlimitedBadge(
                    enabled = options.unlimited,
                    price = options.unlimitedCount?.toString(),
                )
            )
        }

        // The notice is added unless the mode explicitly sets seedAllowed to false. A null mode or
        // null value still shows it.
        if (options.mode?.seedAllowed != false) {
            add(
                Notice(
                    options.autoSubmit,
                    visible = flags.noticeVisible,
                )
            )
        }
    }
}
