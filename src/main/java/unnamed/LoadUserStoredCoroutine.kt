/*
 * Loads profile data through presenter into _uiState. Empty user info shows the skeleton and stops
 * there; otherwise the plan and menu are loaded as well and the skeleton is hidden.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun ProfileFragmentViewModel.loadUserStored() {
    try {
        val userInfoView = presenter.loadUserInfo()

        if (userInfoView.isEmpty()) {
            _uiState.update { state -> state.copy(showSkeleton = true, userInfoView = userInfoView) }
            return
        }

        val userPlanInfoView = presenter.loadUserPlan(userInfoView)
        val menuOptions = presenter.loadMenu()

        _uiState.update { state ->
            state.copy(
                showSkeleton = false,
                userInfoView = userInfoView,
                userPlanInfoView = userPlanInfoView,
                menuOptions = menuOptions
            )
        }
    } finally {
        // Runs on return and on exceptions, so bindInfo is cleared whatever the outcome.
        bindInfo = false
    }
}
