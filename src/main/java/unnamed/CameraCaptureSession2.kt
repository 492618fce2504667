/*
 * Declares a camera capture session that submits single, burst and repeating CaptureRequests with
 * a SessionCaptureCallback. It also stops repeats, sets output configurations and exposes the
 * device and input Surface, with a nested StateCallback for session events.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.view.Surface

interface CameraCaptureSession2 : EventBase, AutoCloseable {

    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(
        requests: ArrayList<CaptureRequest>,
        callback: SessionCaptureCallback,
    ): Int?

    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: ArrayList<CaptureRequest>,
        callback: SessionCaptureCallback,
    ): Int?

    fun isReprocessable(): Boolean

    fun setSurfaces(surfaces: List<OutputConfig>): Boolean

    fun stopRepeating(): Boolean

    @Throws(CameraAccessException::class)
    fun capture(
        request: CaptureRequest,
        callback: SessionCaptureCallback,
    ): Int?

    fun getDevice(): CameraCaptureCallbacks

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest,
        callback: SessionCaptureCallback,
    ): Int?

    fun getInputSurface(): Surface

    /**
     * Receives a session's configured, failed, active, ready, surface-prepared and closed events,
     * each with the session it concerns.
     */
    interface StateCallback : Lifecycle {
        fun onConfigured(session: CameraCaptureSession2)

        fun onConfigureFailed(session: CameraCaptureSession2)

        fun onActive(session: CameraCaptureSession2)

        fun onReady(session: CameraCaptureSession2)

        fun onSurfacePrepared(session: CameraCaptureSession2)

        fun onClosed(session: CameraCaptureSession2)
    }
}
