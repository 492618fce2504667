package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Last interceptor of the identity client: its 4xx answers are ordinary results and pass through. */
class AuthErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
