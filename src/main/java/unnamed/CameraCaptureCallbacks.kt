/*
 * Declares the operations a camera capture component exposes: passing single, repeating and burst
 * request lists with a CaptureSessionCallback, building CaptureRequest builders from a template
 * type or an earlier TotalCaptureResult, configuring reprocessing or plain output-surface
 * sessions, readiness checks, and stop and close notifications. It also inherits
 * DeviceStateNotifier.Listener and EventBase, and the request and session methods report their
 * outcome as a Boolean.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.view.Surface

/**
 * Creates capture requests and capture sessions for a camera.
 */
interface CameraCaptureCallbacks : DeviceStateNotifier.Listener, EventBase {

    val sessionId: String;

    fun setCaptureRequests(
        captureRequests: ArrayList<*>,
        listener: CaptureSessionCallback
    ): Boolean

    fun setRepeatingRequests(
        captureRequests: ArrayList<*>,
        listener: CaptureSessionCallback
    ): Boolean

    fun submitBurst(
        sessionConfigData: InputConfigData,
        sessionContract: ArrayList<*>,
        callback: CaptureSessionCallback
    ): Boolean

    /**
     * Both builder factories are declared to throw CameraAccessException and return a nullable
     * builder, so callers must handle the exception and null.
     */
    @Throws(CameraAccessException::class)
    fun createRequest(
        templateType: Int
    ): CaptureRequest.Builder?

    @Throws(CameraAccessException::class)
    fun createRequestFromResult(
        captureResult: TotalCaptureResult
    ): CaptureRequest.Builder?

    fun createReprocessSession(
        inputConfiguration: InputConfiguration,
        outputSurfaces: ArrayList<*>,
        callback: CaptureSessionCallback
    ): Boolean

    fun applyOutputSurfaces(
        outputSurfaces: List<Surface>?,
        callback: CameraCaptureSession2.StateCallback
    ): Boolean

    fun onSessionStopped()

    fun isInputReady(configData: SessionConfigData): Boolean

    fun isDraftReady(
        sessionConfigData: ExtensionSessionConfigData
    ): Boolean

    fun onSessionClosed()
}
