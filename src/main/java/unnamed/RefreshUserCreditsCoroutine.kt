/*
 * Runs the view model's user-info sync use case and suspends until it returns.
 */
package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel

internal suspend fun refreshUserCredits(viewModel: ImageGeneratorViewModel) {
    viewModel.userInfoSyncUseCase.syncUserInfo()
}
