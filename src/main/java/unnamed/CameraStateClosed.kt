/*
 * Camera state recorded when a camera closes: the reason, plus optional retry, timing, error-code
 * and exception details.
 */
package unnamed

data class CameraStateClosed(
    val cameraId: CameraId,
    val cameraClosedReason: ClosedReason,
    val cameraRetryCount: Int?,
    val cameraRetryDurationNs: DurationNs?,
    val cameraException: Throwable?,
    val cameraOpenDurationNs: DurationNs?,
    val cameraActiveDurationNs: DurationNs?,
    val cameraClosingDurationNs: DurationNs?,
    val cameraErrorCode: CameraErrorCode?,
) : BaseCameraState()
