/*
 * Suspends until the given work handle's join returns.
 */
package unnamed

suspend fun awaitJobCoroutine(job: WorkHandle) {
    job.join()
}
