/*
 * Bundles one capture's camera request, its session config, its output surfaces and several
 * parameter maps, and exposes them through SurfaceSource. get looks a key up across the maps in a
 * fixed precedence, and resolve adds a caller default on top of get. getCameraSession returns
 * either the request itself or a session that the camera config supplies.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraExtensionSession
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.ArrayMap
import android.view.Surface
import kotlin.reflect.KClass

class CaptureRequestParams(
    val cameraConfig: BaseCameraConfig,
    val captureRequest: CaptureRequest,
    val extraParams: Map<Attachment.Key<*>, Any?>,
    val frameParams: Map<Attachment.Key<*>, Any?>,
    val defaultParams: Map<Attachment.Key<*>, Any?>,
    surfaces: ArrayMap<StreamId, Surface>,
    isResultValid: Boolean,
    val requestInfo: StreamRequest,
    timestamp: Long,
) : SurfaceSource {
    override val surfaces: ArrayMap<StreamId, Surface> = surfaces
    override val isReady: Boolean = isResultValid
    override val timestamp: Long = timestamp

    /**
     * The first map that contains the key wins, even if it maps the key to null. The order is
     * defaultParams, then the request's metadata, then frameParams, then extraParams. So a key
     * present in defaultParams hides a different value for it in frameParams.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Attachment.Key<T>): T? {
        val metadata = requestInfo.metadata

        if (defaultParams.containsKey(key)) {
            return defaultParams[key] as T?
        }

        if (metadata.containsKey(key)) {
            return metadata[key] as T?
        }

        if (frameParams.containsKey(key)) {
            return frameParams[key] as T?
        }

        return extraParams[key] as T? // Return null if not found anywhere
    }

    override fun getCameraSession(rq: KClass<*>): Any? {
        return when (rq) {
            CaptureRequest::class -> captureRequest
            CameraCaptureSession::class -> cameraConfig.getCameraSession(CameraCaptureSession::class)
            CameraExtensionSession::class -> {
                // Extension sessions need API level S. On older devices check throws
                // IllegalStateException before the config is asked.
                check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                cameraConfig.getCameraSession(CameraExtensionSession::class)
            }
            else -> null
        }
    }

    override val request: StreamRequest
        get() = requestInfo

    /**
     * A key that is found but maps to null also yields defaultValue, because get's null falls
     * through the elvis.
     */
    override fun <T> resolve(key: Attachment.Key<T>, defaultValue: T): T {
        return get(key) ?: defaultValue
    }
}
