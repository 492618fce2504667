package unnamed

/** Throws the runtime's usual exceptions, and mixes hashes the way generated code does. */
object ErrorUtils {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgumentMessage(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** (seed * factor + hash of value) * factor, e.g. the start of a data class hash. */
    @JvmStatic
    fun hashWith(seed: Int, factor: Int, value: Any?): Int = (seed * factor + value.hashCode()) * factor
}
