/*
 * Throws IllegalArgumentException or IllegalStateException with the given message; both return
 * Nothing.
 */
package unnamed

internal object ArgumentChecks {
    @JvmStatic
    fun throwIllegalArgument(msg: String): Nothing {
        throw IllegalArgumentException(msg)
    }

    @JvmStatic
    fun throwIllegalState(msg: String): Nothing {
        throw IllegalStateException(msg)
    }
}
