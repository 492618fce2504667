/*
 * Wraps one value that is either a plain success value or a Failure holding an exception, and
 * equality, hashing and printing all derive from that value.
 */
package unnamed

import java.io.Serializable

@Suppress("WeakerAccess")
class Result3<out T>(
    public val value: Any?,
) : Serializable {

    @Suppress("WeakerAccess")
    public class Failure(
        public val exception: Throwable,
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    /**
     * Two results are equal exactly when their wrapped values are equal, with Failures compared by
     * their exceptions.
     */
    override fun equals(other: Any?): Boolean = other is Result3<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * A Failure value prints as Failure(exception), and any other value, including null, prints as
     * Success(value).
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    public companion object {

        /**
         * Takes the raw wrapped value rather than a Result3 and returns the exception only when
         * that value is a Failure, otherwise null.
         */
        @JvmStatic
        public fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception

    }
}
