/*
 * Job node that either stands as its job's whole state or sits in a node list, and detaches itself
 * on dispose. dispose re-reads the job's state in a loop: this node itself is CAS-swapped to
 * EMPTY_ACTIVE, another holder ends the call, and an incomplete state with a parentHandle makes
 * this node unlink itself lock-free. job must be assigned before dispose or toString runs.
 */
package unnamed

import sun.misc.Unsafe

abstract class AbstractJobHolder : JobNode(), ChildHandle, Incomplete {
    lateinit var job: JobSupport

    override val parentHandle: NodeList?
        get() = null

    override fun dispose() {
        val owner = job
        while (true) {
            val state = owner.state
            if (state !is AbstractJobHolder) {
                // Any other state, or one with a null parentHandle, leaves nothing to unlink.
                if (state is Incomplete && state.parentHandle != null) {
                    // Unlink this node from the list it belongs to
                    while (true) {
                        val nextNode = next
                        // A removed marker or a self-link in next means there is nothing left to
                        // unlink.
                        if (nextNode is RemovedState) {
                            return
                        }
                        if (nextNode === this) {
                            return
                        }
                        nextNode as JobNode
                        val unsafe: Unsafe = UnsafeHolder.unsafe
                        val removedOffset = JobNode.REMOVED_REF_OFFSET
                        // The successor keeps one lazily made RemovedState in its
                        // REMOVED_REF_OFFSET field, which later removals reuse.
                        var removed = unsafe.getObjectVolatile(nextNode, removedOffset) as RemovedState?
                        if (removed == null) {
                            removed = RemovedState(nextNode)
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed)
                        }
                        do {
                            val casUnsafe: Unsafe = UnsafeHolder.unsafe
                            val nextOffset = JobNode.NEXT_OFFSET
                            // Swapping next to the marker deletes this node logically and
                            // helpRemove finishes the unlink; if next changed meanwhile, the outer
                            // loop reads it again.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, nextNode, removed)) {
                                nextNode.helpRemove()
                                return
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) === nextNode)
                    }
                }
                return
            }
            if (state !== this) {
                break
            }
            val empty = SharedConstants.EMPTY_ACTIVE
            do {
                val stateUnsafe: Unsafe = UnsafeHolder.unsafe
                val stateOffset = JobSupport.STATE_OFFSET
                // The swap retries while the state is still this node; once it changes, the outer
                // loop examines the new state.
                if (stateUnsafe.compareAndSwapObject(owner, stateOffset, state, empty)) {
                    return
                }
            } while (stateUnsafe.getObjectVolatile(owner, stateOffset) === state)
        }
    }

    override val isActive: Boolean
        get() = true

    override fun toString(): String {
        return javaClass.simpleName + '@' + UiUtils.identityHexString(this) + "[job@" + UiUtils.identityHexString(job) + ']'
    }

    abstract fun isCancellationHandler(): Boolean

    abstract fun onCompletion(cause: Throwable?)
}
