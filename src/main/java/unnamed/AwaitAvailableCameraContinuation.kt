/*
 * Suspending extension that calls awaitAvailableCamera with 0L and returns its result.
 */
package unnamed

internal suspend fun CameraAvailabilityMonitor.resumeAwaitAvailable() = awaitAvailableCamera(0L)
