/*
 * An Error subclass passing its nullable message and cause straight through.
 */
package unnamed

internal class FatalError(
    message: String?,
    cause: Throwable?,
) : Error(message, cause)
