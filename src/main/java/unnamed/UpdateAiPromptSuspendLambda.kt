/*
 * Records whether the prompt is AI-generated by handing the flag to the view model's
 * cinematographer repository.
 */
package unnamed

class UpdateAiPromptSuspendLambda(
    private val viewModel: ImageGenerationOptionsViewModel,
    private val isAiPrompt: Boolean
) {
    suspend operator fun invoke() {
        viewModel.cinematographerRepository.setAiPrompt(isAiPrompt)
    }
}
