/*
 * Declares a closeable camera capture session built on camera2 CaptureRequest objects. It offers
 * single, burst and repeating captures that report to an optional CaptureListener, output
 * configuration submission, and a nested callback for session lifecycle events. Being
 * AutoCloseable, an implementation can be released with use.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.view.Surface

interface CameraSession : WrapperObject, AutoCloseable {

    val sessionConfig: SessionConfig

    val inputSurface: Surface

    fun submitConfigurations(configs: List<OutputConfig>): Boolean

    /**
     * Receives the session's lifecycle transitions, each call carrying the session it concerns.
     */
    interface CameraSessionCallback : SessionCallbackBase {
        fun onActive(cameraSession: CameraSession)
        fun onConfigured(cameraSession: CameraSession)
        fun onSurfacePrepared(cameraSession: CameraSession)
        fun onClosed(cameraSession: CameraSession)
        fun onReady(cameraSession: CameraSession)
        fun onConfigureFailed(cameraSession: CameraSession)
    }

    /** Returns if the session is closed. */
    fun isClosed(): Boolean

    /**
     * Each capture variant may throw CameraAccessException and returns a nullable Int.
     */
    @Throws(CameraAccessException::class)
    fun capture(
        _request: CaptureRequest,
        listener: CaptureListener?
    ): Int?

    @Throws(CameraAccessException::class)
    fun captureBurst(
        _requests: ArrayList<CaptureRequest>,
        listener: CaptureListener?
    ): Int?

    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(
        _requests: ArrayList<CaptureRequest>,
        listener: CaptureListener?
    ): Int?

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        _request: CaptureRequest,
        listener: CaptureListener?
    ): Int?

    fun stopRepeating(): Boolean
}
