/*
 * Holds pending actions and a dispatcher that may call the invoker.
 */
package unnamed

class PendingActionQueue(invoker: () -> Any?) {
    private val pending = ActionList<PendingAction>()
    private val mainHandler = MainThreadHandler(0)
    /**
     * Calls invoker only while pendingCount is zero; otherwise it does nothing.
     */
    private val dispatcher: () -> Unit = {
        if (pendingCount.get() == 0) invoker.invoke()
    }

    class PendingAction : ActionList.Entry() {
        var job: (() -> Any?)? = null

        /**
         * Errors are rethrown, not handled here.
         */
        override fun onError(error: Throwable) {
            throw error
        }

        /**
         * Dropping the job releases the lambda it held.
         */
        override fun clear() {
            job = null
        }
    }
}
