/*
 * Turns ModelGroup domain data into the flat list that a model selector displays, mixing
 * SectionTitle, ModelUi and ModelGroupSection items. buildSections first makes one section per
 * group from the non-auto models that match the query, sorted by priority. A search returns just
 * those plus a matching auto model, while a blank query puts Featured and Recents sections before
 * them. Every model passes through toModelUi, which resolves plan access, selection, a resolution
 * hint, the free-credits warning and the chip list. matchesQuery supplies the case-insensitive
 * filter, and AUTO_MODEL_IDS decides which keys get auto treatment throughout.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Maps [ModelGroup] domain models to [ModelUi] UI models and builds the
 * model selector items: group sections, featured, recents and all models,
 * with chips and search filtering.
 */
class ModelSelectorMapper(
    ko: ContentAccessResolver,
    val featureFlags: FeatureFlags,
    val resourceProvider: ResourceProvider
) {

    /**
     * Builds the selector items from the domain groups.
     *
     * - Blank query → featured, recents and all models sections
     * - Search query → matching groups, followed by the auto model when it matches
     */
    suspend fun buildSections(
        groups: List<ModelGroup>,
        recentModelIds: LinkedHashSet<String>,
        selectedModel: ModelUi?,
        query: String,
        recentResolvedGroups: List<String>,
        withWarning: Boolean,
        showCreditsWarning: Boolean
    ): List<Any> {
        // With flatList fixed to false, the grouped branch below is the one that builds allModels.
        val flatList = false
        // Read once per call and passed to every toModelUi call, where it feeds the plan access
        // resolution.
        val isIncognito = featureFlags.isEnabled()

        var allModels: List<Any> = if (flatList) {
            val isEmptyQuery = query.isBlank()
            val lowerQuery = query.lowercase()
            // In the flat form, featured models are left out when there is no query, since the
            // Featured section already lists them.
            groups.flatMap { group -> group.models.map { it to group } }
                .filter { it.first.key !in AUTO_MODEL_IDS }
                .filter { (model, group) ->
                    if (isEmptyQuery) model.isFeatured != true
                    else matchesQuery(model, group.name, lowerQuery)
                }
                .map { (model, group) ->
                    toModelUi(model, group, selectedModel, isIncognito, withWarning, showCreditsWarning)
                }
        } else {
            val isEmptyQuery = query.isBlank()
            val lowerQuery = query.lowercase()
            // Groups keep their input order; inside a group, models are sorted by ascending
            // priority, and a group with no remaining models gets no section at all.
            buildList<Any> {
                groups.forEach { group ->
                    val models = group.models
                        .filter { it.key !in AUTO_MODEL_IDS }
                        .filter { isEmptyQuery || matchesQuery(it, group.name, lowerQuery) }
                        .sortedWith(compareBy<AiModel> { it.priority })
                        .map { model ->
                            toModelUi(model, group, selectedModel, isIncognito, withWarning, showCreditsWarning)
                        }

                    if (models.isNotEmpty()) {
                        // On a blank query, a header is active only if the lowercased group name
                        // is in recentModelIds, so group "Flux" needs "flux" in the set; while
                        // searching, every header is active.
                        val activate = if (isEmptyQuery) recentModelIds.contains(group.name.lowercase()) else true
                        val groupUi = ModelGroupHeader(
                            group.name.uppercase(),
                            group.icon,
                            group.tag.value,
                            activate,
                            group.tag.label
                        )
                        add(ModelGroupSection(groupUi, models))
                    }
                }
            }
        }

        // The search path returns the grouped matches with no section titles, appending the auto
        // model as a bare ModelUi only when it matches the query too.
        if (!query.isBlank()) {
            val lowerQuery = query.lowercase()
            // Only the first auto-keyed model across all groups, in group order, is considered.
            val autoModel = groups.flatMap { group -> group.models.map { it to group } }
                .firstOrNull { it.first.key in AUTO_MODEL_IDS }
            val autoSection =
                if (autoModel == null || !matchesQuery(autoModel.first, autoModel.second.name, lowerQuery)) null
                else toModelUi(
                    autoModel.first, autoModel.second, selectedModel,
                    isIncognito, withWarning, showCreditsWarning
                )

            if (autoSection != null) {
                allModels = allModels + listOf(autoSection)
            }
            return allModels
        }

        // On a blank query, the Featured, Recents and All models blocks follow in that order, each
        // title added only when its block has items.
        return buildList<Any> {
            val modelPairs = groups.flatMap { group -> group.models.map { it to group } }
            val autoModel = modelPairs.firstOrNull { it.first.key in AUTO_MODEL_IDS }

            // The auto model is appended after the featured ones, and distinctBy keeps the first
            // pair per key, so a key listed in several groups shows once under its first group.
            val featuredModels = (modelPairs
                .filter { it.first.isFeatured == true && it.first.key !in AUTO_MODEL_IDS } + listOfNotNull(autoModel))
                .distinctBy { it.first.key }
                .map { (model, group) ->
                    toModelUi(model, group, selectedModel, isIncognito, withWarning, showCreditsWarning)
                }

            if (featuredModels.isNotEmpty()) {
                add(SectionTitle(resourceProvider.getString(R.string.model_selector_section_featured)))
                addAll(featuredModels)
            }

            // Recents follow the order of recentResolvedGroups, whose entries are compared with
            // model keys. Keys found in no group are dropped, and auto or featured models are
            // skipped because Featured already shows them.
            val recentModels = if (recentResolvedGroups.isEmpty()) emptyList<ModelUi>()
            else {
                val recentPairs = groups.flatMap { group -> group.models.map { it to group } }
                recentResolvedGroups
                    .mapNotNull { key -> recentPairs.firstOrNull { it.first.key == key } }
                    .filter { (model, _) -> model.key !in AUTO_MODEL_IDS && model.isFeatured != true }
                    .map { (model, group) ->
                        toModelUi(model, group, selectedModel, isIncognito, withWarning, showCreditsWarning)
                    }
            }

            if (recentModels.isNotEmpty()) {
                add(SectionTitle(resourceProvider.getString(R.string.model_selector_section_recents)))
                addAll(recentModels)
            }

            // The all-models block is the list of group sections built at the start.
            if (allModels.isNotEmpty()) {
                add(SectionTitle(resourceProvider.getString(R.string.model_selector_section_all_models)))
                addAll(allModels)
            }
        }
    }

    fun toModelUi(
        domain: AiModel, group: ModelGroup,
        selectedModel: ModelUi?, isIncognito: Boolean,
        withWarning: Boolean, showCreditsWarning: Boolean
    ): ModelUi {
        // Plan access depends on the model and the incognito flag read in buildSections.
        val access: ResourceContentAccess = ContentAccessResolver.resolve(domain, isIncognito)
        val imageResolution = domain.imageResolution
        // Selection compares keys, not ids.
        val isSelected = selectedModel?.key == domain.key

        // With no min, there is no hint. Min 512 and max 2048 give "512 - 2048", min 1024 with max
        // 1024 or null gives "1024", and min 0 with no usable max gives null.
        val resolutionHint = imageResolution?.let {
            val min = it.min ?: return@let null
            val max = it.max
            when {
                max != null && max != min && max > 0 -> "$min - $max"
                min > 0 -> min.toString()
                else -> null
            }
        }

        // The warning only applies to flexible models; otherwise it keeps the caller's value
        var showFreeCreditsWarning = showCreditsWarning
        // For a flexible model with warnings on, a non-auto key with no resolution hint forces the
        // warning to true. For example, key "flux" with a null hint gives true, while auto keys or
        // models with a hint keep showCreditsWarning.
        if (!withWarning || imageResolution?.isFlexible != true) {
            showFreeCreditsWarning = false
        } else if (domain.key !in AUTO_MODEL_IDS && resolutionHint == null) {
            showFreeCreditsWarning = true
        }

        ModelKind.fromKey(domain.key)

        val options = domain.options
        // Null options leave the options state null; otherwise only modes, sizes and styles are
        // carried over.
        val optionsState = options?.let { GenerationOptionsState(it.modes, it.sizes, it.styles) }

        // Chips appear in a fixed order: suggested, new, deprecated, references, wait time, then
        // resolution.
        val chips = buildList<ModelChip> {
            if (domain.key in AUTO_MODEL_IDS) add(
                ModelChip(resourceProvider.getString(R.string.model_chip_suggested), null, ModelChip.Style.NEUTRAL)
            )
            if (domain.isNew == true) add(
                ModelChip(resourceProvider.getString(R.string.model_chip_new), null, ModelChip.Style.NEW)
            )
            if (domain.isDeprecated == true) add(
                ModelChip(
                    resourceProvider.getString(R.string.model_chip_deprecated),
                    R.drawable.ic_alert_16, ModelChip.Style.DEPRECATED
                )
            )
            // The references chip needs at least one enabled image input that accepts one or more
            // files.
            if (options != null &&
                options.inputs.any { it.type == "image" && it.enabled && it.maxCount > 0 }
            ) add(
                ModelChip(
                    resourceProvider.getString(R.string.model_chip_references),
                    R.drawable.ic_references, ModelChip.Style.NEUTRAL
                )
            )

            val waitTime = domain.waitTime
            // Zero or negative wait times get no chip. For example, 45 uses the seconds string,
            // 120 uses the minutes string with 2, and 90 uses the minutes-and-seconds string with
            // 1 and 30.
            if (waitTime > 0) {
                val formatted = when {
                    waitTime < 60 -> resourceProvider.getString(
                        R.string.model_chip_wait_time_seconds, waitTime
                    )
                    else -> {
                        val minutes = waitTime / 60
                        val seconds = waitTime % 60
                        if (seconds == 0) resourceProvider.getString(
                            R.string.model_chip_wait_time_minutes, minutes
                        )
                        else resourceProvider.getString(
                            R.string.model_chip_wait_time_minutes_seconds, minutes, seconds
                        )
                    }
                }
                add(
                    ModelChip(
                        resourceProvider.getString(R.string.model_chip_wait_time, formatted),
                        R.drawable.ic_duration_16, ModelChip.Style.NEUTRAL
                    )
                )
            }

            val resolutions = domain.resolutions
            if (!resolutions.isNullOrEmpty()) {
                // Labels are sorted as strings before uppercasing, so [" 1k", "4k", "2k"] gives
                // "1K-4K", and ["720p", "1080p"] gives "1080P-720P" because "1" sorts before "7".
                val labels = resolutions.asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .sorted()
                    .map { it.uppercase() }
                    .toList()
                if (labels.isNotEmpty()) {
                    val label = if (labels.size == 1) labels.first()
                    else "${labels.first()}-${labels.last()}"
                    add(ModelChip(label, R.drawable.ic_resolution, ModelChip.Style.NEUTRAL))
                }
            }
        }

        // The resolution hint is dropped whenever the free-credits warning is shown, so the item
        // never carries both.
        val modelUi = ModelUi(
            id = domain.id, key = domain.key,
            providerLabel = domain.provider.label, providerValue = domain.provider.value,
            types = domain.types, text2Image = domain.text2Image, imageReference = domain.imageReference,
            numberReferences = domain.numberReferences, waitTime = domain.waitTime,
            descriptionKey = domain.descriptionKey, imageRanking = domain.imageRanking,
            imageExample = domain.imageExample, plans = domain.plans,
            isBeta = domain.isBeta == true, isExclusive = domain.isExclusive == true,
            isNew = domain.isNew == true, isAudio = domain.isAudio == true,
            isSelected = isSelected, groupName = group.name, groupIcon = group.icon,
            options = optionsState,
            planAccess = access,
            imageResolution = if (showFreeCreditsWarning) null else resolutionHint,
            showFreeCreditsWarning = showFreeCreditsWarning,
            supportsAspectRatio = domain.supportsAspectRatio, resolutions = domain.resolutions,
            audioDynamicPricing = domain.audioDynamicPricing,
            audioPerCharacterPricing = domain.audioPerCharacterPricing,
            uploadType = domain.uploadType, stylePresetIds = domain.stylePresetIds,
            defaultVoice = domain.defaultVoice, audioSettings = domain.audioSettings,
            chips = chips,
            priority = domain.priority, pricing = domain.pricing,
            tags = domain.tags, badge = domain.badge,
            isEditable = domain.isEditable, isUpscaler = domain.isUpscaler,
            features = domain.features, helpUrl = domain.helpUrl,
            isVideo = domain.isVideo, supportsSound = domain.supportsSound,
            supportsLoop = domain.supportsLoop,
            slowGeneration = domain.slowGeneration
        )
        // styleState is not a constructor argument, so it is copied onto the built object
        // afterwards.
        modelUi.styleState = domain.styleState
        return modelUi
    }

    companion object {
        /**
         * Models with these keys stay out of group sections, are shown in Featured or appended to
         * search results, get the suggested chip, and are never forced to show the credits
         * warning.
         */
        @JvmField
        val AUTO_MODEL_IDS: Set<String> = setOf("auto", "retouch-auto", "expand-auto")

        /**
         * Finds the group that contains a model whose key matches the key of [modelId].
         */
        @JvmStatic
        fun findSelectedGroup(
            groups: List<ModelGroup>,
            modelId: ModelUi?
        ): ModelGroupHeader? {
            // The first group holding a model with the selected key wins, and null is returned
            // when none does. Unlike buildSections, the header built here is always marked active.
            val domain = groups.find { group ->
                group.models.any { it.key == modelId?.key }
            }

            return domain?.let { group ->
                ModelGroupHeader(
                    group.name.uppercase(),
                    group.icon,
                    group.tag.value,
                    true,
                    group.tag.label
                )
            }
        }

        @JvmStatic
        fun matchesQuery(
            model: AiModel, groupName: String, lowerQuery: String
        ): Boolean {
            // Only the model fields are lowercased here, so callers must pass an already
            // lowercased query; an empty query matches every model. The test is a substring match
            // on id, key, provider label or group name, so "flux" matches a group named "FLUX".
            val id = model.id.lowercase()
            val displayName = model.key.lowercase()
            val creationName = model.provider.label.lowercase()
            val group = groupName.lowercase()
            return id.contains(lowerQuery) || displayName.contains(lowerQuery) ||
                    creationName.contains(lowerQuery) || group.contains(lowerQuery)
        }
    }
}
