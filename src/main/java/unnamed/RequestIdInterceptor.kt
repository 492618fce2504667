package unnamed

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/** Tags each request of the main client with its own id. */
class RequestIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Request-Id", UUID.randomUUID().toString()).build())
}
