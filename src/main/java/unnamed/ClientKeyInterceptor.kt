package unnamed

import com.daltarel.freepik.framework.di.ApiKeyProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Web client: sends the app's API key with each request. */
class ClientKeyInterceptor(private val apiKeyProvider: ApiKeyProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Freepik-API-Key", apiKeyProvider.getFreepikApiKey()).build())
}
