/*
 * Throws IllegalStateException with the given message and never returns normally.
 */
package unnamed

fun fail(message: String) {
    throw IllegalStateException(message)
}
