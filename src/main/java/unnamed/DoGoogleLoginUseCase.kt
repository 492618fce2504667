package unnamed

/**
 * The backend half of the Google login: sends the Google ID token (POST v2/login/google), starts
 * the session with the tokens of the reply and synchronizes the loaded user data.
 */
class DoGoogleLoginUseCase(
    private val authRepository: AuthRepository,
    private val tokenStorage: UserSessionLocalDataSource,
    private val remoteDataSource: UserInfoSyncUseCase,
    private val userInfoRepository: UserInfoSync
) {

    /**
     * Returns null on success or when the response holds no tokens. Otherwise it returns the
     * ApiError of the first failing step.
     */
    suspend operator fun invoke(
        idToken: String,
        allowNewsletter: Boolean
    ): ApiError? {
        when (val result = authRepository.loginWithGoogle(idToken, !allowNewsletter)) {
            is ResultWrapper.Success -> {

                // A reply without tokens returns null before the sync step and reports no error.
                val user = result.value.data?.asDomainModel() ?: return null
                val accessToken = user.accessToken ?: return null
                val refreshToken = user.refreshToken ?: return null
                tokenStorage.startUserSession(user.expiresIn ?: 0, accessToken, refreshToken)

                // The sync runs only after the session has started.
                when (val syncDataInfo = remoteDataSource.syncUserInfo()) {
                    is ResultWrapper.Success -> {
                        userInfoRepository.syncUserInfo(syncDataInfo.value)
                    }
                    is ResultWrapper.Failure -> {
                        return syncDataInfo.error
                    }
                }
            }

            is ResultWrapper.Failure -> {
                return result.error
            }
        }

        return null
    }
}
