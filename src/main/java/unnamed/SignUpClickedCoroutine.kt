package unnamed

/**
 * Coroutine body launched when sign-up is clicked, for the given view model and its current state.
 */
class SignUpClickedCoroutine(
    private val viewModel: SignUpFragmentViewModel,
    private val currentState: SignUpFragmentViewModel.SignUpState
) {

    /**
     * Hands the state flow an error handler bound to the current state, and a view model callback.
     */
    suspend fun invokeSuspend() {
        viewModel.stateFlow.execute(
            SignUpErrorHandler(viewModel, currentState, 3),
            ViewModelCallback(viewModel, 13)
        )
    }
}
