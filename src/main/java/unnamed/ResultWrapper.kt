package unnamed

/** Outcome of a wrapped call: a value, or the [ApiError] that stopped it. */
sealed class ResultWrapper<out T> {
    data class Success<out T>(@JvmField val value: T) : ResultWrapper<T>() {
        val data: T get() = value
    }
    data class Failure(@JvmField val value: ApiError) : ResultWrapper<Nothing>() {
        val error: ApiError get() = value
    }
}
