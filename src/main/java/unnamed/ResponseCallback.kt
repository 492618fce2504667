package unnamed

import java.io.IOException

/**
 * onResponse may itself throw IOException. onFailure gets the IOException that stopped the call.
 */
interface ResponseCallback {
  /** Called when a response was returned for [httpCall]. */
  @Throws(IOException::class)
  fun onResponse(httpCall: okhttp3.Call, response: okhttp3.Response)

  /** Called when [httpCall] could not be executed. */
  fun onFailure(httpCall: okhttp3.Call, e: IOException)
}
