package unnamed

import android.hardware.camera2.CaptureResult

/**
 * [StreamRequest.CaptureListener] del loop de autoexposición: completa la señal cuando AE está
 * convergido, bloqueado o requiere flash y la compensación de exposición es 0. Si falta el estado de
 * AE basta con que la compensación sea 0.
 */
class AutoExposureListener(
    val callback: FirstLayoutSignal<Unit>
) : StreamRequest.CaptureListener {

    override fun onCaptureCompleted(request: SurfaceSource, frameNumber: Long, result: FrameInfo) {
        val aeState = result.metadata.captureResult.get(CaptureResult.CONTROL_AE_STATE)
        val aeCompensation = result.metadata.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)

        // Either value may be missing. Then the signal completes only when compensation is present
        // and 0.
        if (aeState == null || aeCompensation == null) {
            if (aeCompensation == 0) {
                callback.complete(Unit)
            }
            return
        }

        // Converged, locked and flash-required all count as settled exposure.
        val isExposured =
            aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                aeState == CaptureResult.CONTROL_AE_STATE_LOCKED ||
                aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED

        // This check runs on every completed frame, so complete(Unit) can be called more than once.
        if (isExposured && aeCompensation == 0) {
            callback.complete(Unit)
        }
    }
}
