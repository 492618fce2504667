/*
 * Two-state UI status; Loading is declared as the companion object.
 */
package unnamed

sealed class UiState {
    object Idle : UiState()
    companion object Loading : UiState()
}
