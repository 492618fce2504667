package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Resolves access before generating: when allowed, unlocks the UI and generates if generation
 * is enabled; otherwise locks the UI and keeps the result as the current gate.
 */
class MusicGenerateCoroutine(private val viewModel: MusicGeneratorFragmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any result other than Allowed locks the UI and is stored as gate.
        when (val result = viewModel.preferenceStore.resolveAccess()) {
            is NavigationEvent.Allowed -> {
                viewModel.uiState.update { it.copy(accessLocked = false) }
                // generateEnabled is read after the unlock, so generation runs only when it is
                // enabled at that moment. gate is left as it was.
                if (viewModel.uiState.value.generateEnabled) viewModel.generate()
            }
            else -> viewModel.uiState.update {
                it.copy(accessLocked = true, gate = result)
            }
        }
    }
}
