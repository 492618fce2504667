/*
 * Turns an HTTP error code and its raw body into an AnalysisResult. When the body parses as a JSON
 * object, a server message is pulled from it and passed along.
 */
package unnamed

import com.squareup.moshi.Moshi

object ApiErrorParser {

    fun parseError(code: Int, bodyString: String): AnalysisResult {
        // A blank body or a body that fails to parse gives a null map, so the message falls back
        // to an empty string.
        val errorMap = if (bodyString.isBlank())
            null else try {
                moshiLazy.value.adapter(Map::class.java).fromJson(bodyString)
            } catch (e: Exception) {
                null
            }

        // "message" wins over "error", so {"error":"x"} gives "x".
        val serverMessage = (errorMap?.get("message") ?: errorMap?.get("error"))?.toString() ?: ""

        // Codes 455 to 457 pass the raw body to parseErrorBody instead of the extracted message.
        return when (code) {
            402         -> AnalysisResult.PaymentRequired
            451         -> AnalysisResult.UnavailableForLegalReasons
            428         -> AnalysisResult.ForbiddenError(serverMessage)
            429         -> AnalysisResult.TooManyRequests(serverMessage)
            in 455..457 -> parseErrorBody(bodyString)
            458         -> AnalysisResult.Status458Error(serverMessage)
            else        -> AnalysisResult.HttpError(code, serverMessage)
        }
    }

    /**
     * The Moshi instance is built on first use and shared by later calls.
     */
    val moshiLazy = lazy { Moshi.Builder().build() }
}
