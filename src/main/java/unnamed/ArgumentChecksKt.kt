/*
 * Throws an IllegalArgumentException with the given message; returning Nothing lets callers use it
 * as an expression.
 */
package unnamed

fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
