/*
 * Loads video AI models through the view model's repository. On success it stores them and
 * rebuilds the UI state; on failure it maps the error type to a localized message and places it in
 * the UI state's error field.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class LoadVideoAiModelsContinuation(
    private val viewModel: VideoGenerationOptionsViewModel
) {
    suspend fun run() {
        when (val result = viewModel.videoRepository.fetchAiModels()) {
            is ApiResult.Success -> {
                viewModel.models = result.value
                viewModel.refreshUiState()
            }

            is ApiResult.Failure -> {
                val error = result.error
                val resources = viewModel.messageResolver.resources
                // A null result clears any shown error, and error types not matched here get the
                // generic video generator message.
                val affix: String? = when (error) {
                    is AnalysisResult.ConcurrencyError -> when (error.reason) {
                        ConcurrencyKind.MAX -> resources.getString(R.string.video_generator_error_max_concurrency)
                        ConcurrencyKind.MODEL -> resources.getString(R.string.video_generator_error_model_concurrency)
                        // A concurrency error with no reason is shown as the max-concurrency case.
                        null -> resources.getString(R.string.video_generator_error_max_concurrency)
                    }

                    is AnalysisResult.EmptyPrompt -> resources.getString(R.string.enhance_prompt_empty_advice)
                    is AnalysisResult.ForbiddenError -> resources.getString(R.string.video_generator_error_tool_disabled)
                    is AnalysisResult.HighDemand -> resources.getString(R.string.video_generator_error_model_high_demand)
                    is AnalysisResult.NetworkError -> resources.getString(R.string.error_network_error)
                    is AnalysisResult.NoCredits -> resources.getString(R.string.video_generator_error_no_credits)
                    is AnalysisResult.UpgradeRequired -> resources.getString(R.string.video_generator_error_upgrade_required)
                    is AnalysisResult.Cooldown -> {
                        // Only a known cooldown gets the cooldown text; without one the error is
                        // shown as server overload.
                        if (error.cooldown != null) resources.getString(R.string.video_generator_error_cooldown)
                        else resources.getString(R.string.error_server_overload)
                    }

                    is AnalysisResult.ServerStatus -> {
                        // HTTP 429 means too many requests, so it shares the overload message;
                        // every other status gets the generic server error.
                        if (error.status == 429) resources.getString(R.string.error_server_overload)
                        else resources.getString(R.string.failure_server_error)
                    }

                    is AnalysisResult.GroupCreationError -> error.message
                    is AnalysisResult.NoData -> null
                    else -> resources.getString(R.string.video_generator_error)
                }
                // copy keeps the other UI fields and replaces only the error.
                viewModel.mutableUiState.update { it.copy(error = affix) }
            }
        }
    }
}
