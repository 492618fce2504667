/*
 * Runs each CreationsApi call through ApiCallRunner.execute. load and save return the runner's
 * result unchanged. submit also checks the HTTP response and turns an unsuccessful one into an
 * HttpError failure carrying its code and message.
 */
package unnamed

import java.util.Objects

internal class CreationsRemoteSource(
    private val api: CreationsApi
) : DataService {
    override suspend fun load() = ApiCallRunner.execute { api.load() }

    override suspend fun save(content: String) = ApiCallRunner.execute { api.save(content) }

    override suspend fun submit(
        imageControl: String
    ): ApiResult<Unit, ErrorInfo> {
        val result = ApiCallRunner.execute { api.submit(imageControl) }
        return when (result) {
            is ApiResult.LoadResultSuccess<*> -> {
                // The cast throws if the success data is not an ApiResponse.
                val response = result.data as ApiResponse<*>
                if (response.raw.isSuccessful) {
                    ApiResult.LoadResultSuccess(Unit)
                } else {
                    // requireNonNull throws NullPointerException if the response has no message.
                    val raw = response.raw
                    ApiResult.Failure(ApiError.HttpError(
                        raw.code,
                        Objects.requireNonNull(raw.message)
                    ))
                }
            }
            is ApiResult.Failure -> result
        }
    }
}
