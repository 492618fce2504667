/*
 * Wraps camera2 framework calls in static functions, all but the last marked as needing API 28
 * (Android P). Apart from hardwareBuffer, each function forwards its arguments to one framework
 * call or property and keeps no state. Sessions, camera opening and availability callbacks use an
 * Executor plus a callback rather than a Handler. Other functions read physical-camera ids,
 * results and request keys, or fill in a SessionConfiguration or OutputConfiguration before use.
 * @JvmStatic makes each function a static method for Java callers.
 */
package unnamed

import android.hardware.HardwareBuffer
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.Image
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor
import kotlin.reflect.KClass

object CameraCompat {

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    @Throws(CameraAccessException::class)
    fun createSession(cameraDevice: CameraDevice, sessionConfig: SessionConfiguration) {
        // Session state is reported through the callback held inside sessionConfig; nothing is
        // returned here.
        cameraDevice.createCaptureSession(sessionConfig)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun physicalCameraRequestKeys(characteristics: CameraCharacteristics): List<CaptureRequest.Key<out Any>> {
        return characteristics.availablePhysicalCameraRequestKeys
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun sessionKeys(characteristics: CameraCharacteristics?): List<CaptureRequest.Key<out Any>> {
        // A null characteristics throws NullPointerException here instead of yielding an empty
        // list.
        return characteristics!!.availableSessionKeys
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun maxSharedSurfaceCount(outputConfig: OutputConfiguration): Int {
        return outputConfig.maxSharedSurfaceCount
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun physicalCameraIds(characteristics: CameraCharacteristics): Set<String> {
        return characteristics.physicalCameraIds
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun physicalCameraResults(result: TotalCaptureResult): Map<String, CaptureResult> {
        return result.physicalCameraResults
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(CameraAccessException::class)
    @JvmStatic
    fun openCamera(
        cameraManager: CameraManager,
        cameraId: String,
        executor: Executor,
        callback: CameraDevice.StateCallback,
    ) {
        // The device's open, disconnect and error states arrive on callback, run through executor;
        // CameraAccessException propagates to the caller.
        cameraManager.openCamera(cameraId, executor, callback)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun registerAvailabilityCallback(
        manager: CameraManager,
        executor: Executor,
        callback: CameraManager.AvailabilityCallback,
    ) {
        manager.registerAvailabilityCallback(executor, callback)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun setInputConfiguration(config: SessionConfiguration, inputConfiguration: InputConfiguration) {
        // Call this before the configuration is passed to createSession, since it changes the
        // configuration object in place.
        config.setInputConfiguration(inputConfiguration)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun setPhysicalCameraId(outputConfiguration: OutputConfiguration, physicalCameraID: String?) {
        // The id, null included, is handed unchanged to the output configuration.
        outputConfiguration.setPhysicalCameraId(physicalCameraID)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun setSessionParameters(config: SessionConfiguration, sessionParams: CaptureRequest?) {
        config.sessionParameters = sessionParams
    }

    @JvmStatic
    fun <T : Any> hardwareBuffer(image: Image, type: KClass<T>): HardwareBuffer? {
        // Matches on exact KClass equality, so HardwareBuffer::class returns the image's buffer
        // and any other class, such as String::class, returns null.
        return when (type) {
            HardwareBuffer::class -> image.hardwareBuffer
            else -> null
        }
    }
}
