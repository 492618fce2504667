package unnamed

import java.util.concurrent.locks.LockSupport

class UnparkingCoroutine<T>(
    context: CoroutineContext,
    val ownerThread: Thread,
    val eventLoop: BlockingEventLoop
) : BlockingCoroutine<T>(context, true) {
    /**
     * Unparking a thread that is not parked makes its next park return at once.
     */
    override fun unparkIfNotOwner(next: Any) {
        // Wakes the owner thread when completion happens on another thread.
        if (Thread.currentThread() != ownerThread) {
            LockSupport.unpark(ownerThread)
        }
    }
}
