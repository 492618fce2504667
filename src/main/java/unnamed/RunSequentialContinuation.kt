/*
 * Awaits the job list, then the indexed job; an index past the end gives null.
 */
package unnamed

suspend fun runSequentialContinuation(submissionJob: DeferredJob<List<DeferredJob<Any?>>>, index: Int): Any? {
    val sub = submissionJob.await()
    return if (index >= sub.size) null else sub[index].await()
}
