/*
 * Event loop bound to a worker thread; delayed tasks go to DelayedTaskExecutor unless overridden.
 */
package unnamed

internal abstract class ThreadBoundDispatcher : EventLoop() {
    abstract fun getWorkerThread(): Thread

    open fun dispatchDelayed(delayTimeInMs: Long, delayTimeInMsCC: DelayedEventLoop.DelayedTask) {
        DelayedTaskExecutor.schedule(delayTimeInMs, delayTimeInMsCC)
    }
}
