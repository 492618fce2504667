/*
 * Loads video AI models from the repository and may strip one variant behind a remote flag. It
 * then picks a default variant and rewrites every model around it before returning success.
 * Repository failures pass through unchanged.
 */
package unnamed

class VideoAiModelsUseCase(
    val aiModelRepository: VideoModelsRepository,
    val featureFlags: FeatureFlagsConfig
) {

    suspend operator fun invoke(): ApiResult<out ErrorInfo, out List<VideoAiModel>> {
        val result = aiModelRepository.getVideoModels()

        return when (result) {
            is ApiResult.LoadResultSuccess -> {
                var models = result.value as List<VideoAiModel>

                var isReshootEnabled = true
                try {
                    // If the flag read fails, the default of true stands and reshoot variants are
                    // kept.
                    isReshootEnabled = FeatureFlagSource.CLIENT.isEnabled("android-ttv-reshoot", true)
                } catch (e: Exception) {
                }

                // Without reshoot, drop "tsukuyomai" variants and any model left without variants
                if (!isReshootEnabled) {
                    models = models.mapNotNull { model ->
                        val filteredVariants = model.variants
                            ?.filter { it.id != "tsukuyomai" }

                        // A model with a null variant list is kept as it is, while one whose list
                        // ends up empty is dropped. For example, [tsukuyomai] is dropped and
                        // [tsukuyomai, x] is kept as [x].
                        val shouldDropModel = (model.variants != null)
                            && (filteredVariants == null || filteredVariants.isEmpty())

                        if (shouldDropModel) null
                        else VideoAiModel.withVariants(model, filteredVariants)
                    }
                }

                // Default variant: from the first primary model, else from the first other model
                var defaultVariant: ModelVariant? = models.firstOrNull { it.isPrimary }
                    ?.variants?.let { CollectionHelpers.firstElement(it) }

                // The fallback picks its variant with selectWith and VariantOrdering, not by
                // position.
                if (defaultVariant == null) {
                    defaultVariant = models.firstOrNull { !it.isPrimary }
                        ?.variants?.let { CollectionHelpers.selectWith(it, VariantOrdering.INSTANCE) as ModelVariant? }
                }

                // Without a default variant the result is an empty model list, still reported as
                // success.
                val finalModels: List<VideoAiModel> = if (defaultVariant == null) {
                    EmptyItems.INSTANCE
                } else {
                    models.map { model ->
                        if (model.isPrimary) {
                            // Every primary model is cut down to the single default variant, even
                            // when that variant came from another model.
                            VideoAiModel.withVariants(model, ListFactory.singleItemList(defaultVariant))
                        } else {
                            val updatedVariants = model.variants
                                ?.map { variant ->
                                    ModelVariant.copyWithDefaults(
                                        variant, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, -8388609, 63
                                    )
                                }

                            VideoAiModel.withVariants(model, updatedVariants)
                        }
                    }
                }

                ApiResult.LoadResultSuccess<ErrorInfo, List<VideoAiModel>>(finalModels)
            }

            is ApiResult.Failure -> {
                result
            }
        }
    }
}
