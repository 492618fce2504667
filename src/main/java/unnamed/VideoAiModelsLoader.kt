/*
 * Builds the video generator's model list. It fetches features and groups in parallel, returning
 * the first failure with features checked first, then adds provider groups for features that no
 * fetched group covers. Each group with matching features becomes an AiModelInfo.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class VideoAiModelsLoader(private val dataSource: VideoGenerationApiDataSource) {

    suspend fun load(scope: CoroutineScope): ApiResult<List<AiModelInfo>> {
        val featuresDeferred = scope.async { dataSource.api.fetchFeatures("video-generator") }
        val groupsDeferred = scope.async { dataSource.api.fetchGroups("video-generator") }
        val schemes = when (val features = featuresDeferred.await()) {
            is ApiResult.Success -> features.value
            is ApiResult.Failure -> return features
        }
        val groups = when (val groupResult = groupsDeferred.await()) {
            is ApiResult.Success -> groupResult.value
            is ApiResult.Failure -> return groupResult
        }
        val source = dataSource.aiFeatureMapper.source
        // Keeps features that have no tool or the video-generator tool and are not marked
        // disabled, ordered by RetouchOrder.
        val videoSchemes = schemes
            .filter { scheme ->
                scheme.tool == null || scheme.tool == "video-generator"
            }
            .filter { scheme ->
                scheme.metadata?.disabledTool != true
            }
            .sortedWith(RetouchOrder(dataSource.aiFeatureMapper))
        // Whether an auto group exists decides whether the featured group becomes the default.
        val hasEngine = groups.any { it.key == "auto" }
        val assignedSchemes = videoSchemes.filter { scheme ->
            groups.none { group -> AiFeatureMapper.matchesFilter(scheme, group) }
        }
        // Distinct api values of the ungrouped features; each becomes a GROUP_BY group keyed
        // provider:<api>, titled from providerNames or from the slug.
        val providers = assignedSchemes.mapNotNull { AiFeatureMapper.resolveMetadataValue(it, "api") }.distinct()
        val providerGroups = providers.map { provider ->
            ModelGroup(
                key = "provider:$provider",
                title = AiFeatureMapper.providerNames[provider] ?: AiFeatureMapper.slugToTitle(provider),
                kind = ModelGroup.Kind.GROUP_BY,
                origin = "api",
                tags = listOf(provider),
                logo = null
            )
        }
        // Provider groups come first, so they take the lowest ids.
        val allGroups = providerGroups + groups
        // Ids start at 100 and advance only for emitted models: if groups A and C yield models and
        // B has none, they get 100 and 101.
        var nextId = 100
        val models = allGroups.mapNotNull { group ->
            val groupSchemes = videoSchemes.filter { AiFeatureMapper.matchesFilter(it, group) }
            if (groupSchemes.isEmpty()) return@mapNotNull null

            val isEngine = group.key == "auto"
            val isFeatured = group.key == "featured"
            val promptInfo = PromptInfo(
                description = when {
                    isEngine -> source.getString(R.string.video_gen_mode_auto_description)
                    isFeatured -> source.getString(R.string.video_gen_mode_featured_description)
                    else -> ""
                },
                title = group.title?.takeIf { it.isNotBlank() } ?: when {
                    isEngine -> source.getString(R.string.video_gen_mode_auto_title)
                    isFeatured -> source.getString(R.string.video_gen_mode_featured_title)
                    else -> ""
                }
            )
            // The logo falls back from the group to the first matching feature's logo, then to
            // that feature's metadata icon.
            val groupLogo = group.logo ?: groupSchemes.first().run {
                logo
                    ?: metadata?.icon
            }
            val details = groupSchemes.mapNotNull { scheme ->
                val detail = AiFeatureMapper.buildModelDetails(scheme, group.logo)

                // Only the auto group's details carry the group prompt info.
                if (isEngine && detail != null) {
                    detail.copy(promptInfo = promptInfo)
                } else {
                    detail
                }
            }
            if (details.isEmpty()) return@mapNotNull null
            // The auto group exposes only its first detail, with that detail's own variants
            // emptied. It is the default, and so is featured when no auto group exists.
            AiModelInfo(
                id = nextId++,
                logo = groupLogo,
                isDefault = isEngine || (isFeatured && !hasEngine),
                promptInfo = promptInfo,
                variants = if (isEngine) details.take(1).map { it.copy(variants = emptyList()) } else details,
                isUnifiedGroup = isEngine,
                isFeaturedGroup = isFeatured
            )
        }

        return ApiResult.Success(models)
    }
}
