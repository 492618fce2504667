/*
 * Suspending loaders for two community screens: one fetches creations page by page into its view
 * model's state, and the other loads the creator list in a single request. Each one sets the
 * loading flag if it is unset, calls a repository through a use case and maps the responses to UI
 * items. On failure it writes a localized message into the state and emits an event.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.CommunityCreationsFragmentViewModel.CommunityCreationsState
import unnamed.CommunityCreationsFragmentViewModel.FetchError
import com.daltarel.freepik.R

/**
 * Loads one page of community creations and publishes either the items or the error.
 * The first page replaces the current items and reports its error in the state.
 */
internal suspend fun CommunityCreationsFragmentViewModel.loadContentPage(page: Int) {
    val isFirstPage = page == 1
    // Only the first page shows the loading state; later pages load silently.
    if (isFirstPage && !state.value.loading) {
        state.update { it.copy(loading = true) }
    }
    // Ordinal 0 means no filter and 1 the video generator key; any other ordinal throws.
    val contentTypeFilter: String? = when (creationsType.ordinal) {
        0 -> null
        1 -> ContentTypeInfo.VIDEO_GENERATOR.key
        else -> throw NoWhenBranchMatchedException()
    }
    when (val result = getCreationsUseCase.repository.getCreations(contentTypeFilter, page, userId)) {
        is ResultWrapper.Success -> {
            val body = result.value
            val creations = body.creations.map { item ->
                val externalInfo = item.externalInfo
                val authorImageUrl = externalInfo?.authorImageUrl
                // Missing external info defaults the author id and the creation count to 0 and the
                // author name to empty.
                CommunityCreationItem(
                    item.id,
                    externalInfo?.authorId ?: 0,
                    item.url,
                    item.previewUrl,
                    item.prompt,
                    item.width,
                    item.height,
                    item.mediaType,
                    item.model,
                    item.style,
                    item.createdAt,
                    externalInfo?.creationsCount ?: 0,
                    externalInfo?.authorName ?: "",
                    authorImageUrl,
                    item.likesCount,
                    item.isLiked,
                    item.isPremium,
                    item.isVideo
                )
            }
            val hasNextPage = body.info.hasNextPage
            // The page is recorded only on success, so a failed page leaves currentPage unchanged.
            currentPage = page
            state.update {
                // Page 1 replaces the items and later pages append to them: with 20 items shown
                // and page 2 returning 10, the state holds 30.
                val items = if (isFirstPage) creations else it.items + creations
                CommunityCreationsState(items, false, items.isEmpty(), null, false, false, hasNextPage)
            }
        }
        is ResultWrapper.Failure -> {
            val error = result.value
            val errorMessage = creationMapper.getErrorMessage(error)
            // Existing items are kept, and the message is stored in the state only for a
            // first-page failure.
            state.update {
                it.copy(
                    it.items,
                    false,
                    it.isEmpty,
                    if (isFirstPage) errorMessage else null,
                    false,
                    false,
                    it.hasNextPage
                )
            }
            // First-page failures emit Retry and later ones emit Empty, both carrying the same
            // message.
            val errorType = if (isFirstPage) FetchError.Retry(errorMessage) else FetchError.Empty(
                errorMessage
            )
            events.emit(errorType)
        }
    }
}

class FetchContentContinuation(
    private val viewModel: CommunityCreatorsFragmentViewModel
) {
    suspend operator fun invoke() {
        if (!viewModel.uiState.value.isLoading) {
            viewModel.uiState.update { it.copy(isLoading = true) }
        }

        when (val result = viewModel.getCreatorsUseCase.repository.getCreators()) {
            is Result2.Success -> {
                val creators = result.data as List<CommunityCreator>
                val mapped =
                    creators.map { creator ->
                        val creations = creator.creations
                        // Keeps the full creation count but at most three preview URLs: five
                        // creations give a count of 5 and three URLs.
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
                viewModel.uiState.update {
                    // Success replaces the whole state, which clears the loading flag and any
                    // earlier error.
                    CommunityCreatorsFragmentViewModel.UiState(mapped, false, isEmpty, null, false, false, false)
                }
            }

            is Result2.Failure -> {
                // Network errors get their own message; every other error maps to the generic one.
                val errorMsg =
                    when (val err = result.error) {
                        is ApiError.NetworkError -> viewModel.creatorMapper.resources.getString(R.string.error_network_error)
                        is ApiError.ServerError -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                        is ApiError.ClientError -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                        else -> viewModel.creatorMapper.resources.getString(R.string.generic_error_message)
                    }
                viewModel.uiState.update {
                    // Keeps the loaded creators and the empty flag, clears loading and stores the
                    // message.
                    it.copy(it.creators, false, it.isEmpty, errorMsg, false, false)
                }
                viewModel.events.emit(errorMsg)
            }
        }
    }

}
