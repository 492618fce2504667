/*
 * Starts a text input session on the interceptor, passing null for both arguments.
 */
package unnamed

private suspend fun ChainedPlatformTextInputInterceptor.textInputSessionResume() =
    textInputSession(null, null)
