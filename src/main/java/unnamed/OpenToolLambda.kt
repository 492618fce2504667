package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Handles tool opening logic for a specific resource.
 *
 * Checks access and updates the ViewModel state: a locked resource without access
 * sets the go-premium flag, anything else stores [useCaseView] as the state's data.
 */
class OpenToolLambda(
    private val viewModel: UseImageBottomSheetViewModel,
    private val useCaseView: UseCaseView,
) {
    suspend fun invoke() {
        // Access is checked even for unlocked resources, before any state change.
        val access = viewModel.checkAccessUseCase()
        val state = viewModel.mutableState
        if (useCaseView.resourceContentAccess === ResourceContentAccess.LOCKED && !access) {
            // Retries until compareAndSet wins, so a concurrent update between read and write is
            // not lost.
            while (true) {
                val uiState = state.value
                if (state.compareAndSet(uiState, uiState.copy(showGoPremium = true))) break
            }
        } else {
            while (true) {
                val uiState = state.value
                if (state.compareAndSet(uiState, uiState.copy(data = useCaseView))) break
            }
        }
    }

}
