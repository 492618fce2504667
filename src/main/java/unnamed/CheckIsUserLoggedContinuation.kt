/*
 * Collects the logged-state flow, marking the user logged whenever its count exceeds zero.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun AuthorsIconsFragmentViewModel.checkIsUserLogged() {
        resourceMapper.loggedState().collect { count ->
            uiState.update { it.copy(isUserLogged = count > 0) }
        }
    }
