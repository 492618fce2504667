/*
 * Small helpers: a join of an untyped list into one string with an optional per-item transform,
 * and two functions that always throw.
 */
package unnamed

import java.util.NoSuchElementException

fun List<*>.joinToStringStrict(
    separator: String = ", ",
    prefix: String = "",
    postfix: String = "",
    transform: ((Any?) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, transform = transform).toString()
}

fun throwOnFailure(message: String): Nothing {
    throw NoSuchElementException(message)
}

fun throwUnsupportedOperation(message: String) {
    throw UnsupportedOperationException(message)
}
