package com.daltarel.freepik.features.agent.framework.remote

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Adds JSON `Accept` and `Content-Type` headers when the request doesn't set them, and an
 * `Accept-Language` header built from the default locale.
 */
class AgentHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Headers the caller already set are kept; only missing ones get the JSON default.
        if (request.headers.get("Accept") == null) {
            builder.header("Accept", "application/json")
        }
        // Empty bodies and bodies with their own content type get no Content-Type header.
        if (request.headers.get("Content-Type") == null && request.body.needsJsonType()) {
            builder.header("Content-Type", "application/json")
        }
        // Set without checking the request, and the locale is read on every call.
        builder.header("Accept-Language", Locale.getDefault().toLanguageTag())

        return chain.proceed(builder.build())
    }

    /** True when the request carries a non-empty body that has no content type of its own. */
    private fun RequestBody?.needsJsonType(): Boolean = this != null && contentLength() != 0L && contentType() == null
}
