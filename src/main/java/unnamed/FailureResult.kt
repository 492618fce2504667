/*
 * Holds the throwable of a failed operation alongside the result's mode.
 */
package unnamed

internal class FailureResult<T>(
    val cause: Throwable,
    mode: Int,
) : OperationResult<T>(mode)
