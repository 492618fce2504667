/*
 * Forwards every call operation to the wrapped NetworkCall, except that enqueue hands the delegate
 * an ExecutorCallback around the caller's callback. Responses pass through that callback
 * unchanged. A failure caused by a JsonDataException is first reported through
 * LogHub.captureException with the request URL, and then every failure reaches the caller. Cloning
 * clones the delegate and keeps the same reporter.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import timber.log.Timber

class ExecutorCall<T>(
    val delegate: NetworkCall<T>,
    val callbackExecutor: ParseErrorReporter,
) : NetworkCall<T> {

  override fun request(): HttpRequest = delegate.request()

  override fun cancel() = delegate.cancel()

  override fun clone(): NetworkCall<T> {
    return ExecutorCall(delegate.clone(), callbackExecutor)
  }

  override fun isExecuted(): Boolean = delegate.isExecuted()

  override fun enqueue(callback: NetworkCallback<T>) {
    // The delegate sees only the wrapper, so the caller's callback is reached through
    // ExecutorCallback.
    delegate.enqueue(ExecutorCallback(callback, this))
  }

  class ExecutorCallback<T>(
      val callback: NetworkCallback<T>,
      val executorCall: ExecutorCall<T>,
  ) : NetworkCallback<T> {
    override fun onResponse(
        call: NetworkCall<T>,
        response: ApiResponse<T>,
    ) = callback.onResponse(call, response)

    override fun onFailure(
        call: NetworkCall<T>,
        t: Throwable,
    ) {
      val requestUrl = call.request().url.toString()

      // Only this exception type is reported; other throwables go straight to the caller.
      if (t is JsonDataException) {
        // Report JSON parse failures to Sentry before passing the failure on
        val errorMessage = t.message ?: "Unknown JSON parse error"

        // A failure while reporting is caught and logged, so it cannot stop the failure from
        // reaching the caller below.
        try {
          LogHub.captureException(
              CallbackDispatcher4(
                  callUrl = requestUrl,
                  serializationErrorMessage = errorMessage,
                  serializationException = t,
              )
          )
          Timber.d("JSON parse error logged to Sentry - URL: $requestUrl")
        } catch (e: Exception) {
          Timber.e(e, "Failed to log JSON parse error to Sentry")
        }
      }

      // Runs for every failure, reported or not, with the original call and throwable.
      callback.onFailure(call, t)
    }
  }
}
