package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo

/**
 * Loads user profile information and synchronizes it with local storage.
 *
 * This class handles fetching user details via the AuthRepository,
 * updating tokens, and syncing the loaded user data.
 */
class UserInfoLoader2(
    private val authRepository: AuthRepository,
    private val tokenStorage: ParamsUpdater2,
    private val remoteDataSource: UserInfoSyncUseCase,
    private val userInfoRepository: UserInfoSync
) {

    /**
     * Returns null on success or when the response holds no user data. Otherwise it returns the
     * ApiError of the first failing step.
     */
    suspend operator fun invoke(
        userId: String,
        showLegacy: Boolean
    ): ApiError? {
        when (val result = authRepository.loadUserInfo(userId, showLegacy)) {
            is Result2.Success -> {

                // When the mapped user info is null, or updateParams yields null, this returns
                // null before the sync step and reports no error.
                result.data.data?.toLoginResponseView()?.let { updatedUserInfo ->
                    tokenStorage.updateParams(updatedUserInfo)
                } ?: return null

                // The sync runs only after the tokens have been updated.
                when (val syncDataInfo = remoteDataSource.syncUserInfo()) {
                    is Result2.Success -> {
                        userInfoRepository.syncUserInfo(syncDataInfo.data)
                    }
                    is Result2.Failure -> {
                        return syncDataInfo.data
                    }
                }
            }

            is Result2.Failure -> {
                return result.data
            }
        }

        return null
    }
}
