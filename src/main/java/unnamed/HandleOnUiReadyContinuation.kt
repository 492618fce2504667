/*
 * Loads the effects of one type for ImageEffectsViewModel. On success it keeps only allowed types,
 * where a null list means no filter, and starts showEffects in viewModelScope; on failure it
 * stores the error code and clears isLoading.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ImageEffectsViewModel.handleOnUiReadyContinuation(
	type: String,
	allowedTypes: List<String>?,
	selectedEffects: List<ImageItem>
) {
	when (val result = creationsFetcher.source.load(type)) {
		is ResultWrapper.Success -> {
			val effects = result.value.let { effects ->
				if (allowedTypes != null) effects.filter { it.type in allowedTypes } else effects
			}
			// launch returns at once, so this function finishes before showEffects does.
			viewModelScope.launch { showEffects(type, effects, selectedEffects) }
		}

		is ResultWrapper.Failure -> _state.update {
			it.copy(
				error = result.code,
				isLoading = false
			)
		}
	}
}
