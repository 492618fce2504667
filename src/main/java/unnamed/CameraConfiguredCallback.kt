/*
 * One-method listener that receives a controller, a CameraDevice, a session config, a capture
 * state and video and image flags.
 */
package unnamed

import android.hardware.camera2.CameraDevice

interface CameraConfiguredCallback {
    public fun onCameraConfigured(
        controller: CameraController,
        cameraDevice: CameraDevice,
        sessionConfig: CameraSessionConfig,
        captureState: CameraCaptureState,
        isVideo: Boolean,
        isImage: Boolean
    )
}
