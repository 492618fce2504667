/*
 * A single-method interface that turns CaptureSettings into camera2 capture request keys and
 * values.
 */
package unnamed

import android.hardware.camera2.CaptureRequest

fun interface CaptureParamsProvider {
    fun buildCaptureParams(request: CaptureSettings): Map<CaptureRequest.Key<*>, Any>
}
