/*
 * Two Camera2 helpers: one passes a readout-start event to a capture callback, the other turns on
 * settings override in a request-key map.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import java.util.LinkedHashMap

fun notifyReadoutStarted(
    callback: CameraCaptureSession.CaptureCallback,
    session: CameraCaptureSession,
    request: CaptureRequest,
    timestamp: Long,
    frameNumber: Long,
) {
    callback.onReadoutStarted(session, request, timestamp, frameNumber)
}

/**
 * Edits the given map in place; any earlier override value is replaced.
 */
fun enableSettingsOverride(map: LinkedHashMap<CaptureRequest.Key<*>, Any?>) {
    // 1 = CONTROL_SETTINGS_OVERRIDE_ZOOM
    map[CaptureRequest.CONTROL_SETTINGS_OVERRIDE] = 1
}
