package com.daltarel.freepik.features.agent.framework.remote

import java.io.IOException
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import unnamed.qia
import unnamed.upa
import unnamed.w67

/**
 * Adds `Authorization: Bearer <token>` from [AgentAccessTokenProvider]. On a 401 the token is
 * invalidated and the request is retried once when a different fresh token is available.
 */
internal class AgentAuthInterceptor(
    private val tokens: AgentAccessTokenProvider,
) : w67 {

    @Throws(IOException::class)
    override fun intercept(chain: w67.a): upa {
        val original = chain.b()

        // Respect an explicit auth header rather than stapling a second one on.
        if (original.c.a(HEADER_AUTHORIZATION) != null) {
            return chain.a(original)
        }

        // runBlocking holds the calling thread while the token loads; with no token the request
        // goes out unchanged.
        val token = runBlocking { tokens.token() }
            ?: return chain.a(original)
        val response = chain.a(original.withBearer(token))
        if (response.d != HTTP_UNAUTHORIZED) return response

        tokens.invalidate()
        val fresh = runBlocking { tokens.token() }
        // Retrying with the same token would only repeat the 401, so the first response is
        // returned as is.
        if (fresh == null || fresh == token) return response

        // The discarded 401 response is closed before the retry so its resources are released.
        response.close()
        Timber.i("Acme Debug")
        return chain.a(original.withBearer(fresh))
    }

    private fun qia.withBearer(token: String): qia =
        b().d(HEADER_AUTHORIZATION, "Bearer $token").b()

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        private const val HTTP_UNAUTHORIZED = 401
    }
}
