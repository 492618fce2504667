/*
 * Runs only the PRE_CAPTURE stage, suspends until all of its returned jobs finish, and then
 * completes the future with null.
 */
package unnamed

import kotlinx.coroutines.joinAll
import androidx.concurrent.futures.CallbackToFutureAdapter

internal suspend fun PreCaptureContinuation(
    completer: CallbackToFutureAdapter.Completer<Void?>,
    executor: CaptureStageExecutor,
    captureMode: Int,
    flashMode: Int,
    flashType: Int,
) {
    executor.executeStages(
        listOf(CaptureStageExecutor.Stage.PRE_CAPTURE),
        captureMode,
        flashMode,
        flashType,
        null
    ).joinAll()
    // This is reached only if joinAll returns normally.
    completer.set(null)
}
