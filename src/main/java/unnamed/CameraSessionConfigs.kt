/*
 * Builds lists of camera capture session configurations: a fixed pair of JPEG configurations from
 * two targets, and a list assembled from two lazily built config lists. supportedSessionConfigs
 * reads the camera's session configuration query version and appends whichever cached lists that
 * version and the session mode allow.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.os.Build

object CameraSessionConfigs {

    @JvmField
    val sessionConfigsV35 = lazy(TaggedFunction(6.toByte()))

    @JvmField
    val sessionConfigsV36 = lazy(TaggedProvider(26.toByte()))

    @JvmStatic
    fun jpegSessionConfigs(
        captureTarget: CaptureRequests.CaptureTarget,
        jpegTarget: CaptureRequests.CaptureTarget
    ): ArrayList<CaptureConfig> {
        val arrayList = ArrayList<CaptureConfig>()
        val facing = CaptureRequests.facing
        val priv = CaptureRequests.Quality.PRIV
        // Each CaptureConfig pairs a PRIV stream on captureTarget with one still stream on
        // jpegTarget, using the same facing; the first uses JPEG and the second JPEG_R.
        val captureConfig = CaptureConfig()
        captureConfig.add(CaptureRequests.create(priv, captureTarget, facing))
        captureConfig.add(CaptureRequests.create(CaptureRequests.Quality.JPEG, jpegTarget, facing))
        arrayList.add(captureConfig)
        val captureConfig2 = CaptureConfig()
        captureConfig2.add(CaptureRequests.create(priv, captureTarget, facing))
        captureConfig2.add(CaptureRequests.create(CaptureRequests.Quality.JPEG_R, jpegTarget, facing))
        arrayList.add(captureConfig2)
        return arrayList
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun supportedSessionConfigs(camera: CameraHolder, mode: SessionMode): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        // Below API 35 the returned list is always empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val key = CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION
            val queryVersion = (requireNotNull(camera.getCharacteristic(key)) as Number).toInt()
            // With queryVersion 36, PREVIEW yields only the V35 list, ON yields only the V36 list,
            // and any other mode yields both; with 35, V35 is added unless the mode is ON.
            if (queryVersion >= 35 && mode != SessionMode.ON) {
                arrayList.addAll(sessionConfigsV35.value as List<Any?>)
            }
            if (queryVersion >= 36 && mode != SessionMode.PREVIEW) {
                arrayList.addAll(sessionConfigsV36.value as List<Any?>)
                return arrayList
            }
        }
        return arrayList
    }
}
