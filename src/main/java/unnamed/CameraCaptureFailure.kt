/*
 * Wraps a camera2 CaptureFailure with its request, copies the failure's reason and image-captured
 * flag into SelectableItem properties at construction, and hands back the raw failure through
 * unwrapAs.
 */
package unnamed

import android.hardware.camera2.CaptureFailure
import kotlin.reflect.KClass

class CameraCaptureFailure(
    val request: SurfaceSource,
    val failure: CaptureFailure
) : SelectableItem {

    override val reason: Int
    override val imageCaptured: Boolean

    init {
        val frameNumber = failure.frameNumber
        this.reason = failure.reason
        this.imageCaptured = failure.wasImageCaptured()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> unwrapAs(type: KClass<T>): T? {
        // Only an exact request for CaptureFailure::class returns the wrapped failure; any other
        // class gives null.
        return if (type == CaptureFailure::class) {
            failure as T
        } else {
            null
        }
    }
}
