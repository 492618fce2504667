package unnamed

class PendingActionQueue(invoker: ThunkInvoker) {
    private val pending = ActionList<PendingAction>()
    private val mainHandler = MainThreadHandler(0)
    private val dispatcher: MultiActionRunnable = MultiActionRunnable(this, invoker)

    class PendingAction : ActionList.Entry() {
        var job: MultiTask? = null

        // Errors are rethrown, not swallowed.
        override fun onError(error: Throwable) {
            throw error
        }

        // Drops the job reference so the entry holds no task.
        override fun clear() {
            job = null
        }
    }
}
