package unnamed

/** Throws for states the code cannot go on from, e.g. a required view missing from a layout. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raiseNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun nullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportMissingView(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIndexError(message: String): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
