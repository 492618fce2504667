/*
 * Generic class that implements CallbackTypes.FutureCallback and declares no members of its own.
 */
package unnamed

class PagingCallback<T> : CallbackTypes.FutureCallback
