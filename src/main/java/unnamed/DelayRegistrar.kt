/*
 * Registers a delay clause with a continuation callback. A time of zero or less resumes the
 * callback at once with Unit. Otherwise a timeout is scheduled through the delay found in the
 * callback's own context, and the returned handle is stored on the callback.
 */
package unnamed

object DelayRegistrar {
    val REGISTER_INSTANCE: (DelayClause, ContinuationCallback, Any?) -> Unit = { clause: DelayClause, instance: ContinuationCallback, _: Any? ->
        val timeMillis = clause.timeMillis
        if (timeMillis <= 0L) instance.resumeWith(Unit)
        else {
            instance
                .also {
                    val context = it.context
                    instance.disposableHandle =
                        CoroutineBridge2.getDelay(context)
                            .invokeOnTimeout(timeMillis = timeMillis, block = DispatchRunnable(it, clause, 1), context = context)
                }
        }
    }
}
