/*
 * Throwing helpers; the Nothing return type lets callers use them where a value is expected.
 */
package unnamed

fun failRequire(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun failCheck(message: String): Nothing {
    throw IllegalStateException(message)
}
