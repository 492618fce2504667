package unnamed

/**
 * A [TaskLoop] that hands its delayed tasks to the shared scheduler.
 */
abstract class DelayedTaskScheduler : TaskLoop() {
    /**
     * By default every instance shares the one scheduler instance; subclasses may route delays
     * elsewhere.
     */
    open fun scheduleDelayed(delayMillis: Long, block: DelayedTaskLoop.DelayedTask) {
        SharedScheduler.instance.schedule(delayMillis, block)
    }

    abstract fun getThread(): Thread
}
