/*
 * Disposes the wrapped handle when cancelled, whatever the cause, including null.
 */
package unnamed

class DisposeOnCancelHandler(
    private val disposable: DisposableHandle
) : CancelHandler {
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }

    override fun toString(): String =
        "DisposeOnCancel[$disposable]"
}
