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

fun Throwable.toAppError(): ApiError = ErrorMapper.mapThrowable(this)
