/*
 * Loads the video AI models through the view model's repository and handles the result. On
 * success, it stores the list in the view model and publishes the UI state. On failure, it turns
 * the ApiError into a user-facing message through the error mapper's resource provider. It then
 * writes that message into the view model's state flow with a compare-and-set loop, so other
 * fields changed at the same moment are kept.
 */
package unnamed

import com.daltarel.freepik.R

internal class LoadVideoAiModelsContinuation2(
    private val viewModel: VideoGenerationOptionsViewModel
) {

    suspend fun invokeSuspend() {
        val result = viewModel
            .modelRepository
            .getVideoAiModels()

        when (result) {

            is Result2.Success -> with(viewModel) {
                optionList = result.data
                publishUiState()
            }

            is Result2.Failure -> {

                // The failure's error must be an ApiError; any other type makes this cast throw.
                val type = result.e as ApiError
                val stateFlow = viewModel.stateFlow

                // Retry loop: each pass reads the current state and builds its update from it, and
                // it ends only when the compare-and-set succeeds.
                while (true) {

                    val old = stateFlow.value
                    val provider = viewModel.errorMapper.resourceProvider

                    val error = when (type) {

                        is ApiError.Cancelled -> {
                            // A cancelled request sets the error to null, so any shown error is
                            // cleared instead of replaced.
                            null
                        }

                        is ApiError.ProviderError -> {

                            val statusCode = (type as ApiError.ProviderError).statusCode

                            // Only status 429 counts as overload; any other provider status, such
                            // as 500, gets the generic server-error text.
                            if (statusCode == 429) {
                                provider.getString(R.string.error_server_overload)
                            } else {
                                provider.getString(R.string.failure_server_error)
                            }
                        }

                        is ApiError.MessageError -> {
                            (type as ApiError.MessageError).message
                        }

                        is ApiError.NetworkError -> {
                            provider.getString(R.string.error_network_error)
                        }

                        is ApiError.HighDemand -> {
                            provider.getString(R.string.video_generator_error_model_high_demand)
                        }

                        is ApiError.UnknownError -> {
                            val reason = (type as ApiError.UnknownError).reason
                            when (reason) {
                                // A missing reason is treated the same as MAX_CONCURRENCY.
                                null -> {
                                    provider.getString(R.string.video_generator_error_max_concurrency)
                                }
                                ApiError.UnknownError.Reason.MODEL_CONCURRENCY -> {
                                    provider.getString(R.string.video_generator_error_model_concurrency)
                                }
                                ApiError.UnknownError.Reason.MAX_CONCURRENCY -> {
                                    provider.getString(R.string.video_generator_error_max_concurrency)
                                }
                            }
                        }

                        is ApiError.CooldownError -> {
                            // A cooldown with a retryAfter value gets the cooldown text; without
                            // one, it falls back to the overload text.
                            if ((type as ApiError.CooldownError).retryAfter != null) {
                                provider.getString(R.string.video_generator_error_cooldown)
                            } else {
                                provider.getString(R.string.error_server_overload)
                            }
                        }

                        is ApiError.InsufficientCreditsError -> {
                            provider.getString(R.string.video_generator_error_no_credits)
                        }

                        is ApiError.UpgradeRequiredError -> {
                            provider.getString(R.string.video_generator_error_upgrade_required)
                        }

                        is ApiError.ToolDisabledError -> {
                            provider.getString(R.string.video_generator_error_tool_disabled)
                        }

                        is ApiError.FileSpecsFailure -> {
                            provider.getString(R.string.enhance_prompt_empty_advice)
                        }

                        else -> {
                            // Covers any ApiError subtype not matched above.
                            provider.getString(R.string.video_generator_error)
                        }
                    }

                    // This succeeds only if the state still equals the value read at the top of
                    // the pass; otherwise the loop reads again and retries.
                    if (stateFlow.compareAndSet(
                            expect = old,
                            update = old.copy(error = error)
                        )
                    ) {
                        return
                    }
                }
            }
        }
    }
}
