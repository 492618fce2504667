package unnamed

class SuspendTaskRunner<T> {
    companion object {
        /**
         * Collects the pending blocks through [scheduler], then runs every one of
         * them. A failure does not stop the rest: the first one is rethrown at the
         * end with any later ones added as suppressed exceptions.
         */
        suspend fun runAllCollectingErrors(tasks: List<suspend () -> Unit>, scheduler: TaskScheduler) {
            val pending = ArrayList<suspend () -> Unit>()
            scheduler.schedule { pending.addAll(tasks) }
            var failure: Throwable? = null
            for (task in pending) {
                try {
                    task()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        // Later failures are attached to the first, so their stack traces are
                        // kept.
                        first.addSuppressed(e)
                    }
                }
            }
            // Thrown only after every task has run. With no failures, or no tasks, this returns
            // normally.
            failure?.let { throw it }
        }
    }
}
