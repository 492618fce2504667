package unnamed

/**
 * Cancellation token of a CompletableSignal subscription: the first cancel runs [onCancel], later
 * ones do nothing.
 */
class CancellableHandle(kind: Int) : Cancellable {
    var onCancel: (() -> Unit)? = null

    var state: AtomicCounter? = null

    override fun cancel() {
        val action = onCancel ?: return
        onCancel = null
        action()
    }
}
