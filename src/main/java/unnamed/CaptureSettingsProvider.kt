/*
 * Turns a capture input into camera2 capture-request key/value settings.
 */
package unnamed

import android.hardware.camera2.CaptureRequest

internal interface CaptureSettingsProvider {
    fun buildCaptureSettings(input: CaptureInput): Map<CaptureRequest.Key<*>, Any>
}
