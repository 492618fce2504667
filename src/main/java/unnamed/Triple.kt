package unnamed

import java.io.Serializable

/**
 * Serializable holder of three values.
 *
 * @param A the type of the first value.
 * @param B the type of the second value.
 * @param C the type of the third value.
 */
data class Triple<A, B, C>(val first: A, val second: B, val third: C) : Serializable {
    /**
     * Prints only the values, as in (1, a, true), without the field names a data class would add.
     */
    override fun toString(): String = "($first, $second, $third)"
}
