package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.ModelGroupScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** How a models-metadata group picks its features: "groupBy" matches a field's values, "tagBy" a flag. */
internal enum class AiFeatureGroupKind { CATEGORY, FILTER, ASPECT_RATIO }

/** One group of the video generator's models-metadata ("ttv" groups). */
internal class AiFeatureGroup(scheme: ModelGroupScheme) {
    val id: String = scheme.id.orEmpty()
    val kind: AiFeatureGroupKind = when (scheme.action) {
        "groupBy" -> AiFeatureGroupKind.CATEGORY
        "tagBy" -> AiFeatureGroupKind.FILTER
        else -> AiFeatureGroupKind.ASPECT_RATIO
    }
    val key: String = scheme.field.orEmpty()
    val names: List<String> = scheme.values.orEmpty()
    val title: String? = scheme.name
    val logo: String? = scheme.logoUrl?.ifBlank { null }
}

/**
 * The features result is checked first, so when both requests fail the features failure is the one
 * returned.
 */
internal suspend fun CoroutineScope.fetchAiModels(
    repository: VideoGenerationApiDataSource,
    resources: ResourceProvider,
): ResultWrapper<List<VideoGenMode>> {
        // Fetch features and groups concurrently
        val featuresJob = async { safeApiCall { repository.api.listAiModels("video-generator") } }
        val groupsJob = async {
            safeApiCall { repository.api.getAiModelsMetadata().ttv?.groups.orEmpty().map { AiFeatureGroup(it) } }
        }

        // Await for features
        val featuresResultWrapper = featuresJob.await()

        // Extract features, or return the error if the request failed
        val allFeatures = when (featuresResultWrapper) {
            is Result2.Success -> featuresResultWrapper.value
            is Result2.Failure -> return ResultWrapper.Failure(featuresResultWrapper.error)
        }

        // Await for groups
        val groupsResultWrapper = groupsJob.await()

        // Extract groups, or return the error if the request failed
        val mainGroups = when (groupsResultWrapper) {
            is Result2.Success -> groupsResultWrapper.value
            is Result2.Failure -> return ResultWrapper.Failure(groupsResultWrapper.error)
        }

        // Keep only enabled video generator features and sort them
        // Features with no tool count as video-generator ones, and a missing disabledTool keeps
        // the feature. The sort order decides which model comes first in each group.
        val scoredFeatures = allFeatures.filter {
            (it.tool == null || it.tool == "video-generator") && it.metadata?.disabledTool != true
        }.sortedBy { AspectRatioSpecs.parseOrder(it) }

        // Check whether an "auto" group exists
        val hasAutoGroup = mainGroups.any { it.id == "auto" }

        // Iterate over each group and create the model
        var mode = 100
        // Ids start at 100 and advance only for emitted groups. For example, if the first of three
        // groups yields nothing, the others get 100 and 101.
        val modes = mainGroups.mapNotNull { group: AiFeatureGroup ->
            // Get features belonging to this group
            val groupFeatures = scoredFeatures.filter { it: AiFeatureScheme ->
                when (group.kind) {
                    AiFeatureGroupKind.CATEGORY -> run {
                        // Blank metadata values count as missing, so lookup falls back to v1 or
                        // the group does not match.
                        val itemName = when (group.key) {
                            "family" -> it.metadata?.family?.ifBlank { null }
                            "mode" -> it.metadata?.mode?.ifBlank { null } ?: it.metadata?.v1?.mode?.ifBlank { null }
                            "model" -> it.metadata?.model?.ifBlank { null } ?: it.metadata?.v1?.model?.ifBlank { null }
                            "api" -> it.metadata?.api?.ifBlank { null } ?: it.metadata?.v1?.api?.ifBlank { null }
                            "tool" -> it.metadata?.tool?.ifBlank { null } ?: it.tool
                            else -> null
                        }

                        // Names are matched exactly, and a feature with no value for the key never
                        // matches.
                        itemName != null && group.names.contains(itemName)
                    }

                    // "premium" has no v1 fallback, and unknown keys select no features.
                    AiFeatureGroupKind.FILTER -> when (group.key) {
                        "new" -> it.metadata?.new == true || it.metadata?.v1?.metadata?.new == true
                        "featured" -> it.metadata?.featured == true || it.metadata?.v1?.metadata?.featured == true
                        "premium" -> it.metadata?.premium == true
                        "beta" -> it.metadata?.beta == true || it.metadata?.v1?.metadata?.beta == true
                        "obsolete" -> {
                            // Consider model obsolete if obsolete is true or non-blank text
                            val obsolete = it.metadata?.obsolete
                            // obsolete may be a Boolean or a String. Null or any other type means
                            // not obsolete.
                            when (obsolete) {
                                is Boolean -> obsolete
                                is String -> obsolete.isNotBlank()
                                else -> false
                            }
                        }

                        else -> false
                    }

                    // Aspect ratio groups select no features
                    AiFeatureGroupKind.ASPECT_RATIO -> false
                }
            }

            // Create model for this group of features
            groupFeatures.takeIf { it.isNotEmpty() }?.let {
                // Generate auto and featured flags
                val isAuto = group.id == "auto"
                val isFeatured = group.id == "featured"

                // Generate group title and description, falling back to defaults for the "auto" and "featured" groups
                val groupTitle = group.title.takeIf { !it.isNullOrBlank() } ?: when {
                    // Resource titles replace only a null or blank group title. Other groups
                    // without a title get an empty one.
                    isAuto -> resources.getString(R.string.video_gen_mode_auto_title)
                    isFeatured -> resources.getString(R.string.video_gen_mode_featured_title)
                    else -> ""
                }
                // The description never comes from the group, so only "auto" and "featured" get
                // one.
                val groupDescription = when {
                    isAuto -> resources.getString(R.string.video_gen_mode_auto_description)
                    isFeatured -> resources.getString(R.string.video_gen_mode_featured_description)
                    else -> ""
                }

                // Generate localization
                val localization = TextLocalization(
                    description = groupDescription,
                    info = groupTitle,
                )
                // Only models in the "auto" group take the group's localization instead of their
                // own.
                val autoLocalization = if (isAuto) { localization } else { null }

                // Generate group logo. If it's missing, borrow it from the first feature in the group
                val groupLogo = group.logo ?: groupFeatures.firstOrNull()?.let { feature ->
                    feature.logo ?: feature.metadata?.icon
                }

                // Convert features into models, applying the auto localization when present
                val groupModels: MutableList<VideoGenModel> = groupFeatures.mapNotNull { feature ->
                    AspectRatioSpecs.toModelDetails(feature, group.logo)?.let {
                        when (autoLocalization) {
                            null -> it
                            else -> it.copy(localization = autoLocalization) // Use the localization of the group
                        }
                    }
                }.toMutableList()

                // Drop groups that produced no models
                if (groupModels.isNotEmpty()) {
                    // The group is the default if it is "auto", or "featured" when there is no "auto" group
                    val isDefault = isAuto || (isFeatured && !hasAutoGroup)

                    // For the "auto" group only the first model is kept, without options
                    val rawGroupModels = if (isAuto) {
                        // Because of the sort order, this keeps the top-ranked feature.
                        groupModels.take(1).map { it.copy(variantGroup = null) }
                    } else {
                        groupModels
                    }

                    // Create the group model, which represents a group of models
                    val model = VideoGenMode(
                        id = mode++,
                        logo = groupLogo,
                        isDefault = isDefault,
                        localization = localization,
                        models = rawGroupModels,
                        isAutoMode = isAuto,
                        isFeaturedShortcut = isFeatured,
                    )

                    model
                } else {
                    // A null here drops the group before mode++ runs, so it takes no id.
                    null
                }
            }
        }

        // Return data
        return ResultWrapper.Success(modes)
    }
