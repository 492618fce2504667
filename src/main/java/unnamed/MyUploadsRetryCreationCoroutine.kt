/*
 * Retries a saved creation by rebuilding generator state and asking the UI to navigate there.
 * Video creations merge the options of every video provider's models; other creations gather
 * profile models, styles, colors and loras. The result, or an error message, is written into the
 * view model's shared UI state.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class MyUploadsRetryCreationCoroutine(
    private val creation: CreationView,
    private val viewModel: MyUploadsFragmentViewModel
) {
    suspend operator fun invoke() = try{
        if (creation.galleryType == GalleryType.Video) {
            // A failed provider load is not fatal: it yields no providers, so every option list
            // below comes out empty.
            val providers = when (val result = viewModel.videoStore.getVideoAiModels()) {
                is Result.Success -> result.value
                is Result.Failure -> emptyList()
            }
            // Gather the distinct options offered by every model of every provider
            val models = providers.flatMap { it.models ?: emptyList() }
            // Aspect ratios and durations are deduplicated by id, keeping the first entry seen for
            // each id.
            val aspectRatios = models.flatMap { it.aspectRatios }.distinctBy { it.id }
            val durations = models.flatMap { it.durations }.distinctBy { it.id }
            // Resolutions and tags are deduplicated by equality; toSet keeps first-seen order.
            val resolutions = models.flatMap { it.resolutions }.toSet().toList()
            val tags = models.mapNotNull { it.tags }.flatten().toSet().toList()
            val videoState = viewModel.videoGeneratorStateBuilder.build(
                creation.toDomain(), providers, aspectRatios, durations, tags, resolutions, false
            )
            viewModel.mutableUiState.update { it.copy(navigateToVideoGenerator = videoState) }
        } else {
            val availableModels = when (val result = viewModel.repository.loadUserProfile()) {
                is Result.Success -> result.value
                is Result.Failure -> emptyList()
            }
            // Styles, colors and loras become null on failure, unlike the models, which fall back
            // to an empty list.
            val styles = when (val result = viewModel.stylesUseCase.repository.getStyles()) {
                is Result.Success -> result.value?.map { viewModel.generatorMapper.toStyleView(it) }
                is Result.Failure -> null
            }
            val colors = when (val result = viewModel.colorsUseCase.invoke()) {
                is Result.Success -> result.value?.map { viewModel.generatorMapper.toColorView(it) }
                is Result.Failure -> null
            }
            val styleLoras = when (val result = viewModel.styleLorasUseCase.repository.getStyleLoras()) {
                is Result.Success -> result.value?.map { viewModel.loraMapper.toView(it) }
                is Result.Failure -> null
            }
            val characterLoras = when (val result = viewModel.characterLorasUseCase.repository.getCharacterLoras()) {
                is Result.Success -> result.value?.map { viewModel.loraMapper.toView(it) }
                is Result.Failure -> null
            }
            val creationDetails = viewModel.imageGeneratorStateBuilder.build(
                creation.toDomain(), availableModels, styles, colors, styleLoras, characterLoras, false
            )
            viewModel.mutableUiState.update { it.copy(navigateToImageGenerator = creationDetails) }
        }
    }catch (e: Exception){
        // Rethrowing keeps coroutine cancellation propagating instead of showing it as an error.
        if (e is CancellationException) throw e
        viewModel.mutableUiState.update {
            // A null exception message produces an empty error text.
            it.copy(error = ApiError.MessageError(e.message ?: ""))
        }
    }
}
