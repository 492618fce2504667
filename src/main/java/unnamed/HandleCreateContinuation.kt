/*
 * Sets the state's loading flag when dependencies returns true; otherwise it sets the error flag.
 */
package unnamed

private suspend fun BaseLoraSelectorViewModel<Nothing>.handleCreate() {
    if (dependencies.invoke()) {
        _state.update { it.copy(showLoading = true) }
    } else {
        _state.update { it.copy(showError = true) }
    }
}
