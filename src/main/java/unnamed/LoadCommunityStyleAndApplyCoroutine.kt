/*
 * Loads a community style by identifier and makes it the selected style of the image generator
 * view model. The view model resolves prompts for the current user, fetches five catalogs in
 * parallel and applies the catalog before the style is requested. On success, a community-flagged
 * style option goes into the options, loading is cleared and syncing is launched in the caller's
 * scope; on failure the error is shown.
 */
package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Carga un estilo de la comunidad y lo aplica en el ViewModel.
 */
class LoadCommunityStyleAndApplyCoroutine(
    private val viewModel: ImageGeneratorFragmentViewModel,
    private val styleIdentifier: String
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.setLoading(true)
        // Uses user id 0 when no user info is returned.
        val userId = viewModel.userRepository.source.fetchUserInfo()?.id ?: 0
        viewModel.promptResolver.resolve(userId)

        // Suspends until all five fetches finish; if any fetch throws, the others are cancelled
        // and the exception leaves run, skipping every later step.
        coroutineScope {
            val stylesJob = async { viewModel.fetchStyles() }
            val aiModesJob = async { viewModel.fetchAiModes() }
            val effectsJob = async { viewModel.fetchEffects() }
            val charactersJob = async { viewModel.fetchCharacters() }
            val productsJob = async { viewModel.fetchProducts() }
            // join does not rethrow, but a styles failure still surfaces through the enclosing
            // coroutineScope.
            stylesJob.join()
            aiModesJob.await()
            effectsJob.await()
            charactersJob.await()
            productsJob.await()
        }

        // A null currentItems is passed as an empty list.
        viewModel.applyCatalog(
            prompts = viewModel.prompts,
            all = viewModel.currentItems ?: emptyList(),
            states = viewModel.searchStates,
            options = null
        )

        when (val result = viewModel.styleRepository.source.loadCommunityStyle(styleIdentifier)) {
            is ApiResult.LoadResultSuccess -> {
                val style = result.value
                // Only some fields come from the loaded style; the rest are fixed, with
                // isCommunityStyle set to true.
                val styleEvent = StyleOption(
                    id = style.id,
                    isRandom = style.isRandom,
                    isText = style.isText,
                    isImageToImage = false,
                    name = style.name,
                    isAiAssistant = false,
                    styles = style.styles,
                    icon = null,
                    isCommunityStyle = true,
                    picture = style.picture,
                    paprika = emptyList(),
                    professionalMode = null,
                    isFavorite = false
                )
                viewModel.options = viewModel.options.copy(styleEvent = styleEvent)
                viewModel.refreshState()
                viewModel.setLoading(false)
                viewModel.styleApplied = true
                // run returns without waiting; the three calls then run in order in the caller's
                // scope.
                scope.launch {
                    viewModel.syncSelectedStyle()
                    viewModel.syncSelectedOptions()
                    viewModel.notifyStyleApplied()
                }
            }

            is ApiResult.Failure -> {
                viewModel.showError(result.value)
                viewModel.refreshState()
                viewModel.setLoading(false)
            }
        }
    }
}
