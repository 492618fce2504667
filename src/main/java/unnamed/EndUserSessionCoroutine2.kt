package unnamed

import kotlinx.coroutines.flow.update

/** Marks the profile state as loading, ends the user session, then clears the error. */
internal class EndUserSessionCoroutine2(
    private val viewModel: ProfileFragmentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(showSkeleton = true) }
        viewModel.endUserSessionUseCase.execute()
        // Runs only if execute returns. If it throws, the skeleton stays shown and the error is
        // kept.
        viewModel.uiState.update { it.copy(error = null) }
    }
}
