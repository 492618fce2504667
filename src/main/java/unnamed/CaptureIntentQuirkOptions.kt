/*
 * Supplies a capture-intent override for requests built from a CaptureConfig, based on quirks read
 * once at construction. Record-template requests get the preview intent when the preview quirk
 * applies, and video-snapshot requests get the still-capture intent when the snapshot quirk is
 * present. Everything else, including a null config, gets an empty map.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk

internal class CaptureIntentQuirkOptions(quirks: CameraStateFlow) : CaptureSettingsProvider {

    /**
     * True when any registered CaptureIntentPreviewQuirk returns true from c(), and false if none
     * is registered.
     */
    val captureIntentPreviewSupported: Boolean = quirks.getAll(CaptureIntentPreviewQuirk::class.java)
        .any { it.c() }

    val imageCaptureFailedForVideoSnapshot: Boolean =
        quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk::class.java)

    override fun buildCaptureSettings(
        config: CaptureConfig?,
    ): Map<CaptureRequest.Key<*>, Any> {

        return when {
            config?.templateType == CameraDevice.TEMPLATE_RECORD && captureIntentPreviewSupported -> {
                mapOf(CaptureRequest.CONTROL_CAPTURE_INTENT to CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW)
            }

            config?.templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT && imageCaptureFailedForVideoSnapshot -> {
                mapOf(
                    CaptureRequest.CONTROL_CAPTURE_INTENT to CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE,
                )
            }

            else -> emptyMap()
        }
    }
}
