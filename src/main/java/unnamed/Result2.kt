package unnamed

/** Outcome of a call: a value, or the [ApiError] that stopped it. */
sealed class Result2<out T> {
    data class Success<out T>(@JvmField val value: T) : Result2<T>() {
        val data: T get() = value
    }
    data class Failure(@JvmField val value: ApiError) : Result2<Nothing>() {
        val error: ApiError get() = value
    }
}
