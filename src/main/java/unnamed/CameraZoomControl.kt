/*
 * Exposes a camera's zoom ratio range and sensor active array through ZoomableTarget and turns
 * zoom requests into capture-request changes. animateScaleTo checks the requested ratio against
 * the range and puts it under the zoom key. On API 34 and above it also enables settings override
 * when the camera metadata reports support, then applies the map through CameraRequestControl.
 * animateTo instead clears the zoom key, plus the override key on API 34 and above, in DEFAULT
 * request mode.
 */
package unnamed

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.Range

class CameraZoomControl(
    val camera: ItemWithMetadata,
    val zoomRange: Range<Float>,
) : ZoomableTarget {
    /**
     * Returns the upper bound of zoomRange, which animateScaleTo uses as the largest allowed
     * scale.
     */
    override fun getWidth(): Float {
        return zoomRange.upper
    }

    /**
     * Returns the lower bound of zoomRange, which animateScaleTo uses as the smallest allowed
     * scale.
     */
    override fun getHeight(): Float {
        return zoomRange.lower
    }

    override fun animateTo(control: CameraRequestControl): DeferredJob<Unit>? {
        val capturePropertyKeys = buildList<CaptureRequest.Key<*>> {
            add(ParcelBooleanWriter.zoomKey())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
            }
        }
        return control.clearKeys(capturePropertyKeys, CameraRequestControl.RequestMode.DEFAULT)
    }

    override fun getBounds(): Rect {
        // The !! throws NullPointerException when the characteristics lack
        // SENSOR_INFO_ACTIVE_ARRAY_SIZE.
        return camera.metadata.read(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
    }

    override fun animateScaleTo(
        scale: Float,
        control: CameraRequestControl,
    ): DeferredJob<Unit>? {
        val minScale = getHeight()
        val maxScale = getWidth()
        // Inclusive check that throws IllegalArgumentException otherwise, e.g. with range 1.0..8.0
        // both 1.0 and 8.0 pass while 0.5 fails.
        require(scale <= maxScale && minScale <= scale)
        val parameters = mutableMapOf<CaptureRequest.Key<*>, Any>(ParcelBooleanWriter.zoomKey() to scale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val heldMetadata = camera.metadata
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                CameraExtensionsKt.isSettingsOverrideSupported(
                    metadata = heldMetadata,
                )
            ) {
                // Adds the override entries to the same map before it is applied, only when the
                // metadata reports support.
                CaptureCallbacksKt.enableSettingsOverride(
                    builder = parameters,
                )
            }
        }
        return CameraRequestControl.applyParameters(
            control,
            parameters,
        )
    }
}
