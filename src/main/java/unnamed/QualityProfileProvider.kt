/*
 * Builds encoder profiles on demand for a quality value. It matches that quality's sizes against
 * the sizes the encoder factory reports, picks a fixed bitrate per tier and checks codec
 * capabilities. hasProfile and getProfile both go through findProfile, which stores each result
 * per quality value, including null.
 */
package unnamed

import android.media.MediaFormat
import android.media.MediaRecorder

class QualityProfileProvider(
    private val encoderFactory: CameraInfoInternal,
    private val qualities: List<Quality>,
    private val codecCapabilities: VideoCapabilitiesFactory
) : CameraQuirks {

    /**
     * Computed once, on the first lookup that needs it, by flattening the sizes of every quality
     * the codec-capabilities source reports into one list.
     */
    private val supportedSizes = lazy {
        encoderFactory.getSupportedQualities(Recorder.VIDEO_CAPABILITIES_SOURCE_CODEC_CAPABILITIES)
            .flatMap(Quality::getSizes)
    }

    private val cache = mutableMapOf<Int, EncoderProfiles?>()

    override fun hasProfile(quality: Int): Boolean = findProfile(quality) != null

    override fun getProfile(quality: Int): EncoderProfiles? = findProfile(quality)

    private fun findProfile(quality: Int): EncoderProfiles? {
        // Cached results include qualities without a profile
        if (cache.containsKey(quality)) {
            return cache[quality]
        }
        // Takes the first entry whose value matches, and the cast throws if a non-Known entry
        // comes before a match. Sizes are then tried in order, and the first size that yields a
        // format wins.
        val profq = qualities.firstOrNull { (it as Quality.Known).value == quality } as? Quality.Known
        val videoProfile = profq?.sizes?.firstNotNullOfOrNull { size ->
            if (size in supportedSizes.value) {
                val width = size.width
                val height = size.height
                // The bitrate is fixed per tier, so FHD gives 10_000_000, and any other quality
                // throws.
                val bitrate = when (profq) {
                    Quality.UHD -> 40_000_000
                    Quality.FHD -> 10_000_000
                    Quality.HD -> 4_000_000
                    Quality.SD -> 2_000_000
                    else -> throw IllegalArgumentException("Undefined bitrate for quality: $profq")
                }

                val videoProfile = createVideoFormat(width, height, bitrate)
                val capabilities = codecCapabilities(videoProfile.mediaType)
                // A missing codec, or one that rejects this width and height, makes this size
                // yield null so the next size is tried.
                val encoder = capabilities?.takeIf { it.isSizeSupported(width, height) }

                if (encoder == null) {
                    null
                } else {
                    // verify bitrate supported
                    val supportedBitrate = encoder.bitrateRange.clamp(bitrate)
                    // The bitrate is clamped into the encoder's range. If the range tops out at
                    // 8_000_000, FHD's 10_000_000 becomes 8_000_000 and the format is rebuilt with
                    // it.
                    if (supportedBitrate != bitrate) {
                        createVideoFormat(width, height, supportedBitrate)
                    } else {
                        videoProfile
                    }
                }
            } else null
        }

        val profiles = if (videoProfile != null) {
            val audioProfile = AudioProfile(
                MediaRecorder.AudioEncoder.AAC,
                MediaFormat.MIME_TYPE_AUDIO_AAC,
                96_000,
                44100,
                1,
                2
            )
            EncoderProfiles.create(60, 2, listOf(audioProfile), listOf(videoProfile))
        } else null
        // Stored even when null, so a quality without a usable size is not searched again.
        cache[quality] = profiles
        return profiles
    }

    /**
     * Every video format is H.264/AVC at 30 frames per second, and only size and bitrate vary.
     */
    private fun createVideoFormat(width: Int, height: Int, bitrate: Int): VideoProfile {
        return VideoProfile(
            MediaRecorder.VideoEncoder.H264,
            MediaFormat.MIME_TYPE_VIDEO_AVC,
            bitrate,
            30,
            width,
            height,
            -1,
            8, // 8-bit color depth
            0,
            0
        )
    }

}
