/*
 * Calls the three-argument interceptedTextInputSession overload with null for every argument.
 */
package unnamed

private suspend fun interceptedTextInputSession() {
    interceptedTextInputSession(null, null, null)
}
