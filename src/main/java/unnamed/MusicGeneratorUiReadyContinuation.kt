/*
 * Fetches the account figures, then asks the repository's model source to generate the model list
 * and folds the outcome into the view model's UI state. On success the first model becomes the
 * selection, and any pending job is consumed once to pick its model, duration, duration mode,
 * output format and images instead. On failure a ban is stored apart from other errors, which
 * become an error bottom sheet. Both branches run their state through buildState before it is
 * stored.
 */
package unnamed

import kotlin.math.abs

/**
 * Loads the credits, the access state and the models shown by the UI.
 * On failure the models are left as they are.
 */
private class MusicGeneratorUiReadyContinuation(
    private val viewModel: MusicGeneratorViewModel,
) {
    suspend operator fun invoke() {
        val credits = viewModel.accountSource.loadCredits()
        // isPro is true for every access result except ApiError.Loading.
        val isPro = viewModel.preferenceStore.resolveAccess() !is ApiError.Loading

        // The repository's delegate must be a MusicModelSource, or this cast throws before any
        // state changes.
        when (val result = (viewModel.musicRepository.delegate as MusicModelSource).generate()) {
            is Result2.Success -> {
                val models = result.value
                val firstModel = models.firstOrNull()
                // The pending job is read and cleared before the state update, so it shapes only
                // this load and a later call finds null.
                val recreate = viewModel.pendingJob
                viewModel.pendingJob = null
                viewModel.uiState.update {
                    // With an empty model list the selection is null and the duration falls back
                    // to 30.
                    var next =
                        it.copy(
                            models = models,
                            selectedModel = firstModel,
                            duration = firstModel?.defaultDuration ?: 30,
                            modelLoading = false,
                            isPro = isPro,
                            userCredits = credits,
                        )
                    if (recreate != null) {
                        // Pre-configure the generator from the pending job.
                        val byId = next.models.firstOrNull { m -> m.id == recreate.modelId }
                        val variantMatch =
                            next.models.firstOrNull { m -> m.variants.orEmpty().any { v -> v.id == recreate.modelId } }
                        // Lookup order is an exact model id, then a model owning a variant with
                        // that id, then the first model already selected; null only when there are
                        // no models, which leaves the first-pass state as it is.
                        val model = byId ?: variantMatch ?: next.selectedModel
                        if (model != null) {
                            var duration = model.defaultDuration
                            // The duration mode comes only from a variant whose id equals the
                            // job's model id, and otherwise defaults to SHORT.
                            val format =
                                variantMatch?.variants?.firstOrNull { v -> v.id == recreate.modelId }?.durationFormat
                                    ?: ModelDurationFormat.SHORT
                            val requested = recreate.duration
                            // Requested 40 with durations [10, 30, 60] gives differences 30, 10
                            // and 20, so 30 is chosen; ties keep the earlier entry, and an empty
                            // list keeps the default.
                            if (requested != null && model.supportsCustomDuration) {
                                // Pick the supported duration closest to the requested one.
                                val closest = model.durations.minByOrNull { d -> abs(d - requested) }
                                if (closest != null) {
                                    duration = closest
                                }
                            }
                            val outputFormat =
                                if (model.supportsOutputFormat) {
                                    // An output format key not found in ALL falls back to DEFAULT.
                                    OutputFormat.ALL.firstOrNull { f -> f.key() == recreate.outputFormat }
                                        ?: OutputFormat.DEFAULT
                                } else {
                                    OutputFormat.DEFAULT
                                }
                            // Image URLs are cut to maxImages, for example five URLs with a limit
                            // of three keep the first three, and are dropped entirely when the
                            // model takes no images.
                            next =
                                next.copy(
                                    selectedModel = model,
                                    duration = duration,
                                    durationMode = format,
                                    outputFormat = outputFormat,
                                    imageUrls =
                                        if (model.supportsImages) recreate.imageUrls.take(model.maxImages) else emptyList(),
                                )
                        }
                    }
                    viewModel.buildState(next)
                }
            }

            is Result2.Failure -> {
                val error = result.value
                viewModel.uiState.update {
                    // Neither failure branch touches models or selectedModel; a ban fills
                    // userBanned without an error sheet.
                    viewModel.buildState(
                        if (error is ApiError.BanAppError) {
                            it.copy(
                                modelLoading = false,
                                isPro = isPro,
                                userCredits = credits,
                                userBanned = error,
                            )
                        } else {
                            it.copy(
                                modelLoading = false,
                                isPro = isPro,
                                userCredits = credits,
                                errorBottomSheet = viewModel.buildErrorModel(error),
                            )
                        },
                    )
                }
            }
        }
    }
}
