package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class FetchContentContinuation(
    private val viewModel: CommunityCreatorsFragmentViewModel
) {
    suspend operator fun invoke() {
        // The loading flag is set only when it is not set already, avoiding a redundant state
        // emission.
        if (!viewModel.uiState.value.isLoading) {
            viewModel.uiState.update { it.copy(isLoading = true) }
        }

        when (val result = viewModel.getCreatorsUseCase.repository.getCreators()) {
            is Result2.Success -> {
                // This is an unchecked cast to a list of CommunityCreator.
                val creators = result.data as List<CommunityCreator>
                val mapped =
                    creators.map { creator ->
                        val creations = creator.creations
                        // The count is every creation, but only the first three image URLs are
                        // kept. For example, 5 creations give count 5 and 3 URLs.
                        CreatorItem(
                            creator.id,
                            creator.name,
                            creator.avatarUrl,
                            creator.isVerified,
                            creations.size,
                            creations.take(3).map { it.imageUrl }
                        )
                    }
                val isEmpty = mapped.isEmpty()
                // Success replaces the whole state, clearing any earlier error and the loading
                // flag.
                viewModel.uiState.update {
                    CommunityCreatorsFragmentViewModel.UiState(mapped, false, isEmpty, null, false, false, false)
                }
            }

            is Result2.Failure -> {
                // Network errors get their own message; every other error uses the generic one.
                val errorMsg =
                    when (val err = result.error) {
                        is ApiError.NetworkError -> viewModel.creatorMapper.resources.getString(R.string.error_network_error)
                        is ApiError.ServerError -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                        is ApiError.ClientError -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                        else -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                    }
                // Creators and isEmpty from the earlier state are kept, so a loaded list stays
                // visible on failure.
                viewModel.uiState.update {
                    it.copy(it.creators, false, it.isEmpty, errorMsg, false, false)
                }
                // The same message is also emitted as a one-off event.
                viewModel.events.emit(errorMsg)
            }
        }
    }

}
