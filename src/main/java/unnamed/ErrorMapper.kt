/*
 * Turns failures from network calls into ApiError values. mapThrowable sorts a thrown exception by
 * its type and, for a Retrofit HttpException, by its HTTP status. fromHttpCode does the same for a
 * bare status code that has no response body. For statuses 403 and 457, mapThrowable reads the
 * error body as a string and decodes it with Moshi into an untyped map; 457 bodies go through
 * parseBanPayload to fill in the ban details. No state is kept between calls, and each parse
 * builds its own Moshi instance.
 */
package unnamed

import android.accounts.AuthenticatorException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

object ErrorMapper {

    @JvmStatic
    fun mapThrowable(t: Throwable): ApiError {
        // SocketTimeoutException extends IOException, so it must be tested first. If the two cases
        // were swapped, timeouts would be reported as NetworkError.
        return when (t) {
            is SocketTimeoutException -> ApiError.Timeout
            is IOException -> ApiError.NetworkError
            is HttpException -> {
                when (t.code()) {
                    406 -> ApiError.NotAcceptable
                    408 -> ApiError.Timeout
                    457 -> {
                        // An OkHttp response body can be read only once, so it is taken as a
                        // string here. A failure while reading becomes null, and parseBanPayload
                        // then returns a default BanAppError.
                        val body = runCatching { t.response()?.errorBody()?.string() }.getOrNull()
                        parseBanPayload(body)
                    }
                    428 -> ApiError.PreconditionRequired(
                        t.message()
                    )
                    429 -> ApiError.RateLimited()
                    401 -> ApiError.Unauthorized
                    402 -> ApiError.InsufficientCreditsError
                    403 -> {
                        val body = runCatching { t.response()?.errorBody()?.string() }.getOrNull()
                        // Only a JSON body whose code is active_subscription_required becomes
                        // ActiveSubscriptionRequired. Blank bodies, other codes and malformed JSON
                        // all end as Forbidden.
                        if (body != null && body.isNotBlank()) {
                            try {
                                val moshi = Moshi.Builder().build()
                                val adapter =
                                    moshi.adapter(Map::class.java)
                                val map = adapter.fromJson(body)
                                val errorCode = map?.get("code")?.toString()
                                if (errorCode == "active_subscription_required") {
                                    ApiError.ActiveSubscriptionRequired(originCta = map?.get("origin_cta")?.toString())
                                } else {
                                    ApiError.Forbidden
                                }
                            } catch (e: Exception) {
                                ApiError.Forbidden
                            }
                        } else {
                            ApiError.Forbidden
                        }
                    }
                    404 -> ApiError.NotFound
                    else -> {
                        ApiError.ProviderError(t.code(), t.message())
                    }
                }
            }
            is AuthenticatorException -> ApiError.Unauthorized
            else -> ApiError.MessageError("Error")
        }
    }

    /**
     * With no body to inspect, 403 is always Forbidden and 457 is a BanAppError with an empty
     * message. Both 500 and unlisted codes become ProviderError with an empty message.
     */
    @JvmStatic
    fun fromHttpCode(code: Int): ApiError = when (code) {
        401 -> ApiError.Unauthorized
        403 -> ApiError.Forbidden
        404 -> ApiError.NotFound
        429 -> ApiError.RateLimited()
        500 -> ApiError.ProviderError(code, "")
        406 -> ApiError.NotAcceptable
        457 -> ApiError.BanAppError("")
        else -> ApiError.ProviderError(code, "")
    }

    /**
     * Any decoding exception yields a default BanAppError instead of propagating. Moshi's untyped
     * map decodes JSON numbers as Double, so a numeric ban_type of 2 reaches BanType.fromCode as
     * "2.0". A missing message becomes an empty string, while a missing reason or ends_at stays
     * null.
     */
    @JvmStatic
    fun parseBanPayload(body: String?): ApiError.BanAppError {
        return try {
            if (body == null || body.isBlank()) return ApiError.BanAppError()
            val moshi = Moshi.Builder().build()
            val adapter =
                moshi.adapter(
                    Map::class.java
                )
            val map = adapter.fromJson(body)
            val message = map?.get("message")?.toString() ?: ""
            val banTypeCode = map?.get("ban_type")?.toString()
            val banType = BanType.fromCode(banTypeCode)
            val reason = map?.get("reason")?.toString()
            val endsAt = map?.get("ends_at")?.toString()
            ApiError.BanAppError(
                message = message,
                banType = banType,
                reason = reason,
                endsAt = endsAt
            )
        } catch (_: Exception) {
            ApiError.BanAppError()
        }
    }
}
