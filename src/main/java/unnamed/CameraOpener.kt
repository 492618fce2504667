/*
 * Opens a camera device inside a trace section named after the camera. On Android P and later it
 * uses the executor-based open, and on older versions it uses the older overload.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Trace

class CameraOpener
constructor(
    val cameraManagerProvider: Provider3<CameraManager>,
    val cameraExecutorProvider: CameraExecutorProvider
) {

    fun openCamera(cameraId: CameraId, callback: CameraDevice.StateCallback) {
        val manager = cameraManagerProvider.get()
        val section = "${cameraId.withPrefix()}#openCamera"
        try {
            Trace.beginSection(section)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CameraCompat.openCamera(manager, cameraId.value, cameraExecutorProvider.executorLazy.value, callback)
            } else {
                manager.openCamera(cameraId.value, callback, cameraExecutorProvider.defaultExecutor())
            }
        } finally {
            // Runs in finally, so the section ends even when opening throws.
            Trace.endSection()
        }
    }
}
