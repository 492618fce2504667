/*
 * Finishes an SSO login callback by storing the received tokens in the login repository and then
 * syncing user info. On failure it resets the app initializer and logs the error. On success it
 * saves the user info, marks login complete, and clears the previous init result and started flag.
 * It then starts app initialization.
 */
package unnamed

import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel
import com.daltarel.freepik.features.profile.domain.model.UserInfo
import timber.log.Timber

class SsoLoginCallbackCoroutine(
    private val expiresIn: Int?,
    private val accessToken: String,
    private val refreshToken: String,
    private val viewModel: SessionViewModel,
) {
    suspend operator fun invoke() {
        val loginResponse = LoginTokens(
            expiresIn = expiresIn,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
        // Tokens are stored before user info is requested, so the sync runs after they are in
        // place.
        viewModel.loginRepository.updateParams(params = loginResponse)
        when (val userInfoResult = viewModel.tokenRefresher.syncUserInfo()) {
            is Result2.Failure -> {
                val error = userInfoResult.error
                viewModel.appInitializer.reset()
                Timber.a.c("SSO login callback - Error fetching user info: $error")
            }
            is Result2.Success -> {
                val userInfo: UserInfo = userInfoResult.value
                viewModel.authRepository.syncUserInfo(
                    userInfo = userInfo
                )
                viewModel.loginCompleted = true
                // Both are cleared before startAppInitialization is called.
                viewModel.appInitResult = null
                viewModel.initStarted = false
                viewModel.startAppInitialization()
            }
        }
    }
}
