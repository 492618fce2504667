package unnamed

import android.media.MediaFormat
import java.util.Objects

class VideoSpec(
    /** The [w4a] used to select the video quality. */
    val qualitySelector: w4a,
    /** The encoding frame rate; 0 when not set. */
    val encodeFrameRate: Int,
    /** The encoding bit rate; 0 when not set. */
    val bitrate: Int,
    /** The aspect ratio; -1 when not set. */
    val aspectRatio: Int,
    /** The MIME type for video. */
    val mimeType: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VideoSpec) {
            return false
        }
        val spec = other

        // A spec equals another only when all five fields match.
        return qualitySelector == spec.qualitySelector && encodeFrameRate == spec.encodeFrameRate && bitrate == spec.bitrate && aspectRatio == spec.aspectRatio && mimeType == spec.mimeType
    }

    /**
     * Hashes the same five fields equals compares, so equal specs hash equally.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            qualitySelector,
            encodeFrameRate,
            bitrate,
            aspectRatio,
            mimeType,
        )
    }

    override fun toString(): String {
        return "VideoSpec{" +
            "qualitySelector=" + qualitySelector +
            ", encodeFrameRate=" + encodeFrameRate +
            ", bitrate=" + bitrate +
            ", aspectRatio=" + aspectRatio +
            ", mimeType=" + mimeType +
            '}'
    }

    /**
     * DEFAULT_QUALITY_SELECTOR must stay declared before DEFAULT, since Builder reads it during
     * companion initialization; reversed, it would still be null.
     */
    companion object {

        /** The default quality selector. */
        val DEFAULT_QUALITY_SELECTOR: w4a = w4a.c

        /** Default `VideoSpec`, built from the [Builder] defaults. */
        val DEFAULT: VideoSpec = Builder().build()
    }

    class Builder {

        /**
         * Defaults mean "not set": 0 frame rate and bitrate, -1 aspect ratio, any video MIME type.
         */
        private var qualitySelector: w4a = DEFAULT_QUALITY_SELECTOR
        private var encodeFrameRate = 0
        private var bitrate = 0
        private var aspectRatio = -1
        private var mimeType: String = MediaFormat.MIMETYPE_VIDEO_ANY

        fun build(): VideoSpec {
            return VideoSpec(
                qualitySelector,
                encodeFrameRate,
                bitrate,
                aspectRatio,
                mimeType,
            )
        }
    }
}
