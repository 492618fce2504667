/*
 * Bridges CameraX configs and Camera2 capture-request keys. One direction copies options into a
 * key-to-value map, and the other wraps a key as an option named after it.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.impl.c
import androidx.camera.core.impl.i
import java.util.LinkedHashMap

internal object CaptureRequestOptions {
    fun toCaptureRequestMap(config: i): MutableMap<CaptureRequest.Key<*>, Any> {
        val map = LinkedHashMap<CaptureRequest.Key<*>, Any>()
        config.d().forEach { option ->
            val key = option.c() as? CaptureRequest.Key<*> ?: return@forEach
            val value = config.a(option) ?: return@forEach
            map.put(key, value)
        }
        return map
    }

    fun <ValueT : Any> toCameraOption(key: CaptureRequest.Key<ValueT>): c<Any> {
        val name = "camera2.captureRequest.option.${key.name}"
        return c(name, Any::class.java, key)
    }
}
