/*
 * Turns the editor state into a cost-estimate request for the selected tool. The request is either
 * a Simulated query, a set of limit keys, an Unlimited or NotEstimated marker, or null when no
 * estimate applies. Three checks shared by every tool run first: a tool must be selected, the
 * current version must be completed, and a supported plan short-circuits to Unlimited. Each tool
 * branch then fills only the EditCostQuery fields it needs. When a required selection is missing,
 * the branch returns NotEstimated instead of a partial query.
 */
package unnamed

/**
 * forceCredits only picks the ENHANCE post-processing level; every query's own forceCredits field
 * comes from state.forceCredits().
 */
internal fun buildCostRequest(state: BackgroundEditorState, forceCredits: Boolean): UsageLimit? {
    if (state.selectedTool == null) return null
    // A missing or unfinished current version yields null, which clears any shown estimate rather
    // than marking it idle.
    if (state.currentVersion()?.isCompleted() != true) return null
    // This check precedes the tool switch, so a supported state never reaches a tool branch.
    if (state.isEnabledSupported()) return UsageLimit.Unlimited
    return when (state.selectedTool) {
        EditorTool.BACKGROUND -> {
            val selectedBackground = state.background ?: return UsageLimit.NotEstimated
            val items = state.itemsForLimit()
            // Only items that pass the selected background's limit filter feed the images and
            // characters below.
            val filtered = ItemLimitFilter.filterByLimit(items, selectedBackground)
            val model = selectedBackground.slug
            val size = state.numImages
            // The aspect ratio is sent only for models that offer resolutions; otherwise it is
            // null.
            val aspectRatio = state.label.takeIf { selectedBackground.hasResolutions() }
            val images = buildList {
                (
                    state.currentVersion()?.creationSqid?.let { "creation:$it" }
                        ?: state.currentVersion()?.imageUrl?.takeIf { it.startsWith("http", ignoreCase = true) }
                    )?.let { add(it) }
                // Filtered image items follow, each as "creation:<sqid>" or else its source URL,
                // and items with neither are dropped.
                addAll(filtered.filterIsInstance<IdentifiableItem.ImageItem>().mapNotNull { item ->
                    item.creationSqid?.let { "creation:$it" } ?: item.sourceUrl
                })
            }
            // An empty character list becomes null, so the query omits it rather than sending an
            // empty list.
            val characters = filtered.filterIsInstance<IdentifiableItem.CharacterItem>().map { EditCostModifier(it.name) }
                .takeIf { it.isNotEmpty() }
            UsageLimit.Simulated(
                EditCostQuery(
                    model = model,
                    size = size,
                    aspectRatio = aspectRatio,
                    images = images,
                    characters = characters,
                    forceCredits = state.forceCredits(),
                ),
            )
        }

        EditorTool.BLEND -> {
            val isErase = state.exportOptions == RetouchMode.ERASE
            // With no overlay chosen, the cost is expressed as limit keys, erase keys in ERASE
            // mode and pro keys otherwise.
            val target = state.overlay ?: return UsageLimit.LimitKeys(
                if (isErase) UsageLimit.eraseKeys else UsageLimit.proKeys,
                state.hasSupportedCapability(),
            )
            val baseModel = target.slug
            val requestModel = when {
                // The auto models have no fixed model to price, so they fall back to the same
                // limit keys.
                baseModel == "auto" || baseModel == "retouch-auto" -> return UsageLimit.LimitKeys(
                    if (isErase) UsageLimit.eraseKeys else UsageLimit.proKeys,
                    state.hasSupportedCapability(),
                )

                // In ERASE mode the model is always "retouch-erase", whatever overlay is picked.
                isErase -> "retouch-erase"

                else -> baseModel
            }
            // Erase requests never carry an aspect ratio.
            val aspectRatio = state.cacheKey.takeIf { !isErase && target.hasResolutions() }
            UsageLimit.Simulated(
                EditCostQuery(
                    model = requestModel,
                    size = state.height,
                    aspectRatio = aspectRatio,
                    forceCredits = state.forceCredits(),
                ),
            )
        }

        EditorTool.CROP -> {
            // Only EXPAND resizing is priced; every other resize mode returns null.
            if (state.resolveResizeMode() != EnumKeyB.EXPAND) return null
            val target = state.accent ?: return UsageLimit.NotEstimated
            UsageLimit.Simulated(
                EditCostQuery(
                    model = target.slug,
                    size = state.opacity,
                    aspectRatio = state.lastMessage.takeIf { target.hasResolutions() },
                    forceCredits = state.forceCredits(),
                ),
            )
        }

        EditorTool.ENHANCE -> {
            // Only FILL and STYLE need a selection here; any other mode goes straight to the
            // query.
            when (state.animationSpec) {
                GenerationMode.FILL -> if (state.pivot == null) return UsageLimit.NotEstimated
                GenerationMode.STYLE -> if (state.anchor == null) return UsageLimit.NotEstimated
            }
            UsageLimit.Simulated(
                EditCostQuery(
                    model = "restyle",
                    postProcessing = if (forceCredits) "high" else "medium",
                    camera = state.animationSpec == GenerationMode.STYLE,
                    forceCredits = state.forceCredits() ?: true,
                ),
            )
        }

        EditorTool.HOLD_SELECTION -> {
            when (state.backgroundMode) {
                BackgroundModeType.SWAP -> {
                    val target = state.backgroundSelectedModel ?: return UsageLimit.NotEstimated
                    // Only the scaled size (second element) of the picked aspect ratio is used,
                    // for width and height.
                    val scaledSize = AspectRatios.pickAspectRatio(
                        state.backgroundSourceWidth,
                        state.backgroundSourceHeight,
                        target,
                    ).second
                    // A single image sends null, so numImages appears only for counts of 2 or
                    // more.
                    val numImages = state.backgroundNumImages.takeIf { it > 1 }
                    val aspectRatio = state.fontName.takeIf { target.hasResolutions() }
                    UsageLimit.Simulated(
                        EditCostQuery(
                            model = target.slug,
                            size = 1,
                            aspectRatio = aspectRatio,
                            numImages = numImages,
                            width = scaledSize.width,
                            height = scaledSize.height,
                            images = buildList {
                                (
                                    state.currentVersion()?.creationSqid?.let { "creation:$it" }
                                        ?: state.currentVersion()?.imageUrl?.takeIf { it.startsWith("http", ignoreCase = true) }
                                    )?.let { add(it) }
                                // The active layer is added as a second image only in IMAGE render
                                // mode, with the same sqid-then-URL preference.
                                if (state.border == RenderMode.IMAGE) {
                                    (
                                        state.activeLayer?.creationSqid?.let { "creation:$it" }
                                            ?: state.activeLayer?.sourceUrl
                                        )?.let { add(it) }
                                }
                            },
                            forceCredits = state.forceCredits(),
                        ),
                    )
                }

                else -> UsageLimit.LimitKeys(
                    listOf("background-remove"),
                    state.hasSupportedCapability(),
                )
            }
        }

        EditorTool.ID_GRID -> {
            val target = state.textBlock ?: return UsageLimit.NotEstimated
            val currentAnswers = state.attributeValues
            // The tool is free when the answer for the condition's field equals its value, e.g.
            // field "tier" answered "basic" with value "basic" gives NotEstimated.
            if (target.freeCondition != null && currentAnswers[target.freeCondition.field] == target.freeCondition.value) {
                return UsageLimit.NotEstimated
            }
            UsageLimit.Simulated(
                EditCostQuery(
                    model = target.slug,
                    overallScale = currentAnswers["scale"],
                    width = state.alignmentIndex.takeIf { it > 0 },
                    height = state.paddingPixels.takeIf { it > 0 },
                    image = state.currentVersion()?.creationSqid,
                    forceCredits = state.forceCredits(),
                ),
            )
        }

        EditorTool.CHAT -> UsageLimit.Simulated(
            EditCostQuery(model = state.curve.describe()),
        )

        // Stickers have no cost, so the estimate is cleared.
        EditorTool.STICKERS -> null

        EditorTool.CAMERA_CONTROLS -> {
            val target = state.cameraDetection ?: return UsageLimit.NotEstimated
            // Identity shots change nothing and are not counted; 3 shots with 1 identity give
            // repeatCount 2, and 0 active shots give NotEstimated.
            val activeShots = state.cameraShots.count { !it.isIdentity() }
            if (activeShots == 0) return UsageLimit.NotEstimated
            UsageLimit.Simulated(
                EditCostQuery(
                    model = "change-camera",
                    mode = target.mode.renderValue,
                    forceCredits = state.forceCredits(),
                ),
                repeatCount = activeShots,
            )
        }

        // Relight needs no selection and is always priced; sample counts of 1 or less omit
        // numImages.
        EditorTool.RELIGHT -> UsageLimit.Simulated(
            EditCostQuery(
                model = "relight",
                aspectRatio = state.resolveResolution(),
                numImages = state.relightSamples().takeIf { it > 1 },
                scheduler = RelightMode.SETTINGS.value(),
                forceCredits = state.forceCredits(),
            ),
        )
    }
}
