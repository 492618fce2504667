/*
 * Exposes waitForResult as a suspending extension, always passing 0L and null.
 */
package unnamed

internal object CapturePipelineWaitForResult {
    suspend fun CapturePipelineImpl.resumeWaitForResult(): Any? = waitForResult(0L, null)
}
