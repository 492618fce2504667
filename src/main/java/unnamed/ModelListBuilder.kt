/*
 * Turns families of AI models into the flat adapter list used by the model selector. buildSections
 * first builds one expandable row per family, leaving out auto modes and, when a query is given,
 * models that do not match it. With a query, it returns those rows and then the matching auto
 * model, if any. Without a query, it wraps them after Featured and Recents sections, each with a
 * header. Every model row is made by toModelOption, which adds chips and an access level that
 * depends on a premium flag read once per build.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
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
        /**
         * Modes treated as auto: they are kept out of family rows, placed last in Featured, shown
         * at the end of search results only when they match, and given the suggested chip.
         */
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
            // Uses the first group that holds a model with the selected mode and returns null when
            // none does; the header is always marked selected and its name is uppercased.
            return groups.find { group ->
                group.models.any { feature -> feature.mode == selectedModel?.mode }
            }?.let {
                ImageGeneratorFamilyModeItem(
                    name = it.name.uppercase(),
                    logo = it.logo,
                    info = it.text.info,
                    isSelected = true,
                    description = it.text.description
                )
            }
        }

        /**
         * Only the candidates are lowercased, so the query must already be lowercase; a blank
         * query matches everything because any string contains "". Example: query "pro" matches
         * family key "Flux-Pro".
         */
        @JvmStatic
        fun matchesSearch(feature: ModelFeature, familyKey: String, query: String): Boolean =
            listOf(feature.name, feature.mode, familyKey)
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
    ): List<DelegateAdapterItem> {
        // Flat list mode is switched off; models are always grouped by family
        val showFlatList = false
        // Read once here and passed to every toModelOption call, so all rows in one build share
        // the same premium status.
        val isPremium = featureFlags.invoke()
        val sections: List<DelegateAdapterItem> = if (showFlatList) {
            val isBlankQuery = searchQuery.isBlank()
            val query = searchQuery.lowercase()

            // Flatten all models from all groups
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }

            // Filter out AUTO models
            val filteredModels = allModels
                .filter { (feature, _) -> !autoModelIds.contains(feature.mode) }
                .filter { (feature, family) ->
                    if (isBlankQuery) {
                        feature.featured != true
                    } else {
                        matchesSearch(feature, family.id, query)
                    }
                }

            val flatList = filteredModels.map { (feature, family) ->
                toModelOption(
                    feature,
                    family,
                    selectedModel,
                    isPremium
                )
            }

            flatList
        } else {
            val isBlankQuery = searchQuery.isBlank()
            // Lowercased to match the lowercased candidates in matchesSearch.
            val query = searchQuery.lowercase()

            // Build "All models" sections (grouped by family)
            val allModelsSections = buildList<DelegateAdapterItem> {
                // Families keep their input order. Within a family, the sort is stable and false
                // sorts before true, so featured models come first. Example: [A unfeatured, B
                // featured, C with featured null] becomes [B, A, C].
                groupedFeatures.forEach { family ->
                    val allForFamily = family.models
                        .filter { !autoModelIds.contains(it.mode) }  // exclude AUTO from groups
                        .filter { isBlankQuery || matchesSearch(it, family.id, query) }
                        .sortedWith(
                            compareBy<ModelFeature> { it.featured != true }
                        )
                        .map { toModelOption(it, family, selectedModel, isPremium) }

                    // When search is empty, only families in availableFeatures are marked as accessible
                    val hasAccess = if (isBlankQuery) {
                        // The lowercased family id is looked up, so entries in availableFeatures
                        // must be lowercase. For example, family "Flux" counts as accessible only
                        // if "flux" is in the set.
                        family.id.lowercase() in availableFeatures
                    } else {
                        // While searching, every family row is marked selected, whatever
                        // availableFeatures holds.
                        true
                    }

                    // A family whose models are all auto modes, or that has no search matches,
                    // gets no row.
                    if (allForFamily.isNotEmpty()) {
                        // The family header groups its options (one expandable family row)
                        add(ImageGeneratorFamily(ImageGeneratorFamilyModeItem(
                            name = family.name,
                            logo = family.logo,
                            info = family.text.info,
                            isSelected = hasAccess,
                            description = family.text.description
                        ), allForFamily))
                    }
                }
            }

            allModelsSections
        }

        // Search mode returns here, so no section headers, Featured or Recents are added.
        if (searchQuery.isNotBlank()) {
            // Search mode: append the AUTO model at the end when it matches
            val query = searchQuery.lowercase()
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }
            // Only the first auto model across all families is checked. If it does not match the
            // query, nothing is appended, even when a later auto model would match.
            val autoModel: ImageGeneratorAiModeView? =
                allModels.find { (feature, _) -> autoModelIds.contains(feature.mode) }
                    ?.takeIf { (feature, family) -> matchesSearch(feature, family.id, query) }
                    ?.let { (feature, family) ->
                        toModelOption(feature, family, selectedModel, isPremium)
                    }

            // Example: two matching family rows plus a matching auto model give three items, with
            // the auto model last.
            val appendAutoModel = if (autoModel != null) (sections + listOf(autoModel)) else sections
            return appendAutoModel
        }

        // When search is empty: build tagged sections
        return buildList<DelegateAdapterItem> {
            // Get all models flat
            val allModels = groupedFeatures.flatMap { family ->
                family.models.map { feature -> feature to family }
            }

            // Find the first AUTO model and the featured models
            val queueAutoModel = allModels.find { (feature, _) -> autoModelIds.contains(feature.mode) }

            // Featured models keep family order; auto modes are excluded here and added after
            // them.
            val featuredModels = allModels.filter { (feature, _) ->
                feature.featured == true && !autoModelIds.contains(feature.mode)
            }

            // Build the "Featured" section in this order:
            // 1. Featured models
            // 2. Auto model
            val allFeaturedItems = featuredModels + listOfNotNull(queueAutoModel)

            // Convert feature list to model options (and remove duplicates preserving order)
            val seenModelIds = mutableSetOf<String>()
            // Deduplicates by mode, so a mode listed as featured in two families appears once,
            // under the first family.
            val featuredOptions = allFeaturedItems.mapNotNull { (feature, family) ->
                if (feature.mode in seenModelIds) {
                    null
                } else {
                    seenModelIds.add(feature.mode)
                    toModelOption(feature, family, selectedModel, isPremium)
                }
            }

            // The Featured header is added only when at least one option exists.
            if (featuredOptions.isNotEmpty()) {
                add(ModelSelectorSectionHeaderView(resources.getString(R.string.model_selector_section_featured)))
                addAll(featuredOptions)
            }

            // 2. Recent section
            val recentOptions: List<ImageGeneratorAiModeView> = if (recentModelIds.isNotEmpty()) {
                val allModelsFlat = groupedFeatures.flatMap { family -> family.models.map { feature -> feature to family } }
                // Recents follow the order of recentModelIds. Each id uses its first matching
                // model, and ids with no model are dropped. Auto and featured models are removed
                // because they already appear in Featured.
                recentModelIds.mapNotNull { modelId -> allModelsFlat.find { (f, _) -> f.mode == modelId }?.let { (f, fam) -> f to fam } }
                    .filter { (f, _) -> !autoModelIds.contains(f.mode) && f.featured != true }
                    .map { (f, fam) ->
                        toModelOption(f, fam, selectedModel, isPremium)
                    }
            } else emptyList()


            if (recentOptions.isNotEmpty()) {
                add(ModelSelectorSectionHeaderView(resources.getString(R.string.model_selector_section_recents)))
                addAll(recentOptions)
            }

            // 3. All models section
            if (sections.isNotEmpty()) {
                // The All models header goes before the family rows built earlier and is skipped
                // when there are none.
                add(ModelSelectorSectionHeaderView(resources.getString(R.string.model_selector_section_all_models)))
                addAll(sections)
            }
        }
    }

    /** Converts a feature and family to an ImageGeneratorAiModeView presentation model */
    fun toModelOption(feature: ModelFeature, family: AiModelItem, selectedModel: ImageGeneratorAiModeView?, isPremium: Boolean): ImageGeneratorAiModeView {
        // Access is worked out from the feature and the premium flag fetched once in
        // buildSections.
        val accessLevel: ResourceContentAccess = ModelAccessManager.resolveAccess(feature, isPremium)
        // Matched by mode alone; when there is no selected model, no row is selected.
        val isThisModelSelected = selectedModel?.mode == feature.mode
        val tags = buildList<ModelChip> {
            // Chips are added in a fixed order: suggested, new, deprecated, references, wait time,
            // resolution.
            if (feature.mode in autoModelIds) {
                add(ModelChip(resources.getString(R.string.model_chip_suggested), null, style = ModelChip.ChipStyle.DEFAULT))
            }
            if (feature.isNew == true) {
                add(ModelChip(resources.getString(R.string.model_chip_new), null, style = ModelChip.ChipStyle.NEW))
            }
            if (feature.deprecated == true) {
                add(ModelChip(resources.getString(R.string.model_chip_deprecated), R.drawable.ic_alert_16, ModelChip.ChipStyle.DEPRECATED))
            }
            feature.references?.let { referenceConfig ->
                val supportsImageReferences = referenceConfig.allowed == true && (referenceConfig.limit ?: 0) > 0
                // Only allowed references with a positive limit earn the references tag.
                if (supportsImageReferences) {
                    // A null limit counts as 0, so the chip is left out.
                    add(ModelChip(resources.getString(R.string.model_chip_references), R.drawable.ic_references, style = ModelChip.ChipStyle.DEFAULT))
                }
            }
            // Add wait time tag
            feature.averageTime.takeIf { it > 0 }?.let { velocity ->
                val waitTime = if (velocity < 60) {
                    // Seconds only
                    resources.getString(R.string.model_chip_wait_time_seconds, velocity)
                } else {
                    // Minutes and optionally seconds
                    val minutes = velocity / 60
                    // Example: 90 seconds gives 1 minute 30 seconds; 120 gives 2 minutes with the
                    // seconds part dropped; 45 stays in seconds.
                    val seconds = velocity % 60
                    if (seconds == 0) {
                        resources.getString(R.string.model_chip_wait_time_minutes, minutes)
                    } else {
                        resources.getString(R.string.model_chip_wait_time_minutes_seconds, minutes, seconds)
                    }
                }
                // The inner seconds or minutes text is placed inside the general wait-time
                // template.
                val waitTimeText = resources.getString(R.string.model_chip_wait_time, waitTime)
                add(ModelChip(waitTimeText, R.drawable.ic_duration_16, style = ModelChip.ChipStyle.DEFAULT))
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
                // Blank entries are dropped after trimming, so this list can end up empty.
                // Duplicates are matched case-insensitively and the first spelling is kept.
                // Sorting is plain string order before uppercasing. Example: ["4k", " 1k", "2K",
                // "4K"] becomes "1K", "2K", "4K", shown as "1K-4K".
                if (sortedResolutions.isNotEmpty()) {
                    // A single resolution is shown alone; otherwise the first and last after
                    // sorting form a range.
                    val resolutionText = if (sortedResolutions.size == 1) {
                        sortedResolutions.first()
                    } else {
                        "${sortedResolutions.first()}-${sortedResolutions.last()}"
                    }
                    add(ModelChip(resolutionText, R.drawable.ic_resolution, style = ModelChip.ChipStyle.DEFAULT))
                }
            }
        }
        // Most fields are copied from the feature. Nullable flags such as premium, premiumPlus,
        // new and beta become false unless they are exactly true. Both name and familyName take
        // the family name.
        return ImageGeneratorAiModeView(
            name = family.name,
            mode = feature.mode,
            description = feature.localization.description,
            info = feature.localization.info,
            features = feature.features,
            defaultAmount = feature.defaultAmount,
            minAmount = feature.minAmount,
            maxAmount = feature.maxAmount,
            averageTime = feature.averageTime,
            expectedGenerationTimePerResolution = feature.expectedGenerationTimePerResolution,
            forcedModifiers = feature.forcedModifiers,
            premium = feature.premium == true,
            premiumPlus = feature.premiumPlus == true,
            new = feature.isNew == true,
            beta = feature.beta == true,
            isSelected = isThisModelSelected,
            familyName = family.name,
            familyLogo = family.logo,
            references = feature.references,
            resourceAccess = accessLevel,
            unlimitedModeAllowed = feature.unlimitedModeAllowed,
            resolutions = feature.resolutions,
            smartPromptAllowed = feature.smartPromptAllowed,
            smartPromptDefault = feature.smartPromptDefault,
            defaultResolution = feature.defaultResolution,
            qualities = feature.qualities,
            defaultQuality = feature.defaultQuality,
            planLimits = feature.planLimits,
            chips = tags,
            effectsLimit = feature.effectsLimit,
            thinkingLevels = feature.thinkingLevels,
            defaultThinkingLevel = feature.defaultThinkingLevel,
            googleSearchAllowed = feature.googleSearchAllowed,
            googleSearchDefault = feature.googleSearchDefault,
            variants = feature.variants,
            defaultVariant = feature.defaultVariant,
            transparentBackgroundAllowed = feature.transparentBackgroundAllowed,
            transparentBackgroundDefault = feature.transparentBackgroundDefault,
            seedAllowed = feature.seedAllowed,
            promptMaxLength = feature.promptMaxLength
        )
    }
}
