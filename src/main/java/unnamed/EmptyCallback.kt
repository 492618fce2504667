/*
 * Provides a private CallbackHost.Callback that adds no members of its own.
 */
package unnamed

private class EmptyCallback : CallbackHost.Callback
