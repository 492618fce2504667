package unnamed

import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Utility class for accessing information from various Android system components
 * (Camera, Window).
 */
object DeviceCompatUtils {

    /**
     * Retrieves the set of concurrent camera ID sets supported by the device.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    @Throws(CameraAccessException::class)
    fun getConcurrentCameraIdSets(cameraManager: CameraManager): Set<Set<String>> {
        // Each inner set lists camera ids that can be open at the same time; may throw
        // CameraAccessException.
        return cameraManager.getConcurrentCameraIds()
    }

    /**
     * Retrieves the current window bounds from the WindowManager.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun getWindowBounds(windowManager: WindowManager): Rect {
        // Bounds of the whole window in pixels, including areas behind system bars.
        return windowManager.getCurrentWindowMetrics().bounds
    }

    /**
     * Sets the audio restriction mode for a specific camera device.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun setAudioRestriction(cameraDevice: CameraDevice, mode: Int) {
        // mode takes a CameraDevice AUDIO_RESTRICTION constant; every method here needs API 30.
        cameraDevice.setCameraAudioRestriction(mode)
    }
}
