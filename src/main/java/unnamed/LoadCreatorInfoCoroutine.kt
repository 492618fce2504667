/*
 * Loads a creator's profile in the view model scope and mirrors loading, result or failure into
 * the UI state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CreatorDetailFragmentViewModel.loadCreatorInfoCoroutine() {
    viewModelScope.launch {
        // Clearing the error at the start keeps a retry from showing the old message.
        _uiState.update { it.copy(isLoading = true, error = null) }

        // A missing saved-state entry becomes an empty username, which is still passed to the use
        // case.
        val username = savedStateHandle.get<String>("freepik:creator_name").orEmpty()

        when (val result = useCase(username)) {
            is Result.Success -> {
                val creator = result.value
                _uiState.update {
                    it.copy(
                        isLoading  = false,
                        creator    = creator,
                        isFollowed = creator.isCurrentUserFollowing,
                        error      = null,
                    )
                }
            }
            is Result.Failure -> {
                // On failure the previous creator and follow flag stay in the state; only loading
                // and error change.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error     = stringResolver.getStringById(R.string.generic_error_message)
                    )
                }
            }
        }
    }
}
