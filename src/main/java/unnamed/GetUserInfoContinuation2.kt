/*
 * Shows the skeleton when the cache is empty, then fetches user info; a non-null success hands off
 * to applyUserInfo in viewModelScope, a null body clears the skeleton, and failures or exceptions
 * go to updateRestoreResult.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.profile.presentation.model.UserInfoView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the user info, showing the skeleton while nothing is cached.
 */
suspend fun refreshUserInfo(
    viewModel: ProfileViewModel,
) {
    val useCase = viewModel.sessionState

    val cached = useCase.getCachedUserInfo()
    if (cached.isEmpty()) {
        val state = viewModel.stateFlow
        // The compareAndSet retry loop rereads the state whenever another writer changed it
        // between read and write, so no concurrent update is lost.
        while (true) {
            val oldState = state.value
            val newState = oldState.copy(showSkeleton = true)
            if (state.compareAndSet(oldState, newState)) {
                break
            }
        }
    }

    try {
        val result = useCase.fetchUserInfo()

        when (result) {
            is ResultWrapper.Success -> {
                val responseBody = result.value as UserInfoView?

                viewModel.profileLoaded = false

                if (responseBody != null) {
                    // Launched rather than awaited, so this function returns before applyUserInfo
                    // runs, and the skeleton is not cleared on this path.
                    viewModel.viewModelScope.launch { applyUserInfo(viewModel, responseBody) }
                } else {
                    viewModel.profileLoaded = false
                    val state = viewModel.stateFlow
                    while (true) {
                        val oldState = state.value
                        val newState = oldState.copy(showSkeleton = false)
                        if (state.compareAndSet(oldState, newState)) {
                            // Returns only after the skeleton flag is cleared for a success with
                            // no body.
                            return
                        }
                    }
                }
            }

            is ResultWrapper.Failure -> {
                viewModel.profileLoaded = false
                viewModel.updateRestoreResult(
                    result.value as GenerationError
                )
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as an error.
        throw exception
    } catch (exception: Exception) {
        // Any other exception is reported as CancelledError with its message, or "Unknown error" when
        // the message is null.
        viewModel.profileLoaded = false
        viewModel.updateRestoreResult(
            ApiError.CancelledError(
                exception.message ?: "Unknown error"
            )
        )
    }
}
