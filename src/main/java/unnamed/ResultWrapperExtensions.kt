package unnamed

import kotlinx.coroutines.CancellationException

/** Runs [action] with the value of a success; returns the result unchanged. */
inline fun <T> ResultWrapper<T>.onSuccess(action: (T) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.Success) action(value)
    return this
}

/** Suspending form of [onSuccess]. */
suspend inline fun <T> ResultWrapper<T>.suspendOnSuccess(crossinline action: suspend (T) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.Success) action(value)
    return this
}

/** Runs [action] with the error of a failure; returns the result unchanged. */
inline fun <T> ResultWrapper<T>.onFailure(action: (ApiError) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.Failure) action(value)
    return this
}

/** Runs [block], giving its value as a success and any exception but cancellation as a failure. */
inline fun <T> tryCall(block: () -> T): ResultWrapper<T> = try {
    ResultWrapper.Success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ResultWrapper.Failure(ApiError.GenericError(e.message.orEmpty()))
}
