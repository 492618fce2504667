/*
 * Pairs a status with optional frame metadata as one result.
 */
package unnamed

data class Result3A(
    val status: Status,
    val frameMetadata: CaptureHolder?
)
