/*
 * Holds helpers that always throw argument or state exceptions with a message.
 */
package unnamed

fun failArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun failState(message: String): Nothing {
    throw IllegalStateException(message)
}
