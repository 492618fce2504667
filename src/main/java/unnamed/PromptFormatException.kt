/*
 * An IllegalArgumentException subtype that carries only a message and is visible within this
 * module.
 */
package unnamed

internal class PromptFormatException(message: String) : IllegalArgumentException(message)
