/*
 * Toggles a community style's favourite flag. If it is favourited, the remove call goes through
 * resourceProvider; otherwise the add call goes through creationRepository. Success flips
 * isFavorited in the view model's state, and failure stores the generic error message instead.
 */
package unnamed

import com.daltarel.freepik.R

internal suspend fun saveStyle(
    viewModel: StyleViewModel,
    style: CommunityStyle
) {

    // Read once before the call; the success branch flips this value, not any later one.
    val isFavorited = viewModel.uiState.value.isFavorited
    val result = if (isFavorited) {
        viewModel.resourceProvider.api.removeFavorite(style.id)
    } else {
        viewModel.creationRepository.api.addFavorite(style.id)
    }

    when (result) {
        is ResultWrapper.Success -> {
            // Retries until compareAndSet replaces the exact state it read, so a concurrent update
            // is never overwritten.
            while (true) {
                val current = viewModel.uiState.value
                if (viewModel.uiState.compareAndSet(
                        current,
                        current.copy(isFavorited = !isFavorited)
                    )
                ) return
            }
        }
        is ResultWrapper.Failure -> {
            while (true) {
                val current = viewModel.uiState.value
                if (viewModel.uiState.compareAndSet(
                        current,
                        current.copy(
                            error = ErrorMessageResolver.getStringById(
                                viewModel.context,
                                R.string.generic_error_message
                            )
                        )
                    )
                ) return
            }
        }
    }
}
