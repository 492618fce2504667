package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

/**
 * Delegates to the view model's user info sync and suspends while it runs.
 */
internal suspend fun refreshUserCredits(viewModel: ImageGeneratorFragmentViewModel) {
    viewModel.userInfoSyncUseCase.syncUserInfo()
}
