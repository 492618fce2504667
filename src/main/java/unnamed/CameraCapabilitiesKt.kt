/*
 * Reads camera characteristics through CameraMetadata, using the OFF mode when a key is absent.
 * Auto-exposure selection falls back from the requested mode to ON, and then to OFF.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.os.Build

fun CameraMetadata.readAfAvailableModes(): IntArrayView {
    return IntArrayView(getOrDefault(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AF_MODE_OFF)))
}

fun CameraMetadata.chooseAeMode(desired: Int): Int {
    val modes = getOrDefault(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AE_MODE_OFF))
    // Example: an unsupported desired mode on a device that lists ON yields ON.
    if (desired in modes) return desired
    return if (CameraCharacteristics.CONTROL_AE_MODE_ON in getOrDefault(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AE_MODE_OFF))) {
        CameraCharacteristics.CONTROL_AE_MODE_ON
    } else {
        CameraCharacteristics.CONTROL_AE_MODE_OFF
    }
}

val CameraMetadata.isExtendedAeModeSupported: Boolean
    get() {
        // The external-flash auto-exposure mode needs API 28, so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return chooseAeMode(CameraCharacteristics.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) == CameraCharacteristics.CONTROL_AE_MODE_ON_EXTERNAL_FLASH
    }
