/*
 * Capture session wrapper for constrained high-speed camera sessions that can hand back the
 * underlying platform session.
 */
package unnamed

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession
import android.os.Handler
import kotlin.reflect.KClass

class ConstrainedHighSpeedSession(
    device: CameraDeviceImpl?,
    val session: CameraConstrainedHighSpeedCaptureSession?,
    stateCallback: CameraCaptureSessionStateCallback,
    handler: Handler
) : CameraCaptureSessionBase(device, session, stateCallback, handler), HighSpeedSessionWrapper {
    /**
     * Only a request for exactly CameraConstrainedHighSpeedCaptureSession returns the held
     * session, which may itself be null. Every other type goes to the base class.
     */
    override fun unwrap(type: KClass<*>): Any? =
        if (type == CameraConstrainedHighSpeedCaptureSession::class) session else super.unwrap(type)
}
