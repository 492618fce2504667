package unnamed

import kotlinx.coroutines.CoroutineScope

class SignUpClickAction(
    val viewModel: SignUpViewModel,
    val currentState: SignUpViewModel.UiState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. The work goes through savedStateHandle.dispatch with a state action and a
     * plain action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val onStateResult = ViewModelStateAction(viewModel, currentState, 20)
        val onResult = ViewModelAction(viewModel, 8)
        viewModel.savedStateHandle.dispatch(onStateResult, onResult)
    }
}
