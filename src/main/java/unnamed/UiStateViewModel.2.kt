package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UiStateViewModel(
	val promptRepository: PromptRepository
) : BaseViewModel() {

	val mutableUiState = MutableStateFlow(UiState())

	/**
	 * Read-only view for observers. Updates go through mutableUiState.
	 */
	val uiState = mutableUiState.asStateFlow()

	var prompt: String? = null

	data class UiState(val showLoading: Boolean = false,
					   val promptSuccess: String? = null,
					   val showError: Boolean = false)

	/**
	 * Starts at -1, before any index is set.
	 */
	var selectedIndex = -1
}
