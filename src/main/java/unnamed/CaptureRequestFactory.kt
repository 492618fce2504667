/*
 * A single-method hook that returns a CaptureRequest builder for a template type and may throw
 * CameraAccessException.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest

fun interface CaptureRequestFactory {
    @Throws(CameraAccessException::class)
    fun createRequest(templateType: Int): CaptureRequest.Builder
}
