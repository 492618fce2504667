/*
 * Decides which recording qualities the camera supports and builds RecordingProfiles for them. For
 * a quality value it finds the matching QualityOption and walks its resolutions in order, keeping
 * only those reported by ResolutionProbe. It picks the first size whose video/avc encoder accepts
 * that size, and clamps the bitrate to the encoder's range. isQualitySupported and getProfile
 * share findProfile. Results, including null, are cached per quality in an unsynchronized map.
 */
package unnamed

class VideoProfileProvider(
    private val context: CameraSource,
    private val qualities: List<VideoQuality>,
    private val codecFactory: EncoderInfo.Finder
) : RecordingProfileProvider {

    /**
     * Lazy, so the probe runs once and only when a quality first needs resolving.
     */
    private val supportedSizes = lazy { ResolutionProbe.probe(context, qualities) }
    private val profileCache = mutableMapOf<Int, RecordingProfiles?>()

    override fun isQualitySupported(quality: Int) = findProfile(quality) != null

    override fun getProfile(quality: Int) = findProfile(quality)

    private fun findProfile(quality: Int): RecordingProfiles? {
        // Unsupported qualities are cached as null too
        if (profileCache.containsKey(quality)) {
            return profileCache[quality]
        }
        // Matches on primaryValue. When nothing matches, item is null and null is cached.
        val item = qualities.firstOrNull { (it as QualityOption).primaryValue == quality } as? QualityOption

        val videoFormat = item?.resolutions?.asSequence()
            ?.filter { it in supportedSizes.value }
            ?.firstNotNullOfOrNull { size ->
                val bitrate = when (item) {
                    VideoQuality.UHD -> 40000000
                    VideoQuality.FHD -> 10000000
                    VideoQuality.HD -> 4000000
                    VideoQuality.SD -> 2000000
                    else -> throw IllegalArgumentException("Undefined bitrate for quality: $item")
                }
                val format = buildVideoFormat(size.width, size.height, bitrate)
                val encoderInfo = codecFactory.find(format.mime)
                if (encoderInfo == null || !encoderInfo.isSizeSupported(size.width, size.height)) {
                    null
                } else {
                    // For example, if the encoder's range tops out at 20,000,000, a UHD request
                    // for 40,000,000 is rebuilt at 20,000,000. An in-range bitrate reuses format
                    // unchanged.
                    val clamped = encoderInfo.getSupportedBitrateRange().clamp(bitrate)
                    if (clamped != bitrate) buildVideoFormat(size.width, size.height, clamped) else format
                }
            }

        val profiles = videoFormat?.let {
            RecordingProfiles.Factory.create(
                60,
                2,
                listOf(AudioProfile(3, "audio/mp4a-latm", 96000, 44100, 1, 2)),
                listOf(it),
            )
        }
        // Caching a null result means an unsupported quality is not probed again.
        profileCache[quality] = profiles
        return profiles
    }

    /**
     * Only width, height and bitrate vary between formats. The other fields are fixed.
     */
    private fun buildVideoFormat(width: Int, height: Int, bitrate: Int) =
        VideoProfile(2, "video/avc", bitrate, 30, width, height, -1, 8, 0, 0)
}
