/*
 * Gets a healthy connection for the call, wraps its codec in an Exchange, and passes the request
 * on through a copy of the chain that carries that exchange. The call must still expect exchanges
 * and have no request or response body open. Once the exchange is installed, both body flags are
 * set under the call's lock.
 */
package unnamed

import okhttp3.internal.connection.RouteException
import java.io.IOException

/** Opens a connection to the target server and proceeds to the next interceptor. */
internal object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): ResponseHeaders {
    val realChain = chain as RealChain
    val call = realChain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }
    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    // Every connect failure is recorded with the exchange finder first; a plain IOException is
    // rethrown wrapped in a RouteException.
    val codec = try {
      exchangeFinder.findHealthyConnection(
        realChain.connectTimeoutMillis,
        realChain.readTimeoutMillis,
        realChain.writeTimeoutMillis,
        client.retryOnConnectionFailure,
        realChain.request.method != "GET",
        client.pingIntervalMillis
      ).newCodec(client, realChain)
    } catch (e: RouteException) {
      exchangeFinder.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      throw RouteException(e)
    }
    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    // A cancel that happened while connecting is only noticed here, after the exchange is already
    // attached to the call.
    if (call.canceled) throw IOException("Canceled")
    return realChain.copy(exchange = exchange).proceed(realChain.request)
  }
}
