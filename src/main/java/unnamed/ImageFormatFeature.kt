/*
 * A feature keyed IMAGE_FORMAT whose toString names the capture output format.
 */
package unnamed

class ImageFormatFeature : BaseComponent<FeatureKey>() {
    val supportsJpegR: Boolean = true

    override val key = FeatureKey.IMAGE_FORMAT

    override fun toString(): String {
        // supportsJpegR is always true, so this prints JPEG_R.
        val format = if (supportsJpegR) 1 else 0
        val formatName = when (format) {
            0 -> "JPEG"
            1 -> "JPEG_R"
            else -> "UNDEFINED($format)"
        }
        return "ImageFormatFeature(imageCaptureOutputFormat=$formatName)"
    }
}
