/*
 * Turns a flat list of AI feature schemes into the model list for one tool. featuresForTool keeps
 * the usable features for that tool, sorts them and groups them by family name. It then hands each
 * feature to mapFeature, which reads the feature's inputs map and builds a ModelFeature from it.
 * That ModelFeature carries the allowed inputs, image amounts, reference settings, aspect ratios,
 * option lists and parsed constraint rules. REFERENCE_SLUGS and the small extension helpers are
 * shared by these steps, and the object holds no mutable state, so calls need no particular order.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureInputScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt

object FeatureListMapper {

    // Reference type -> input slug that becomes allowed when that reference type is allowed
    val REFERENCE_SLUGS = mapOf(
        "character" to "character-loras",
        "product" to "product-refs",
        "image" to "image-refs",
        "style" to "style-refs",
        "structure" to "structure-refs",
    )

    /**
     * Returns one AiModelItem per family. For example, features A (family "x", order 2), B (family
     * "x", order 1) and C (no family) give a single item "x" whose models are B then A. C is
     * grouped under "" and removed by the final filter.
     */
    fun featuresForTool(
        tool: String,
        features: List<AiFeatureScheme>
    ): List<AiModelItem> {
        // A null visible flag counts as visible, a null disabled flag as enabled, and any status
        // except "inactive" passes. Features sort by their order, then their default order;
        // missing values sort last.
        val toolFeatures = features
            .filter { feature ->
                feature.tool == tool &&
                        feature.metadata?.visible != false &&
                        feature.status != "inactive" &&
                        feature.disabled != true
            }
            .sortedWith(compareBy({ it.metadata?.order ?: Int.MAX_VALUE }, { it.metadata?.defaultOrder ?: Int.MAX_VALUE }))

        // groupBy keeps the order in which each key first appears, so families come out in the
        // sorted order of their first feature, and each family keeps its features in sorted order.
        return toolFeatures
            .groupBy { it.metadata?.family ?: "" }
            .map { (family, featureList) ->
                val first = featureList.first()
                // The family's icon comes only from its first feature: the logo, then the metadata
                // icon, then an empty string.
                val icon = first.logo ?: first.metadata?.icon ?: ""
                // A family is featured when any of its features has a v1 mode equal to the family
                // name.
                val featured = featureList.any { it.metadata?.v1?.mode == family }
                AiModelItem(
                    id = family,
                    name = family,
                    logo = icon,
                    featured = featured,
                    text = TextLocalization(
                        description = first.localization?.description ?: first.metadata?.description.orEmpty(),
                        info = first.localization?.info ?: first.metadata?.info.orEmpty(),
                    ),
                    // The family's first feature (lowest order) is its default one.
                    models = featureList
                        .mapIndexed { index, f -> mapFeature(f, isDefault = index == 0) }
                        .filter { f -> f.name.isNotEmpty() && f.mode.isNotEmpty() },
                )
            }
            .filter { model -> model.id.isNotEmpty() && model.models.isNotEmpty() }
    }

    /**
     * Builds the ModelFeature in one constructor call and then attaches the constraint rules
     * through the state property. Inputs that are absent mostly become null or an empty list, so
     * callers can tell "not offered" apart from an explicit false.
     */
    private fun mapFeature(feature: AiFeatureScheme, isDefault: Boolean): ModelFeature {
        val inputs = feature.inputs
        val promptInput = inputs?.get("prompt")
        val aspectRatioInput = inputs?.get("aspectRatio")
        val numberOfImagesInput = inputs?.get("numberOfImages")
        val referencesInput = inputs?.get("references")
        val negativePromptInput = inputs?.get("negativePrompt")
        val resolutionInput = inputs?.get("resolution")
        val qualityInput = inputs?.get("quality")
        val colorPaletteInput = inputs?.get("colorPalette")
        val effectsInput = inputs?.get("effects")
        val seedInput = inputs?.get("seed")
        val unlimitedModeInput = inputs?.get("unlimitedMode")
        val thinkingLevelInput = inputs?.get("thinkingLevel")
        val useGoogleSearchInput = inputs?.get("useGoogleSearchTool")
        val variantInput = inputs?.get("variant")
        val transparentBackgroundInput = inputs?.get("transparentBackground")

        // Starts with every input key whose allowed flag is true, in the map's iteration order. A
        // feature without inputs starts with an empty list. The list is mutable because reference
        // slugs are appended below.
        val allowedInputs = inputs?.entries
            ?.filter { it.value.allowed == true }
            ?.map { it.key }
            ?.toMutableList()
            ?: mutableListOf()

        // Each allowed reference type adds its slug from REFERENCE_SLUGS, and a slug already
        // present is not added twice. For example, allowed "character" and disallowed "style" add
        // only "character-loras".
        referencesInput?.types?.filterNotNull()?.forEach { refType ->
            if (refType.allowed == true) {
                // A null type, or a type missing from REFERENCE_SLUGS, gives no slug and adds
                // nothing.
                val slug = refType.type?.let(REFERENCE_SLUGS::get)
                if (slug != null && slug !in allowedInputs) {
                    allowedInputs.add(slug)
                }
            }
        }

        // The default amount comes from the numberOfImages input default. If that is missing or
        // toSafeInt yields null, the metadata defaultAmount is used, and then 1.
        val defaultAmount = numberOfImagesInput?.default_?.toSafeInt()
            ?: feature.metadata?.defaultAmount
            ?: 1
        // A missing, zero or negative minimum becomes 1. For example, min "0" gives 1.
        val minAmount = numberOfImagesInput?.min?.toSafeInt()?.takeIf { it > 0 } ?: 1
        // The input max is used only when it is positive. Otherwise the metadata maxAmount is
        // taken unchecked, and 4 applies when both are absent. Nothing here compares min, default
        // and max with one another.
        val maxAmount = numberOfImagesInput?.max?.toSafeInt()?.takeIf { it > 0 }
            ?: feature.metadata?.maxAmount
            ?: 4

        // Flag fields such as premium, beta and visible pass the metadata values through as they
        // are, nulls included.
        val modelFeature = ModelFeature(
            name = feature.metadata?.name.orEmpty(),
            mode = feature.slug.orEmpty(),
            features = allowedInputs,
            defaultAmount = defaultAmount,
            minAmount = minAmount,
            maxAmount = maxAmount,
            averageTime = feature.metadata?.expectedGenerationTime
                ?: feature.outputs?.expectedGenerationTime ?: 0,
            expectedGenerationTimePerResolution = feature.metadata?.expectedGenerationTimePerResolution
                ?: feature.outputs?.expectedGenerationTimePerResolution,
            premium = feature.metadata?.premium,
            premiumPlus = feature.metadata?.premiumPlus,
            isNew = feature.metadata?.new,
            featured = feature.metadata?.featured,
            deprecated = feature.metadata?.deprecationWarning,
            highres = feature.metadata?.highres,
            beta = feature.metadata?.beta,
            visible = feature.metadata?.visible,
            supportsNegativePrompt = negativePromptInput?.allowed,
            isDefault = isDefault,
            localization = TextLocalization(
                description = feature.localization?.description ?: feature.metadata?.description.orEmpty(),
                info = feature.localization?.info ?: feature.metadata?.info.orEmpty(),
            ),
            forcedModifiers = feature.metadata?.forcedModifiers,
            references = referencesInput?.let { r ->
                val maxTotal = r.maxTotal?.toIntOrNull() ?: 0
                // Totals that do not parse as integers count as 0. References are allowed when any
                // type is allowed or maxTotal is above 0, and they are required only when minTotal
                // is above 0.
                val minTotal = r.minTotal?.toIntOrNull() ?: 0
                References(
                    allowed = r.types?.any { it?.allowed == true } == true || maxTotal > 0,
                    limit = maxTotal,
                    required = minTotal > 0,
                    minTotal = minTotal,
                    usesLora = r.usesLora ?: false,
                    types = (r.types ?: emptyList()).filterNotNull().mapNotNull { rt ->
                        val type = rt.type ?: return@mapNotNull null
                        // Reference types without a type name are dropped. The remaining missing
                        // flags default to false and a missing limit defaults to 0.
                        ReferenceTypeConfig(
                            type = type,
                            allowed = rt.allowed ?: false,
                            required = rt.required ?: false,
                            limit = rt.limit.toSafeInt() ?: 0,
                            sources = rt.sources ?: emptyList(),
                            affectsCost = rt.affectsCost ?: false,
                            processAsPrompt = rt.processAsPrompt ?: false,
                        )
                    },
                )
            },
            aspectRatios = aspectRatioInput?.let { ar ->
                val dimensions = ar.dimensions ?: emptyMap()
                // With no values list the result is an empty list. The selected ratio prefers the
                // feature defaults over the input's own default.
                ar.values?.let { values ->
                    val selectedValue = feature.defaults?.aspectRatio ?: ar.defaultAsString()
                    // The id is the position in the original values list plus one, so ids skip any
                    // dropped entries. For example, values ["1:1", "3:4", "auto"] with dimensions
                    // only for "1:1" give "1:1" with id 1 and "auto" with id 3.
                    values.mapIndexed { index, value ->
                        val key = value.toString()
                        val dim = dimensions[key]
                        val width = dim?.width?.toIntOrNull() ?: 0
                        val height = dim?.height?.toIntOrNull() ?: 0
                        // A ratio other than "auto" is dropped unless both width and height parse
                        // to non-zero numbers. "auto" is kept with 0 by 0.
                        if (key != "auto" && (width == 0 || height == 0)) {
                            return@mapIndexed null
                        }
                        AspectRatio(
                            id = index + 1,
                            width = width,
                            isDefault = key == selectedValue,
                            name = key,
                            height = height,
                            ratio = key,
                        )
                    }.filterNotNull()
                } ?: emptyList()
            } ?: emptyList(),
            resolutions = resolutionInput?.valuesAsStrings(),
            defaultResolution = feature.defaults?.resolution
                ?: resolutionInput?.defaultAsString(),
            qualities = qualityInput?.takeIf { it.allowed == true }?.valuesAsStrings(),
            defaultQuality = qualityInput?.takeIf { it.allowed == true }?.defaultAsString(),
            credits = feature.credits?.let { c ->
                AiModelCredits(
                    min = c.min,
                    max = c.max,
                    isUnlimited = c.isUnlimited,
                )
            },
            smartPromptAllowed = promptInput?.smartPrompt?.allowed,
            smartPromptDefault = promptInput?.smartPrompt?.default_,
            promptMaxLength = promptInput?.maxLength?.toSafeInt(),
            negativePromptMaxLength = negativePromptInput?.maxLength?.toSafeInt(),
            effectsLimit = effectsInput?.limit?.toIntOrNull(),
            colorPalette = colorPaletteInput?.let {
                // Built whenever the colorPalette input exists, even when it is not allowed.
                // Counts that do not parse as integers become 0.
                ColorPaletteConfig(
                    allowed = it.allowed ?: false,
                    maxColors = it.maxColors?.toIntOrNull() ?: 0,
                    limit = it.limit?.toIntOrNull() ?: 0,
                )
            },
            planLimits = numberOfImagesInput?.planLimits?.toSafeIntMap(),
            unlimitedModeAllowed = unlimitedModeInput?.allowed,
            thinkingLevels = thinkingLevelInput?.takeIf { it.allowed == true }?.valuesAsStrings(),
            defaultThinkingLevel = thinkingLevelInput?.takeIf { it.allowed == true }?.defaultAsString(),
            googleSearchAllowed = useGoogleSearchInput?.allowed,
            googleSearchDefault = useGoogleSearchInput?.default_ as? Boolean,
            variants = variantInput?.takeIf { it.allowed == true }?.valuesAsStrings(),
            defaultVariant = variantInput?.takeIf { it.allowed == true }?.defaultAsString(),
            transparentBackgroundAllowed = transparentBackgroundInput?.allowed,
            transparentBackgroundDefault = transparentBackgroundInput?.default_ as? Boolean,
            seedAllowed = seedInput?.allowed,
            status = feature.status,
            disabled = feature.disabled,
        )

        // Each input's constraints are parsed separately. The reference rules are keyed by
        // reference type name.
        modelFeature.state = ModeConstraints(
            smartPrompt = ConditionParser.parseRules(feature.inputs?.get("prompt")?.smartPrompt?.constraints),
            aspectRatio = ConditionParser.parseRules(feature.inputs?.get("aspectRatio")?.constraints),
            resolution = ConditionParser.parseRules(feature.inputs?.get("resolution")?.constraints),
            numberOfImages = ConditionParser.parseRules(feature.inputs?.get("numberOfImages")?.constraints),
            colorPalette = ConditionParser.parseRules(feature.inputs?.get("colorPalette")?.constraints),
            unlimitedMode = ConditionParser.parseRules(feature.inputs?.get("unlimitedMode")?.constraints),
            negativePrompt = ConditionParser.parseRules(feature.inputs?.get("negativePrompt")?.constraints),
            seed = ConditionParser.parseRules(feature.inputs?.get("seed")?.constraints),
            referenceTypes = (referencesInput?.types ?: emptyList())
                .filterNotNull()
                .mapNotNull { ref ->
                    // A single constraint map is treated as a one-element list
                    val value = when (val c = ref.constraints) {
                        is List<*> -> c
                        is Map<*, *> -> listOf(c)
                        else -> null
                    }
                    // A type with missing or empty constraints gets no entry. Elements that are
                    // not maps are dropped. A null type is keyed as "", and when two types share a
                    // name, toMap keeps the later one.
                    if (value != null && value.isNotEmpty()) {
                        (ref.type ?: "") to ConditionParser.parseRules(value.filterIsInstance<Map<String, Any?>>())
                    } else {
                        null
                    }
                }
                .toMap(),
        )
        return modelFeature
    }

    /** The image generator's resolutions, offered when a model lists none; labels upper-cased ("2K"). */
    val defaultResolutionOptions = listOf("1k", "2k", "4k").map { PresentationOption(it, it.uppercase()) }

    /** The aspect ratios offered when a model lists none (the app's ratio list). */
    val defaultAspectRatioOptions: List<PresentationOption> get() = MediaOptionPresets.aspectRatioOptions

    /** The feature whose slug (or id) is [modelId]; null when there is none or no list. */
    fun findScheme(modelId: String?, features: List<AiFeatureScheme>?): AiFeatureScheme? =
        features?.firstOrNull { modelId != null && (it.slug == modelId || it.id?.toString() == modelId) }

    /**
     * Any default value is rendered with toString; a null default stays null.
     */
    fun AiFeatureInputScheme.defaultAsString(): String? {
        return this.default_?.toString()
    }

    /**
     * An empty values list also returns null, so it reads the same as a missing list.
     */
    fun AiFeatureInputScheme.valuesAsStrings(): List<String>? {
        return this.values?.map { it.toString() }?.takeIf { it.isNotEmpty() }
    }

    /** The entries whose value reads as a number, as whole numbers. */
    private fun Map<String, Any?>.toSafeIntMap(): Map<String, Int> =
        mapNotNull { (key, value) -> value.toSafeInt()?.let { key to it } }.toMap()
}
