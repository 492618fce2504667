/*
 * Runs the suspend block directly and returns its result, adding nothing around it.
 */
package unnamed

suspend fun <R> WriteFileLockContinuation(block: suspend () -> R): R = block()
