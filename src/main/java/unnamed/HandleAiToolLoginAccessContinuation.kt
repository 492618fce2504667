/*
 * Decides whether an AI tool request may open for the current video; premium videos need
 * premiumStatusChecker to return true. Otherwise, and when not already loading, the state is set
 * at once. In the remaining cases a loading flag is shown while resolveVoice fetches a 720p
 * address, which is passed to updateUri before the option is published.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.update

private suspend fun VideoDetailFragmentViewModel.handleAiToolLoginAccess(aiToolOption: ToolLaunchRequest) {
    val isUserLoggedIn = premiumStatusChecker.invoke()
    val isPremiumVideo = currentVideo?.info?.isPremium == true
    val isPremiumWithNoProfile = isPremiumVideo && isUserLoggedIn.not()
    val canOpenTool = !isPremiumWithNoProfile

    // A free video gives canOpenTool true and showLoginRequired false. A premium video with no
    // login gives a null option and showLoginRequired true.
    if (!(isPremiumVideo && isUserLoggedIn) && !isLoading) {
        _uiState.update {
            it.copy(
                aiToolOption = if (canOpenTool) aiToolOption else null,
                showLoginRequired = isPremiumWithNoProfile,
                showLoading = false
            )
        }
        return
    }

    _uiState.update {
        it.copy(
            showLoading = true
        )
    }

    // With no current video, the loading flag set just above stays true.
    val currentVid = currentVideo ?: return

    when (
        val result = resourceRepository.resolveVoice(
            resourceId = currentVid.info.id,
            resolution = VideoResolution._720P
        )
    ) {
        is Result.Success -> {
            updateUri(Uri.parse(result.data as String))

            _uiState.update {
                it.copy(
                    aiToolOption = if (canOpenTool) aiToolOption else null,
                    showLoginRequired = isPremiumWithNoProfile,
                    showLoading = false
                )
            }
        }
        is Result.Failure -> {
            val errorMessage = ApiError.MessageError(0)

            _uiState.update {
                it.copy(showLoading = false, error = errorMessage)
            }
        }
    }
}
