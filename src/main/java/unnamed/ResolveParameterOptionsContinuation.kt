/*
 * Builds the option lists for each workflow input on a detail screen and merges them into the view
 * model's UI state. invoke first loads the video and image model catalogs if any target needs
 * them, along with the option lists from fetchDetailParameterOptions. It then maps every input id
 * to options picked by the input's type and config field. Model data is used where it has values,
 * and fixed presets are used where it has none. The finished map is written back with a
 * compare-and-set loop.
 */
package unnamed

class ResolveParameterOptionsContinuation(
    private val targets: List<WorkflowInput>,
    private val viewModel: AppDetailViewModel,
) {

    /**
     * Each await runs in turn. A catalog result that is not Result2.Success becomes null, which is
     * treated the same as a catalog that was never needed.
     */
    suspend operator fun invoke() {
        // Fetch the video and image model catalogs one after the other, only when a target needs them
        val videoModels = if (targets.any { it.type == "video-generator-parameter" }) {
            (viewModel.videoModelsUseCase.getVideoAiModels() as? Result2.Success)?.value
        } else null

        val imageModels = if (targets.any { it.type == "image-generator-parameter" }) {
            (viewModel.imageModelsUseCase() as? Result2.Success)?.value
        } else null

        // Option lists resolved by the view model itself (cinematographer etc.)
        val resolvedApiOptions = viewModel.fetchDetailParameterOptions(targets)

        // Every target gets an entry, even if its list is empty. If two inputs share an id, the
        // later one wins.
        val resolvedOptions = targets.associate { wp ->
            val config = wp.config as? WorkflowInputConfig.Parameter
            // A config that is not a Parameter gives an empty name and a null model. Such inputs
            // end up with an empty list from the name branches.
            val name = config?.field.orEmpty()
            val currentModelId = config?.model

            val options: List<PresentationOption> = when (wp.type) {
                "cinematographer-parameter" -> {
                    val listId = ParamKeys.resolve(name)
                    // A null list key or a missing entry gives no options. The section's option
                    // values serve as both value and label; blank ones are dropped.
                    listId?.let { resolvedApiOptions[it] }.orEmpty().mapNotNull { item ->
                        val slug = item.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        PresentationOption(slug, slug)
                    }
                }

                "video-generator-parameter" -> {
                    // With no catalog or no model id, there is no resolved model, so the presets
                    // below are used.
                    val resolvedModel = if (videoModels.isNullOrEmpty() || currentModelId.isNullOrBlank()) {
                        null
                    } else {
                        // Groups whose models list is null add nothing.
                        val allModels = videoModels.flatMap { it.models ?: emptyList() }
                        // An exact id match wins. Otherwise, among the models whose model or mode
                        // equals the id, the one with the most options is picked. For example, 3
                        // durations, 2 resolutions and 4 ratios give 9, which beats a match
                        // totalling 5. On a tie, the first match is kept.
                        allModels.find { it.id == currentModelId }
                            ?: allModels
                                .filter { it.model == currentModelId || it.mode == currentModelId }
                                .maxByOrNull { it.duration.size + it.resolution.size + it.aspectRatio.size }
                    }

                    // A model that also belongs to the default group falls back to the default options
                    val isAutoMode = videoModels != null && resolvedModel != null &&
                        videoModels.find { it.isDefault }?.models?.any { it.id == resolvedModel.id } == true

                    when (name) {
                        "resolution" -> {
                            if (resolvedModel != null && !isAutoMode) {
                                // For example, ["Draft", "720p", "1080p"] gives 720p and 1080p. A
                                // list holding only "draft" becomes empty and falls back to the
                                // presets.
                                resolvedModel.resolution
                                    .filterNot { it.equals("Draft", ignoreCase = true) }
                                    .map { value -> PresentationOption(value, value) }
                                    .takeIf { it.isNotEmpty() } ?: MediaOptionPresets.resolutionOptions
                            } else {
                                MediaOptionPresets.resolutionOptions
                            }
                        }
                        "aspectRatio" -> {
                            if (resolvedModel != null && !isAutoMode) {
                                resolvedModel.aspectRatio
                                    .map { ratio -> PresentationOption(ratio.ratio, ratio.ratio) }
                                    .takeIf { it.isNotEmpty() } ?: MediaOptionPresets.aspectRatioOptions
                            } else {
                                MediaOptionPresets.aspectRatioOptions
                            }
                        }
                        "autoModeDuration" -> {
                            if (resolvedModel != null && !isAutoMode) {
                                // Durations are sorted ascending and labelled with a trailing
                                // quote. For example, [10, 5] gives value "5" with label 5" first,
                                // then "10" with 10".
                                resolvedModel.duration
                                    .sorted()
                                    .map { duration -> PresentationOption(duration.toString(), "$duration\"") }
                                    .takeIf { it.isNotEmpty() } ?: MediaOptionPresets.durationOptions
                            } else {
                                MediaOptionPresets.durationOptions
                            }
                        }
                        else -> emptyList()
                    }
                }
                "image-generator-parameter" -> {
                    val options = when (name) {
                        "resolution" -> {
                            // Null and blank values are dropped. The label is the value
                            // upper-cased, so "2k" shows as "2K".
                            val config1 = FeatureListMapper.findScheme(currentModelId, imageModels)?.inputs?.get("resolution")?.values
                            config1.orEmpty().mapNotNull { value ->
                                val str = value?.toString() ?: return@mapNotNull null
                                str.takeIf { it.isNotBlank() }?.let { s ->
                                    PresentationOption(s, s.uppercase())
                                }
                            }.takeIf { it.isNotEmpty() } ?: FeatureListMapper.defaultResolutionOptions
                        }
                        "aspectRatio" -> {
                            val config1 = FeatureListMapper.findScheme(currentModelId, imageModels)
                            val inputScheme = config1?.inputs?.get("aspectRatio")
                            // The keys of the scheme's dimensions map become the ratio options. If
                            // there is no scheme, no entry or no keys, the default ratios are
                            // used.
                            val values = inputScheme?.dimensions?.keys?.takeIf { config1 != null && inputScheme != null }
                            if (values.isNullOrEmpty()) FeatureListMapper.defaultAspectRatioOptions
                            else values.map { value -> PresentationOption(value, value) }
                        }
                        "mode" -> {
                            // Only models that are not disabled and whose status is missing or
                            // "active" (any case) are listed. A model with a blank slug is
                            // skipped, and the label falls back to the slug when no metadata name
                            // is set.
                            imageModels
                                ?.filter { it.disabled != true && (it.status == null || it.status.equals("active", ignoreCase = true)) }
                                ?.mapNotNull { s ->
                                    val slug = s.slug?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                                    val value = s.metadata?.name?.takeIf { it.isNotBlank() } ?: slug
                                    PresentationOption(slug, value)
                                } ?: emptyList()
                        }
                        else -> emptyList()
                    }
                    options
                }
                else -> emptyList()
            }
            wp.id to options
        }
        // Update all at once
        val managedModelsShimmerState = viewModel.uiStateFlow
        while (true) {
            val current = managedModelsShimmerState.value
            // Entries in resolvedOptions replace existing ones with the same input id; other ids
            // are kept.
            val versionId = current.copy(
                parameterOptions = current.parameterOptions + resolvedOptions,
            )
            if (managedModelsShimmerState.compareAndSet(current, versionId)) break
        }
    }
}
