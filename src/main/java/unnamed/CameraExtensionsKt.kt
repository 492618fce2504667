package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.ExtensionSessionConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Checks whether the extension reports capture process progress.
 */
@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
inline fun CameraExtensionCharacteristics.isCaptureProgressAvailable(
    extension: Int
): Boolean {
    // Callers must be on API 34 or higher; none of these wrappers checks the version at runtime.
    return isCaptureProcessProgressAvailable(extension)
}

/**
 * Checks whether the extension supports postview images.
 */
@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
inline fun CameraExtensionCharacteristics.isPostviewAvailable(
    extension: Int
): Boolean {
    return isPostviewAvailable(extension)
}

/**
 * Checks whether the camera advertises the zoom settings override mode.
 */
@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
inline fun CameraHolder.isSettingsOverrideSupported(): Boolean {
    // Only the zoom override counts; other advertised overrides are not checked.
    val availableSettingsOverride = get(
        CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
    )
    // A camera that reports no override list counts as unsupported.
    return availableSettingsOverride?.contains(
        CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM
    ) ?: false
}

/**
 * Sets the postview output configuration for still capture operations.
 */
@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
inline fun ExtensionSessionConfiguration.setPostviewConfiguration(
    postviewOutputConfiguration: OutputConfiguration?
) {
    this.postviewOutputConfiguration = postviewOutputConfiguration
}
