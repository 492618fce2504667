/*
 * Exposes an encoder's MediaCodecInfo.VideoCapabilities for one mime type through the
 * VideoCapabilities interface. FACTORY looks up encoder info for the mime type in CodecInfoCache
 * and yields null when construction throws InvalidConfigException. The properties and
 * isSizeSupported read straight from the platform capabilities. The two per-dimension range
 * queries rethrow any failure as IllegalArgumentException.
 */
package unnamed

import android.media.MediaCodecInfo
import android.util.Range
import androidx.camera.video.internal.encoder.InvalidConfigException

class VideoCapabilitiesWrapper @Throws(InvalidConfigException::class) constructor(
    codecInfo: MediaCodecInfo,
    mime: String
) : CodecCapabilitiesWrapper(codecInfo, mime), VideoCapabilities {

    companion object {
        /**
         * Only InvalidConfigException maps to null; any other exception from the lookup or the
         * constructor reaches the caller.
         */
        @JvmField
        val FACTORY = VideoCapabilities.VideoCapabilitiesFactory { mime ->
            try {
                VideoCapabilitiesWrapper(CodecInfoCache.findEncoderInfo(mime), mime)
            } catch (e: InvalidConfigException) {
                null
            }
        }
    }

    private val videoCapabilities: MediaCodecInfo.VideoCapabilities =
        codecCapabilities.videoCapabilities

    /**
     * Reported as true for every codec, without consulting the platform capabilities.
     */
    override val isRotationAllowed: Boolean
        get() = true

    override val bitrateRange: Range<Int>
        get() = videoCapabilities.bitrateRange

    override val heightAlignment: Int
        get() = videoCapabilities.heightAlignment

    override val supportedHeights: Range<Int>
        get() = videoCapabilities.supportedHeights

    override val widthAlignment: Int
        get() = videoCapabilities.widthAlignment

    override val supportedWidths: Range<Int>
        get() = videoCapabilities.supportedWidths

    override fun isSizeSupported(width: Int, height: Int): Boolean =
        videoCapabilities.isSizeSupported(width, height)

    /**
     * An IllegalArgumentException is rethrown unchanged, and any other Throwable is wrapped as its
     * cause, so callers need catch only IllegalArgumentException. getSupportedHeightsFor does the
     * same.
     */
    override fun getSupportedWidthsFor(height: Int): Range<Int> =
        try {
            videoCapabilities.getSupportedWidthsFor(height)
        } catch (e: Throwable) {
            throw (e as? IllegalArgumentException) ?: IllegalArgumentException(e)
        }

    override fun getSupportedHeightsFor(width: Int): Range<Int> =
        try {
            videoCapabilities.getSupportedHeightsFor(width)
        } catch (e: Throwable) {
            throw (e as? IllegalArgumentException) ?: IllegalArgumentException(e)
        }
}
