/*
 * A job handler that passes the cancellation cause to the given callback.
 */
package unnamed

class InvokeOnCancel(val handler: (Throwable) -> Unit) : AbstractJobHolder() {
    override fun isCancelling(): Boolean = false
    override fun onCancelled(cause: Throwable) {
        handler.invoke(cause)
    }
}
