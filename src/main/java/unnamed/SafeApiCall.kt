package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Runs a remote call: its value, or the [ApiError] its failure maps to. */
suspend fun <T> safeApiCall(call: suspend () -> T): Result2<T> = try {
    Result2.Success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result2.Failure(e.toAppError())
}

/** [safeApiCall], as the [ResultWrapper] that repositories return. */
suspend fun <T> safeResultCall(call: suspend () -> T): ResultWrapper<T> =
    when (val result = safeApiCall(call)) {
        is Result2.Success -> ResultWrapper.Success(result.value)
        is Result2.Failure -> ResultWrapper.Failure(result.error)
    }

fun Throwable.toAppError(): ApiError = ErrorMapper.mapThrowable(this)
