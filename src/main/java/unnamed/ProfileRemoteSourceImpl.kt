/*
 * Adapts AuthRepository results for the profile layer and keeps no state between calls. Calls that
 * return a user map a success's data through asDomainModel and wrap it in a fresh PagedWrapper. A
 * failure is returned as the same object. Profile fetch, profile update and password change hand
 * back the repository result unchanged.
 */
package unnamed

internal class ProfileRemoteSourceImpl(
    val authRepository: AuthRepository
) : ProfileRemoteSource {

    override suspend fun loginWithOauth(oauthCallbackURL: String): ResultWrapper<PagedWrapper<UserDomainModel?>> {
        // Only the mapped data goes into the new PagedWrapper. A null data stays null through the
        // safe call, so a success can carry a null user.
        return when (val result = authRepository.loginWithOauth(oauthCallbackURL)) {
            is ResultWrapper.Success -> ResultWrapper.Success(PagedWrapper(result.value.data?.asDomainModel()))
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun signUpWithCredentials(
        name: String,
        lastName: String,
        email: String,
        hasMarketingConsent: Boolean,
    ): ResultWrapper<PagedWrapper<UserDomainModel?>> {
        // Sign-up passes the consent flag along with the name fields, and its result is mapped the
        // same way as login.
        return when (val result = authRepository.signUpWithCredentials(
            name,
            lastName,
            email,
            hasMarketingConsent
        )) {
            is ResultWrapper.Success -> ResultWrapper.Success(PagedWrapper(result.value.data?.asDomainModel()))
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun verifyCode(
        email: String,
        password: String,
        verificationCode: String,
    ): ResultWrapper<PagedWrapper<UserDomainModel?>> {
        return when (val result = authRepository.verifyCode(email, password, verificationCode)) {
            is ResultWrapper.Success -> ResultWrapper.Success(PagedWrapper(result.value.data?.asDomainModel()))
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun fetchProfile(
        authToken: String?,
        username: String,
    ): ResultWrapper<PagedWrapper<UserProfile>> {
        // No mapping here: the repository already returns UserProfile, so its wrapper, success or
        // failure, is returned directly.
        return authRepository.fetchProfile(authToken, username)
    }

    override suspend fun updateProfile(
        authToken: String?,
        username: String,
    ): ResultWrapper<PagedWrapper<UserProfile>> {
        return authRepository.updateProfile(authToken, username)
    }

    override suspend fun requestPasswordReset(email: String): ResultWrapper<PagedWrapper<UserDomainModel?>> {
        return when (val result = authRepository.requestPasswordReset(email)) {
            is ResultWrapper.Success -> ResultWrapper.Success(PagedWrapper(result.value.data?.asDomainModel()))
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun changePassword(
        authToken: String?,
        oldPassword: String,
        newPassword: String,
    ): ResultWrapper<PagedWrapper<Unit>> {
        // A Unit payload needs no mapping, so the repository result is returned as is.
        return authRepository.changePassword(authToken, oldPassword, newPassword)
    }

    override suspend fun setMarketingConsent(
        email: String,
        hasConsent: Boolean,
    ): ResultWrapper<PagedWrapper<UserDomainModel?>> {
        return when (val result = authRepository.setMarketingConsent(email, hasConsent)) {
            is ResultWrapper.Success -> ResultWrapper.Success(PagedWrapper(result.value.data?.asDomainModel()))
            is ResultWrapper.Failure -> result
        }
    }
}
