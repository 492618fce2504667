/*
 * Suspends until the given job completes, then resets the scope's flags.
 */
package unnamed

private suspend fun PressScope.awaitCancelOrRelease(
    cancelOrReleaseJob: CancellableJob
) {
    cancelOrReleaseJob.awaitCompletion()
    resetFlags()
}
