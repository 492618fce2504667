/*
 * Loads the style list from the owner's repository and updates the owner's UI state. On success it
 * stores the styles, clears loading and then calls onStylesLoaded. On failure it clears loading
 * and records the error. Each state change rereads the current value and repeats until f accepts
 * the new copy.
 */
package unnamed

class InitializeStyleSelectorCoroutine(
    private val owner: ImageGeneratorStyleSelectorViewModel,
) {
    suspend fun run() {
        when (val result = owner.repository.load()) {
            is Either.Right -> {
                // The styles are assigned before the state update, and onStylesLoaded runs only
                // after both.
                owner.styles = result.value
                owner.uiState.apply {
                    var currentValue: Any?
                    do {
                        currentValue = this.value
                    } while (
                        !f(
                        currentValue,
                        (currentValue as ImageGeneratorStyleSelectorViewModel.UiState).copy(
                            loading = false
                        )
                    ))
                }
                owner.onStylesLoaded()
            }
            is Either.Left -> {
                owner.uiState.apply {
                    var currentValue: Any?
                    do {
                        currentValue = this.value
                    } while (
                        !f(
                        currentValue,
                        (currentValue as ImageGeneratorStyleSelectorViewModel.UiState).copy(
                            loading = false,
                            error = result.value
                        )
                    ))
                }
            }
        }
    }
}
