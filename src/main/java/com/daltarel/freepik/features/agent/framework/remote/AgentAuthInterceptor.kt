package com.daltarel.freepik.features.agent.framework.remote

import java.io.IOException
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds `Authorization: Bearer <token>` from [AgentAccessTokenProvider]. On a 401 the token is
 * invalidated and the request is retried once when a different fresh token is available.
 */
internal class AgentAuthInterceptor(
    private val tokens: AgentAccessTokenProvider,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Respect an explicit auth header rather than stapling a second one on.
        if (original.header(HEADER_AUTHORIZATION) != null) {
            return chain.proceed(original)
        }

        // runBlocking holds the calling thread while the token loads; with no token the request
        // goes out unchanged.
        val token = runBlocking { tokens.token() }
            ?: return chain.proceed(original)
        val response = chain.proceed(original.withBearer(token))
        if (response.code != HTTP_UNAUTHORIZED) return response

        tokens.invalidate()
        val fresh = runBlocking { tokens.token() }
        // Retrying with the same token would only repeat the 401, so the first response is
        // returned as is.
        if (fresh == null || fresh == token) return response

        // The discarded 401 response is closed before the retry so its resources are released.
        response.close()
        Timber.i("Acme Debug")
        return chain.proceed(original.withBearer(fresh))
    }

    private fun Request.withBearer(token: String): Request =
        newBuilder().header(HEADER_AUTHORIZATION, "Bearer $token").build()

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        private const val HTTP_UNAUTHORIZED = 401
    }
}
