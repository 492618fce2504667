package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.util.Size
import kotlin.reflect.KClass

/**
 * Provides extension support capabilities based on the specified [cameraId], [extensionType]
 * and [characteristics].
 */
class CameraExtensionCapabilities(
    val cameraId: String,
    val extensionType: Int,
    val characteristics: CameraExtensionCharacteristics
) : KeyValueStore {
    private val extensionAvailableSizes = mutableMapOf<Int, List<Size>>()
    private val previewAvailableSizes = mutableMapOf<Int, List<Size>>()
    private val jpegAvailableSizes = mutableMapOf<Int, List<Size>>()

    /**
     * The [CaptureRequest.Key] values that are supported with this specific extension.
     */
    val captureRequestKeys: Set<CaptureRequest.Key<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION lets concurrent first readers each run the query, but only the first stored
        // set is kept and returned to everyone.
        characteristics.getAvailableCaptureRequestKeys(extensionType)
    }

    /**
     * The [CaptureResult.Key] values that are supported with this specific extension.
     */
    val captureResultKeys: Set<CaptureResult.Key<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        characteristics.getAvailableCaptureResultKeys(extensionType)
    }

    /**
     * Returns if this extension supports RAW capture.
     */
    val rawCaptureSupported: Boolean by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // RAW counts as supported when the extension lists at least one RAW_SENSOR output size; an
        // empty list means unsupported.
        characteristics.getExtensionSupportedSizes(extensionType, ImageFormat.RAW_SENSOR).isNotEmpty()
    }

    /**
     * Returns if this extension supports postview.
     */
    val postviewSupported: Boolean by lazy(LazyThreadSafetyMode.PUBLICATION) {
        characteristics.isPostviewAvailable(extensionType)
    }

    /**
     * Only CameraExtensionCharacteristics is served by type; any other class yields null.
     */
    override fun getValue(type: KClass<*>): Any? =
        when (type) {
            CameraExtensionCharacteristics::class -> characteristics
            else -> null
        }

    /**
     * The enabled state follows RAW support, so an extension without RAW sizes reports disabled.
     */
    override val isEnabled: Boolean get() = rawCaptureSupported
}
