/*
 * Calls submitStillCaptures with nulls and zeros for all six arguments.
 */
package unnamed

private suspend fun CapturePipelineTorchCorrection.submitStillCaptures() {
    submitStillCaptures(null, 0, null, 0, 0, 0)
}
