/*
 * Logs a user in and builds their session. startSession sends the credentials to the auth loader
 * and, on success, passes the login response to createUserSession. That method updates the params,
 * syncs user info from the session source and stores the result in the profile repository.
 * Failures come back as Result2.Failure values.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo

class UserSessionStarter(
    private val authRepository: ResourceInfoLoader,
    private val userRepository: ParamsUpdater2,
    private val sessionSource: UserInfoSyncUseCase,
    private val profileRepository: UserInfoSync,
    private val analytics: CoroutineBridge
) {
    suspend fun startSession(
        email: String,
        password: String,
        twoFactorCode: String?,
        rememberMe: Boolean
    ): Result2<Unit> {
        return when (val loginResult = authRepository.fetchResult(email, password, twoFactorCode, rememberMe)) {
            is Result2.Success -> {
                createUserSession(loginResult.value)
            }

            is Result2.Failure -> {
                Result2.Failure(loginResult.error)
            }
        }
    }

    suspend fun createUserSession(
        loginResponse: LoginResponseView?
    ): Result2<Unit> {
        // Any exception in these steps, including one from the profile sync, becomes a
        // MessageError failure that carries the exception's message.
        return try {
            // 1) Update the session params from the login response
            loginResponse?.let { userRepository.updateParams(it) }
            // 2) Get user info using updated params
            when (val userResult = sessionSource.syncUserInfo()) {
                is Result2.Success -> {
                    val userInfo: UserInfo = userResult.value
                    // Runs only after a successful sync.
                    profileRepository.syncUserInfo(userInfo)
                    Result2.Success(Unit)
                }

                is Result2.Failure -> {
                    Result2.Failure(userResult.error)
                }
            }
        } catch (e: Exception) {
            Result2.Failure(ApiError.MessageError("Failed to start user session: ${e.message}"))
        }
    }
}
