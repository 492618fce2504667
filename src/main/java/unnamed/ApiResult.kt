package unnamed

/** Outcome of an API call: a value (either success case), or the [ApiError] that stopped it. */
sealed class ApiResult<out T> {
    data class Success<out T>(@JvmField val value: T) : ApiResult<T>()
    data class LoadResultSuccess<out T>(@JvmField val value: T) : ApiResult<T>()
    data class Failure(@JvmField val value: ApiError) : ApiResult<Nothing>() {
        val error: ApiError get() = value
    }
}
