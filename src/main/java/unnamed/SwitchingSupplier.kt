/*
 * Returns one of three results chosen by id. For 0 it returns a camera extension's capture result
 * keys; for 1, a JSON parse error message embedding the payload string; otherwise, the payload's
 * items collected into a MultiValueMap2. Each branch casts payload to its own type, so id and
 * payload must match.
 */
package unnamed

import android.os.Build
import android.os.Trace

class SwitchingSupplier(
    private val payload: Any,
    private val id: Byte
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        val id = id
        val payload = payload
        when (id.toInt()) {
            0 -> {
                val extension = payload as CameraExtensionCapabilities

                val trace = TraceTags.getCXCP(extension.cameraId) + "#availableCaptureResultKeys"

                try {
                    val set = try {
                        Trace.beginSection(trace)
                        // The keys are queried only on API 33 (TIRAMISU) and above; older versions
                        // get an empty set. The finally block closes the trace section even when
                        // the query throws.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            CaptureKeysCompat.getAvailableCaptureResultKeys(extension.characteristics, extension.extensionType).toMutableSet()
                        } else emptySet()
                    } finally {
                        Trace.endSection()
                    }
                    return set
                } catch (ex: Throwable) {
                    io.sentry.android.core.d1.f("CXCP", "Failed to get $trace! Caching {} and ignoring exception.", ex)
                    return emptySet<Any?>()
                }
            }

            1 -> {
                return "Failed to parse JSON map: '" + (payload as String) + '\''.toString()
            }

            else -> {

                val arrayList = (payload as NativeResourceHandle).items
                // Presized to the item count. Items with a payload are keyed by a CompositeKey of
                // id and payload, and others by id alone.
                val multiValueMap = ControlByteHashMap<Any?, Any?>(arrayList.size)
                for (primaryMapNativeResourceHandle in arrayList) {
                    val takeIf = primaryMapNativeResourceHandle.payload?.let {
                        val baseKey = primaryMapNativeResourceHandle.id
                        val composedKey = CompositeKey(baseKey, primaryMapNativeResourceHandle.payload)
                        composedKey
                    } ?: primaryMapNativeResourceHandle.id
                    MultiValueMap2.add(multiValueMap, takeIf, primaryMapNativeResourceHandle)

                }
                return MultiValueMap2(multiValueMap)
            }
        }

    }
}
