/*
 * Turns exceptions from a suspend API call into Result2 failures that carry typed ApiError values.
 * tryPikasoCall runs the call and rethrows cancellation. For an HttpException it either uses a
 * local network-failure header or parses the JSON error body with parseJson. It then reads the
 * code, message and errors fields and picks an ApiError by HTTP status and body code. Other
 * exceptions go to ErrorMapper.
 */
package unnamed

import com.squareup.moshi.Moshi
import retrofit2.HttpException
import java.util.concurrent.CancellationException

// API error codes that are reported as an unknown error
val knownErrorCodes = setOf(
    422001,
    422004,
    422039,
    422040,
    422041,
    422042,
)

/**
 * Returns ContentViolation only when both the sexual and minors flags are true Booleans; a missing
 * map, a missing key or a non-Boolean value counts as false.
 */
fun mapContentViolation(map: Map<*, *>?): ApiError {
    val sexual = map?.get("sexual") as? Boolean == true
    val minors = map?.get("minors") as? Boolean == true

    return when {
        sexual && minors -> ApiError.ContentViolation
        else -> ApiError.UnknownError
    }
}

/**
 * Any parse failure gives null, so every later lookup on the map falls back to null or an empty
 * string.
 */
fun parseJson(s: String): Map<*, *>? = try {
    Moshi
        .Builder()
        .build()
        .adapter(Map::class.java)
        .fromJson(s)
} catch (e: Exception) {
    null
}

/**
 * Runs [call] and maps the errors it throws to an [ApiError].
 */
suspend fun <T> tryPikasoCall(call: suspend () -> T): Result2<T> {
    return try {
        Result2.Success(call())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a Failure by the general
        // catch below.
        throw e
    } catch (e: HttpException) {
        val localFailure = e.response()!!.headers().get("X-Local-Network-Failure")
        // When the header is present it wins over the body: "timeout" gives Timeout, and any other
        // value gives NetworkError.
        if (localFailure != null) {
            Result2.Failure(
                when (localFailure) {
                    "timeout"-> ApiError.Timeout
                    else -> ApiError.NetworkError
                }
            )
        } else {
            val code = e.code()
            val errorBody = runCatching { e.response()?.errorBody()?.string() }.getOrNull().orEmpty()
            val map = parseJson(errorBody)
            val apiCode = (map?.get("code") as? Number)?.toInt()
            val apiMessage = map?.get("message")?.toString().orEmpty()
            val errorsMap = map?.get("errors") as? Map<*, *>
            val firstFieldError = errorsMap?.values?.filterIsInstance<String>()?.firstOrNull { it.isNotBlank() }

            // Order matters because the first match wins. A 422 whose body code is 422001 yields
            // UnknownError, not NetworkError2 or MessageError, and a 402 body code yields
            // InsufficientCreditsError whatever the HTTP status.
            val error = when {
                apiCode != null && apiCode in knownErrorCodes -> ApiError.UnknownError
                code == 451 -> mapContentViolation(map)
                // Uses the first non-blank string among the error values and falls back to the
                // top-level message.
                code == 422 && errorsMap!=null && errorsMap.isNotEmpty() -> ApiError.NetworkError2(firstFieldError ?: apiMessage)
                code == 402 || apiCode == 402 || apiCode == 400006 -> ApiError.InsufficientCreditsError
                code == 457 -> ErrorMapper.parseBanPayload(errorBody)
                code == 458 -> {
                    val required = (map?.get("required_subscriptions") as? List<*>)
                        ?.mapNotNull { it?.toString() }
                        .orEmpty()
                    ApiError.SubscriptionRequired(
                        rawMessage = apiMessage,
                        subscriptions = required
                    )
                }
                code == 429 || apiCode == 429 -> {
                    val limit = (map?.get("limit") as? Number)?.toInt()
                    val pending = (map?.get("pending") as? Number)?.toInt()
                    val available = (map?.get("available_slots") as? Number)?.toInt()
                    // Missing counts fall back as follows: limit becomes 0, pending becomes the
                    // limit and available slots become 0. For example, limit 10 and available 3
                    // with no pending gives RateLimited(10, pending 10, slots 3).
                    val safeLimit = limit ?: 0
                    val safePending = pending ?: safeLimit
                    val safeAvailable = available ?: 0

                    // Only when the body has none of the three counts does the error become a
                    // plain TooManyRequests.
                    if (limit == null && pending == null && available == null) {
                        ApiError.TooManyRequests(apiMessage)
                    } else {
                        ApiError.RateLimited(
                            limit = safeLimit,
                            rawMessage = apiMessage,
                            pending = safePending,
                            availableSlots = safeAvailable,
                        )
                    }
                }
                code == 428 || apiCode == 412002 -> ApiError.PreconditionRequired(
                    rawMessage = apiMessage
                )

                code == 401 -> ApiError.Unauthorized
                code == 403 -> ApiError.Forbidden
                code == 404 -> ApiError.NotFound
                code == 408 -> ApiError.Timeout
                code == 422 -> ApiError.MessageError(apiMessage)
                else -> ApiError.ProviderError(code = code,  message = apiMessage.ifBlank { e.message() })
            }
            Result2.Failure(error)
        }
    } catch (e: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(e))
    }
}
