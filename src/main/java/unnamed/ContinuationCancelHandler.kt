/*
 * Job handler that, when its job is cancelled, cancels the wrapped continuation with a token taken
 * from the job's cancellation cause. For a reusable continuation it first atomically updates the
 * delegate's state field, and it may return early without cancelling.
 */
package unnamed

class ContinuationCancelHandler(
    val continuation: ContinuationResumer<*>
) : AbstractJobHolder() {
    override fun isCancelling(): Boolean {
        return true
    }

    override fun onCancelled(cause: Throwable?) {
        // The token is used both as the new state of a claimed continuation and as the argument to
        // cancel.
        val resumeToken = continuation.cancellationCause(job())
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as ReusableContinuation<*>
            val offset = ReusableContinuation.stateOffset
            // A claimed continuation takes over the cause; any other pending state is cleared before cancelling.
            outer@ while (true) {
                val state = UnsafeHolder.unsafe.getObjectVolatile(dispatched, offset)
                val claimed = ReusableStates.claimed
                // If the state is claimed, a CAS to the token hands over the cause and returns
                // without calling cancel. If the state changed in the meantime, the outer loop
                // rereads it.
                if (state == claimed) {
                    do {
                        if (UnsafeHolder.unsafe.compareAndSwapObject(dispatched, ReusableContinuation.stateOffset, claimed, resumeToken)) {
                            return
                        }
                    } while (UnsafeHolder.unsafe.getObjectVolatile(dispatched, offset) === claimed)
                    continue
                }
                // A Throwable state already holds a cause, so nothing is changed.
                if (state is Throwable) {
                    return
                }
                do {
                    // Any other state is swapped to null before cancel runs; a failed CAS restarts
                    // the read.
                    if (UnsafeHolder.unsafe.compareAndSwapObject(dispatched, ReusableContinuation.stateOffset, state, null)) {
                        break@outer
                    }
                } while (UnsafeHolder.unsafe.getObjectVolatile(dispatched, offset) === state)
            }
        }
        continuation.cancel(resumeToken)
        // Only a non-reusable continuation detaches its child.
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
