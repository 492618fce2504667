/*
 * Applies a map of entries to a camera capture request builder one at a time. Any entry whose key
 * is not a CaptureRequest key is skipped.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import io.sentry.android.core.SentryLogcatAdapter

internal object CaptureRequestHelper {

    fun setRequestValues(builder: CaptureRequest.Builder, entries: Map<*, Any?>) {
        entries.forEach { (key, value) -> setRequestValue(builder, key, value) }
    }

    fun setRequestValue(
        builder: CaptureRequest.Builder,
        key: Any?,
        value: Any?
    ) {
        when (key) {
            is CaptureRequest.Key<*> -> {
                try {
                    val typedKey = key as CaptureRequest.Key<Any?>
                    builder.set(typedKey, value)
                } catch (e: IllegalArgumentException) {
                    SentryLogcatAdapter.w("CXCP", "Failed to set [${key.name}: $value] on CaptureRequest.Builder", e)
                }
            }
        }
    }
}
