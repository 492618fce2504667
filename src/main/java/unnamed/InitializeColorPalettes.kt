/*
 * Fetches the palettes, stores them and clears the loading flag. On success it then adjusts the
 * contrast options; on failure it empties both the palettes and the color options.
 */
package unnamed

/**
 * Loads all color palettes from the repository and updates the state with the result.
 */
suspend fun ColorPaletteSelectorViewModel.initializeColorPalettes() {
    when (val result = repository.getColorPalettes()) {

        is Result2.Success -> {
            palettes = result.data
            // The compareAndSet loop retries until no concurrent update slipped in, so other state
            // fields are kept.
            while (true) {
                val state = _state.value
                if (_state.compareAndSet(state, state.copy(isLoading = false))) break
            }

            adjustSelectedContrastOptions()
        }

        is Result2.Failure -> {
            val error = result.error

            palettes = emptyList()
            while (true) {
                val state = _state.value
                if (_state.compareAndSet(state, state.copy(colorOptions = emptyList(), isLoading = false))) break
            }
        }
    }
}
