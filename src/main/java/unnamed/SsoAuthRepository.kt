package unnamed

import com.daltarel.freepik.data.remote.profile.body.SsoAuthCodeBodyRequest
import com.daltarel.freepik.framework.di.ApiKeyProvider

/** Trades the code the SSO web page returns for session tokens (POST v2/login/auth-code). */
interface SsoAuthRepository {
    suspend fun exchange(code: String): Result2<PagedWrapper<LoginResponse>>
}

class SsoAuthRepositoryImpl(
    private val api: ProfileAuthApi,
    private val apiKeyProvider: ApiKeyProvider,
) : SsoAuthRepository {
    override suspend fun exchange(code: String): Result2<PagedWrapper<LoginResponse>> = try {
        val body0 = SsoAuthCodeBodyRequest(code = code, clientSecret = apiKeyProvider.getProfileApiKey())
        // Same client id as the other identity calls (AuthRepositoryImpl).
        val response = api.loginWithAuthCode(body0, "magnific_android")
        val body = response.body()
        val tokens = body?.data
        if (response.isSuccessful && body != null && body.success && tokens != null) {
            Result2.Success(PagedWrapper(LoginResponse("Bearer", tokens.expiresIn, tokens.accessToken, tokens.refreshToken)))
        } else {
            Result2.Failure(ApiError.HttpError(response.code(), body?.message ?: response.message()))
        }
    } catch (e: java.io.IOException) {
        Result2.Failure(ApiError.NetworkError2(e.message ?: ""))
    }
}
