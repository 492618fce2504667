/*
 * Writes each emitted flag into isUnlimitedModeEnabled through an atomic state update, leaving the
 * rest of the UI state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UnlimitedModeCollector(
    private val viewModel: ImageEditorFragmentViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(unlimitedMode: Boolean) = viewModel._uiState.update { it.copy(isUnlimitedModeEnabled = unlimitedMode) }
}
