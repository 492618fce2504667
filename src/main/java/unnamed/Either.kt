/*
 * Holds exactly one of two values, Left or Right. getLeft and getRight return that side's value,
 * or null for the other side.
 */
package unnamed

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>() {
        override fun toString(): String = "Either.Left($value)"

        companion object {
            init {
                Left(Unit)
            }
        }
    }

    data class Right<out B>(val value: B) : Either<Nothing, B>() {
        override fun toString(): String = "Either.Right($value)"

        companion object {
            init {
                Right(Unit)
            }
        }
    }

    /**
     * A Right holding null also yields null here, so a null result alone does not tell the two
     * sides apart.
     */
    fun getRight(): B? = when (this) {
        is Right -> value
        is Left -> null
    }

    fun getLeft(): A? = when (this) {
        is Right -> null
        is Left -> value
    }

    override fun toString(): String {
        return when (this) {
            is Right -> "Either.Right($value)"
            is Left -> "Either.Left($value)"
        }
    }
}
