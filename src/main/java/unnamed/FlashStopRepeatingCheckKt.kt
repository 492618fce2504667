/*
 * Returns true only on devices with the still-capture flash quirk, when some request uses the
 * still-capture template and some request, possibly a different one, sets an auto or always flash
 * AE mode.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest

import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk

fun List<StreamRequest>.requiresFlashStopRepeating(): Boolean {
    val hasQuirk = DeviceQuirks.all.get(StillCaptureFlashStopRepeatingQuirk::class.java) != null
    if (!hasQuirk) return false

    val flashFired = this.any { it.template?.type == CameraDevice.TEMPLATE_STILL_CAPTURE }

    val aeFastRelease = this.any { streamRequest ->
        val aeMode = streamRequest.parameters[CaptureRequest.CONTROL_AE_MODE] as Int?
        aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
    }

    return flashFired && aeFastRelease
}
