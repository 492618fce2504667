/*
 * Reads the wallet configuration once and updates uiState. A registered profile marks the user as
 * freemium, and anything else, including a null configuration or profile, marks them as unlogged.
 */
package unnamed

import com.daltarel.freepik.features.download.presentation.ui.LimitReachedFragmentViewModel
import kotlinx.coroutines.flow.update

suspend fun onUiReadyContinuation(viewModel: LimitReachedFragmentViewModel) {
    val configuration = viewModel.userWalletRepository.fetchUserWalletConfiguration()
    val isLoggedIn = configuration?.profile?.isRegistered == true
    viewModel.uiState.update {
        it.copy(
            isUserFreemium = isLoggedIn,
            isUserUnLogged = !isLoggedIn
        )
    }
}
