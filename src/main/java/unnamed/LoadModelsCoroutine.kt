/*
 * On failure it clears the loading flag and stores a generic error string resolved from resources.
 * On success it stores the models and fills in each empty selection field separately.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine that loads the available models and preselects the first one
// where nothing is selected yet.
internal fun VideoModifierViewModel.loadModelsBlock(): suspend CoroutineScope.() -> Unit = {
    when (val result = widget.create()) {
        is Outcome.Success -> {
            val models = result.value
            // With an empty model list first is null, so any unset selection field stays null.
            val first = models.firstOrNull()

            // The compare-and-set loop rebuilds the copy from a fresh read whenever the state
            // changed in between, so a selection made meanwhile is kept. Because each field falls
            // back on its own, a set id with a null name gets the first model's name.
            do {
                val currentState = state.value
                val nextState = currentState.copy(
                    models = models,
                    selectedModelId = currentState.selectedModelId ?: first?.id,
                    selectedModelName = currentState.selectedModelName ?: first?.name,
                    selectedModelThumbnail = currentState.selectedModelThumbnail
                        ?: first?.thumbnail,
                    isLoading = false
                )
            } while (!state.compareAndSet(currentState, nextState))
        }

        is Outcome.Failure -> {
            state.update { current ->
                current.copy(
                    isLoading = false,
                    errorMessage = StringResolver.resolve(context, R.string.video_modifier_error_generic)
                )
            }
        }
    }
}
