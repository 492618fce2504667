package unnamed

/** Outcome of a data-source call: a value, or the [ApiError] that stopped it. */
sealed class DataResult<out T> {
    data class Success<out T>(@JvmField val value: T) : DataResult<T>()
    data class Failure(@JvmField val value: ApiError) : DataResult<Nothing>() {
        val error: ApiError get() = value
    }
}
