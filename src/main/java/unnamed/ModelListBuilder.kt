package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Builds a sectioned model list for the model selector from provided models and filters.
 *
 * Converts domain models into presentation models and arranges them into sections
 * (featured, recents and all models grouped by family).
 */
class ModelListBuilder(
    modelAccessManager: ModelAccessManager,
    private val featureFlags: PremiumStatusChecker,
    private val resources: ResourceProvider
) {

    companion object {
        @JvmField
        val autoModelIds: Set<String> = setOf(
            "auto",
            "retouch-auto",
            "expand-auto",
        )

        /** Finds group for a model in a list of groups */
        @JvmStatic
        fun findMatchingGroup(
            groups: List<AiModelItem>,
            selectedModel: ImageGeneratorAiModeView?
        ): ImageGeneratorFamilyModeItem? {
            // This returns the first group that holds the selected model's id, as a header marked
            // current. It is null when no group holds it.
            return groups.find { group ->
                group.models.any { feature -> feature.id == selectedModel?.id }
            }?.let {
                ImageGeneratorFamilyModeItem(
                    id = it.id.uppercase(),
                    name = it.name,
                    icon = it.style.icon,
                    isCurrentGroup = true,
                    color = it.style.label
                )
            }
        }

        @JvmStatic
        fun matchesSearch(feature: ModelFeature, familyKey: String, query: String): Boolean =
            listOf(feature.title, feature.id, feature.brand.label, familyKey)
                .any { it.lowercase().contains(query) }
    }

    /**
     * Creates sectioned list with optional search filtering.
     *
     * When searchQuery is blank: returns the featured, recents and "All models" sections with header items.
     * When searchQuery is set: returns the matching family sections, followed by the AUTO model if it matches.
     */
    suspend fun buildSections(
        groupedFeatures: List<AiModelItem>,
        availableFeatures: LinkedHashSet<String>,
        selectedModel: ImageGeneratorAiModeView?,
        searchQuery: String,
        recentModelIds: List<String>,
        isReactStudio: Boolean,
        isFromCreateFlow: Boolean
    ): List<Any> {
        // Flat list mode is switched off; models are always grouped by family
        val showFlatList = false
        // Premium status is read once per build and shared by every option's access level.
        val isPremium = featureFlags.invoke()
        val sections: List<Any> = if (showFlatList) {
            val isBlankQuery = searchQuery.isBlank()
            val query = searchQuery.lowercase()

            // Flatten all models from all groups
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }

            // Filter out AUTO models
            val filteredModels = allModels
                .filter { (feature, _) -> !autoModelIds.contains(feature.id) }
                .filter { (feature, family) ->
                    if (isBlankQuery) {
                        feature.isFeatured != true
                    } else {
                        matchesSearch(feature, family.id, query)
                    }
                }

            val flatList = filteredModels.map { (feature, family) ->
                toModelOption(
                    feature,
                    family,
                    selectedModel,
                    isPremium,
                    isReactStudio,
                    isFromCreateFlow
                )
            }

            flatList
        } else {
            val isBlankQuery = searchQuery.isBlank()
            val query = searchQuery.lowercase()

            // Build "All models" sections (grouped by family)
            val allModelsSections = buildList<Any> {
                groupedFeatures.forEach { family ->
                    val allForFamily = family.models
                        .filter { !autoModelIds.contains(it.id) }  // exclude AUTO from groups
                        .filter { isBlankQuery || matchesSearch(it, family.id, query) }
                        .sortedWith(
                            compareBy<ModelFeature> { it.isFeatured != true }
                        )
                        .map { toModelOption(it, family, selectedModel, isPremium, isReactStudio, isFromCreateFlow) }

                    // When search is empty, only families in availableFeatures are marked as accessible
                    val hasAccess = if (isBlankQuery) {
                        // Families match availableFeatures by lowercased id, so it must hold
                        // lowercase ids. During a search every family header is marked current.
                        family.id.lowercase() in availableFeatures
                    } else {
                        true
                    }

                    // A family with nothing left after dropping AUTO and non-matching models gets
                    // no section. So the "All models" list can end up empty, and its header is
                    // then left out too.
                    if (allForFamily.isNotEmpty()) {
                        // Use HostSection to group header + options together
                        add(HostSection(
                            header = ImageGeneratorFamilyModeItem(
                                id = family.id.uppercase(),
                                name = family.name,
                                icon = family.style.icon,
                                isCurrentGroup = hasAccess,
                                color = family.style.label
                            ),
                            content = allForFamily
                        ))
                    }
                }
            }

            allModelsSections
        }

        // A search skips Featured, Recents and all section headers. Only the first AUTO model is
        // tested against the query, so if it does not match, no AUTO option is added.
        if (searchQuery.isNotBlank()) {
            // Search mode: append the AUTO model at the end when it matches
            val query = searchQuery.lowercase()
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }
            val autoModel: ImageGeneratorAiModeView? =
                allModels.find { (feature, _) -> autoModelIds.contains(feature.id) }
                    ?.takeIf { (feature, family) -> matchesSearch(feature, family.id, query) }
                    ?.let { (feature, family) ->
                        toModelOption(feature, family, selectedModel, isPremium, isReactStudio, isFromCreateFlow)
                    }

            val appendAutoModel = if (autoModel != null) (sections + listOf(autoModel)) else sections
            return appendAutoModel
        }

        // When search is empty: build tagged sections
        return buildList<Any> {
            // Get all models flat
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }

            // Find the first AUTO model and the featured models
            val queueAutoModel = allModels.find { (feature, _) -> autoModelIds.contains(feature.id) }

            // Featured lists featured non-AUTO models in family order, then the first AUTO model
            // found.
            val featuredModels = allModels.filter { (feature, _) ->
                feature.isFeatured == true && !autoModelIds.contains(feature.id)
            }

            // Build the "Featured" section in this order:
            // 1. Featured models
            // 2. Auto model
            val allFeaturedItems = featuredModels + listOfNotNull(queueAutoModel)

            // Convert feature list to model options (and remove duplicates preserving order)
            val seenModelIds = mutableSetOf<String>()
            // Only the first occurrence of an id is kept. A model listed in two families appears
            // once, under the first family in groupedFeatures.
            val featuredOptions = allFeaturedItems.mapNotNull { (feature, family) ->
                if (feature.id in seenModelIds) {
                    null
                } else {
                    seenModelIds.add(feature.id)
                    toModelOption(feature, family, selectedModel, isPremium, isReactStudio, isFromCreateFlow)
                }
            }

            if (featuredOptions.isNotEmpty()) {
                add(SectionHeader(resources.getString(R.string.model_selector_section_featured)))
                addAll(featuredOptions)
            }

            // 2. Recent section
            val recentOptions: List<ImageGeneratorAiModeView> = if (recentModelIds.isNotEmpty()) {
                val allModelsFlat = groupedFeatures.flatMap { family -> family.models.map { feature -> feature to family } }
                // Recents follow recentModelIds order, and ids with no matching model are dropped.
                // For an id found in several families, the first family wins. Featured and AUTO
                // models are left out because Featured already lists them.
                recentModelIds.mapNotNull { modelId -> allModelsFlat.find { (f, _) -> f.id == modelId }?.let { (f, fam) -> f to fam } }
                    .filter { (f, _) -> !autoModelIds.contains(f.id) && f.isFeatured != true }
                    .map { (f, fam) ->
                        toModelOption(f, fam, selectedModel, isPremium, isReactStudio, isFromCreateFlow)
                    }
            } else emptyList()


            if (recentOptions.isNotEmpty()) {
                add(SectionHeader(resources.getString(R.string.model_selector_section_recents)))
                addAll(recentOptions)
            }

            // 3. All models section
            if (sections.isNotEmpty()) {
                add(SectionHeader(resources.getString(R.string.model_selector_section_all_models)))
                addAll(sections)
            }
        }
    }

    /** Converts a feature and family to an ImageGeneratorAiModeView presentation model */
    fun toModelOption(feature: ModelFeature, family: AiModelItem, selectedModel: ImageGeneratorAiModeView?, isPremium: Boolean, isReactStudio: Boolean, isFromCreateFlow: Boolean): ImageGeneratorAiModeView {
        val accessLevel: ResourceContentAccess = ModelAccessManager.resolveAccess(feature, isPremium)
        val outputRange = feature.outputRange
        val isThisModelSelected = selectedModel?.id == feature.id
        // Range text works like this: min 1 with max 4 gives "1 - 4". Min 2 with max 2, 0 or null
        // gives "2". Min 0 with max 4 gives "0 - 4". Min 0 with no other positive max gives null,
        // and so does a null min.
        val range = outputRange?.min
            ?.let { min -> outputRange.max
                ?.takeIf { max -> max != min && max > 0 }
                ?.let { "$min - $it" }
                ?: min.takeIf { it > 0 }?.toString()
            }
        // The upgrade label needs React Studio and an output range with an upgrade available.
        // Outside the create flow it is also limited to non-AUTO models with no range text.
        val showUpgradeLabel = isReactStudio && outputRange?.upgradeAvailable == true &&
                (isFromCreateFlow || (feature.id !in autoModelIds && range == null))
        // The range is hidden while the upgrade label is shown
        val displayedRange = if (showUpgradeLabel) null else range
        // The resolved model type is not used here
        ModelType.fromId(feature.id)
        val references = feature.references?.let { ReferencesView(it.mode, it.minCount, it.maxCount) }
        // Tags are added in a fixed order: suggested, new, deprecated, references, wait time,
        // resolution.
        val tags = buildList<ModelTag> {
            if (feature.id in autoModelIds) {
                add(ModelTag(resources.getString(R.string.model_chip_suggested), null, tagStyle = ModelTag.TagStyle.NEUTRAL))
            }
            if (feature.isLatest == true) {
                add(ModelTag(resources.getString(R.string.model_chip_new), null, tagStyle = ModelTag.TagStyle.NEW))
            }
            if (feature.isDeprecated == true) {
                add(ModelTag(resources.getString(R.string.model_chip_deprecated), R.drawable.ic_alert_16, ModelTag.TagStyle.DEPRECATED))
            }
            feature.references?.let { referenceConfig ->
                val supportsImageReferences = referenceConfig.inputs.any { input ->
                    input.type == "image" && input.enabled && input.maxCount > 0
                }
                // Only an enabled image input with a positive maxCount earns the references tag.
                if (supportsImageReferences) {
                    add(ModelTag(resources.getString(R.string.model_chip_references), R.drawable.ic_references, tagStyle = ModelTag.TagStyle.NEUTRAL))
                }
            }
            // Add wait time tag
            feature.waitTimeSeconds.takeIf { it > 0 }?.let { velocity ->
                val waitTime = if (velocity < 60) {
                    // Seconds only
                    resources.getString(R.string.model_chip_wait_time_seconds, velocity)
                } else {
                    // Minutes and optionally seconds
                    val minutes = velocity / 60
                    // Wait times under 60 use the seconds string. 120 gives 2 minutes with the
                    // minutes-only string. 125 gives 2 minutes and 5 seconds.
                    val seconds = velocity % 60
                    if (seconds == 0) {
                        resources.getString(R.string.model_chip_wait_time_minutes, minutes)
                    } else {
                        resources.getString(R.string.model_chip_wait_time_minutes_seconds, minutes, seconds)
                    }
                }
                // The formatted duration is wrapped in the outer wait-time string.
                val waitTimeText = resources.getString(R.string.model_chip_wait_time, waitTime)
                add(ModelTag(waitTimeText, R.drawable.ic_duration_16, tagStyle = ModelTag.TagStyle.NEUTRAL))
            }
            // Add resolution tag if available
            feature.resolutions?.takeIf { it.isNotEmpty() }?.let { resolutions ->
                val sortedResolutions = resolutions.asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinctBy { it.lowercase() }
                    .sorted()
                    .map { it.uppercase() }
                    .toList()
                // Entries are trimmed and blanks dropped. They are deduplicated ignoring case,
                // keeping the first spelling, then sorted as strings before being uppercased. For
                // example, ["4k", " 1k", "4K"] gives "1K-4K".
                if (sortedResolutions.isNotEmpty()) {
                    val resolutionText = if (sortedResolutions.size == 1) {
                        sortedResolutions.first()
                    } else {
                        "${sortedResolutions.first()}-${sortedResolutions.last()}"
                    }
                    add(ModelTag(resolutionText, R.drawable.ic_resolution, tagStyle = ModelTag.TagStyle.NEUTRAL))
                }
            }
        }
        return ImageGeneratorAiModeView(
            title = feature.title,
            id = feature.id,
            brandLabel = feature.brand.label,
            csp = feature.brand.icon,
            categories = feature.categories,
            cost = feature.cost,

            maxOutputs = feature.maxOutputs,

            sortOrder = feature.sortOrder,
            waitTimeSeconds = feature.waitTimeSeconds,
            modality = feature.modality,
            modes = feature.modes,
            isNew = feature.isNew == true,
            isBeta = feature.isBeta == true,
            isLatest = feature.isLatest == true,
            isExclusive = feature.isExclusive == true,
            isSelected = isThisModelSelected,
            familyId = family.id,
            name = family.name,
            references = references,
            accessLevel = accessLevel,
            range = displayedRange,
            showUpgradeLabel = showUpgradeLabel,
            isEditable = feature.isEditable,
            resolutions = feature.resolutions,
            allowsNegativePrompt = feature.allowsNegativePrompt,
            allowsSeed = feature.allowsSeed,
            defaultAspectRatio = feature.defaultAspectRatio,
            aspectRatios = feature.aspectRatios,
            defaultMode = feature.defaultMode,
            resolutionCosts = feature.resolutionCosts,
            tags = tags,
            productId = feature.productId,
            surfaceMode = feature.surfaceMode,
            supportedFormats = feature.supportedFormats,
            productType = feature.productType,
            starting_price = feature.hasStartingPrice,
            upscale_factor = feature.hasUpscaleFactor,
            allowedSizes = feature.allowedSizes,
            defaultSize = feature.defaultSize,
            productCta1 = feature.productCta1,
            productCta2 = feature.productCta2,
            showBottomSheet = feature.showBottomSheet
        ).apply {
            // settings is assigned after construction rather than passed to the constructor.
            settings = feature.settings
        }
    }
}
