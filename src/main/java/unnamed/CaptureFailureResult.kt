/*
 * Wraps a camera2 CaptureFailure as a CaptureResult, copying its frame number, reason and
 * image-captured flag once at construction; getByClass returns the failure only for
 * CaptureFailure::class and null otherwise.
 */
package unnamed

import android.hardware.camera2.CaptureFailure
import kotlin.reflect.KClass

class CaptureFailureResult(
    val sensor: CaptureSensor,
    val failure: CaptureFailure
) : CaptureResult {
    val frameNumber: Long
    override val reason: Int
    override val imageCaptured: Boolean

    init {
        this.frameNumber = failure.frameNumber
        this.reason = failure.reason
        this.imageCaptured = failure.wasImageCaptured()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getByClass(key: KClass<T>): T? {
        return if (key == CaptureFailure::class) failure as T else null
    }
}
