/*
 * Holds the details of a camera that has closed: its id, the close reason, retry count and retry
 * time, the exception and error code, and the open, active and closing durations. Equality and
 * copy come from all nine constructor values, as in any data class.
 */
package unnamed

data class CameraClosedState(
        val cameraId: String,
        val closedReason: ts1,
        val retryCount: Int?,
        val retryDurationNs: yp3?,
        val exception: Throwable?,
        val openDurationNs: yp3?,
        val activeDurationNs: yp3?,
        val closingDurationNs: yp3?,
        val errorCode: q91?,
) : CameraState2() {
    /**
     * Replaces the generated toString: the text is labelled CameraStateClosed, the id is passed
     * through CameraId.withPrefix, and each field name gets a camera prefix.
     */
    override fun toString(): String =
            "CameraStateClosed(cameraId=${CameraId.withPrefix(cameraId)}, " +
                    "cameraClosedReason=$closedReason, " +
                    "cameraRetryCount=$retryCount, " +
                    "cameraRetryDurationNs=$retryDurationNs, " +
                    "cameraException=$exception, " +
                    "cameraOpenDurationNs=$openDurationNs, " +
                    "cameraActiveDurationNs=$activeDurationNs, " +
                    "cameraClosingDurationNs=$closingDurationNs, " +
                    "cameraErrorCode=$errorCode)"
}
