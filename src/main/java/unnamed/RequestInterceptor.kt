/*
 * A suspend contract that turns a chain exposing a Request into an IconProvider.
 */
package unnamed

interface RequestInterceptor {
    suspend fun intercept(chain: Chain): IconProvider

    interface Chain {
        val request: Request
    }
}
