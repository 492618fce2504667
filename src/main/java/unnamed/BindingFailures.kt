package unnamed

/**
 * Failures raised by the hand-written view bindings and a few helpers. Each call throws; the
 * statements after it in the callers never run.
 */
object BindingFailures {
    /** A required view is missing from an inflated layout (or a required value is null). */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun report(message: String): Nothing = fail(message)

    @JvmStatic
    fun raise(message: String): Nothing = fail(message)

    @JvmStatic
    fun missingView(message: String): Nothing = fail(message)

    @JvmStatic
    fun throwMissingView(message: String): Nothing = fail(message)

    /** An argument of a type the caller cannot handle. */
    @JvmStatic
    fun fail(): Nothing = throw IllegalArgumentException()

    @JvmStatic
    fun failUnsupported(): Nothing = throw UnsupportedOperationException()
}
