/*
 * Toggles following a creator optimistically. The follow flag in the UI state flips first, and
 * then the unfollow or follow call runs, chosen by the prior state. On success the stored creator
 * detail gets the new flag and a follower count moved by one. On failure only the flag is
 * reverted, and the detail is left untouched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine started by `CreatorDetailFragmentViewModel.onFollowClick()`.
 */
class FollowClickContinuation(
    private val viewModel: CreatorDetailFragmentViewModel,
    private val isCurrentlyFollowing: Boolean,
    private val creatorDetail: CreatorDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            _uiState.update { it.copy(isFollowed = !isCurrentlyFollowing) }

            val finalResult = if (isCurrentlyFollowing) {
                unfollowHolder.delegate.unfollowCreator(creatorDetail.creatorId)
            } else {
                creatorDataSource.source.followCreator(creatorDetail.creatorId)
            }

            when (finalResult) {
                is Result.Success -> {
                    // The count comes from the detail captured at click time: 10 followers while
                    // following gives 9 after unfollowing.
                    val newFollowersCount =
                        if (isCurrentlyFollowing) creatorDetail.followersCount - 1
                        else creatorDetail.followersCount + 1
                    _uiState.update {
                        it.copy(
                            creatorDetail = creatorDetail.copy(
                                isFollowed = !isCurrentlyFollowing,
                                followersCount = newFollowersCount
                            )
                        )
                    }
                }

                is Result.Failure -> {
                    _uiState.update { it.copy(isFollowed = isCurrentlyFollowing) }
                }
            }
        }
    }
}
