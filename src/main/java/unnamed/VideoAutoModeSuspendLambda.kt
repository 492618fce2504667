/*
 * A suspend function object that, each time it is invoked, makes one generateVideoAuto call with
 * type "auto" and maps the reply into a VideoModeAutoResponse. The request body comes from
 * ApiVideoAutoConfig, with a default aspect ratio when none is set. Absent fields in the reply get
 * defaults: empty strings, empty lists or false. Nested media, images and option configs go
 * through the data source's converters. No exception from the API call is caught here, so failures
 * reach the caller.
 */
package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ModeAutoConfigRequestBody
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor.VideoAutoModeResponseScheme

class VideoAutoModeSuspendLambda(
    private val dataSource: VideoGenerationApiDataSource,
    private val modeAutoConfig: ApiVideoAutoConfig,
    private val language: String,
    private val userId: Int,
) : suspend () -> VideoModeAutoResponse {

    override suspend fun invoke(): VideoModeAutoResponse {
        // For example, a durationConfig whose name is FIVE_SECONDS is sent as "five_seconds".
        val durationStr = modeAutoConfig.durationConfig.name.lowercase()

        // Sin relación de aspecto (o vacía) se pide 16:9
        val aspectRatio: String = modeAutoConfig.aspectRatio?.ratio?.takeIf { it.isNotEmpty() } ?: "16:9"

        // Arguments are positional, so their order must follow the request body constructor's
        // parameter order.
        val modeAutoApiConfig = ModeAutoConfigRequestBody(durationStr, aspectRatio, modeAutoConfig.prompt, modeAutoConfig.withSoundEffects, modeAutoConfig.audioUrl, modeAutoConfig.references, modeAutoConfig.startFrame, modeAutoConfig.endFrame, modeAutoConfig.multiShot, "")
        val api: VideoGeneratorApi = dataSource.api
        val type: String = "auto"
        val response: VideoAutoModeResponseScheme = api.generateVideoAuto(type, language, userId, modeAutoApiConfig)

        // Missing scalar fields become empty strings rather than null.
        val videoAutoConfig2 = response.api ?: ""
        val mode = (response.mode ?: "")
        val model = (response.model ?: "")
        val resolution = (response.resolution ?: "")
        val resolutions = (response.keys ?: emptyList())
        val startFrame = dataSource.toRawMedia(response.startFrame)
        val endFrame = dataSource.toRawMedia(response.endFrame)
        val referencesScheme = response.references
        val allowed = referencesScheme?.allowed ?: false
        val required = referencesScheme?.required ?: false
        // maxNumber falls back to limit, and maxNumberWithVideo to limitWithVideo. When both are
        // absent the value stays null, and allowVideo stays null when absent.
        val maxNumber = referencesScheme?.maxNumber ?: referencesScheme?.limit
        val maxNumberWithVideo = referencesScheme?.maxNumberWithVideo ?: referencesScheme?.limitWithVideo
        val allowVideo = referencesScheme?.allowVideo
        // Null when the reply has no image list; it is replaced by an empty list in References.
        val references = referencesScheme?.images?.map { dataSource.toImageMetadata(it) }
        val videoReferences = References(
            allowed = allowed,
            required = required,
            maxNumber = maxNumber,
            maxNumberWithVideo = maxNumberWithVideo,
            allowVideo = allowVideo,
            images = references ?: emptyList(),
        )

        val configSchemes = (response.aspectRatio ?: emptyList())

        // Each known ratio string maps to a fixed AspectRatio, and only "16:9" gets true as its
        // third argument. An unknown string such as "5:4" yields zeros, false and an empty label
        // but keeps "5:4" as the ratio.
        val aspectRatioConfigs = configSchemes.map {
            when (it) {
                "1:1" -> AspectRatio(1, 1024, false, "Square", 1024, "1:1")
                "16:9" -> AspectRatio(2, 1344, true, "Widescreen", 768, "16:9")
                "9:16" -> AspectRatio(3, 768, false, "Social Story", 1344, "9:16")
                "2:3" -> AspectRatio(4, 832, false, "Portrait", 1216, "2:3")
                "3:4" -> AspectRatio(5, 960, false, "Traditional", 1280, "3:4")
                "1:2" -> AspectRatio(6, 704, false, "Vertical", 1408, "1:2")
                "2:1" -> AspectRatio(7, 1408, false, "Horizontal", 704, "2:1")
                "4:5" -> AspectRatio(8, 896, false, "Social Post", 1152, "4:5")
                "3:2" -> AspectRatio(9, 1216, false, "Standard", 832, "3:2")
                "4:3" -> AspectRatio(10, 1280, false, "Classic", 960, "4:3")
                "21:9" -> AspectRatio(11, 2560, false, "Ultrawide", 1080, "21:9")
                "9:21" -> AspectRatio(12, 1080, false, "Vertical Ultrawide", 2560, "9:21")
                else -> AspectRatio(0, 0, false, "", 0, it)
            }
        }

        val duration = (response.duration ?: emptyList())

        // Values that DurationConfig.fromValue cannot match are dropped, so this list can be
        // shorter than the reply's.
        val supportedDurationConfigs = (response.availableDurationRanges ?: emptyList()).mapNotNull { DurationConfig.fromValue(it) }
        val soundEffects = dataSource.toRawMedia(response.soundEffects)
        val multishot = dataSource.toRawMedia(response.multishot)
        val slug = response.slug
        val apiCharacter = response.character
        val character = apiCharacter?.let { dataSource.toOptionConfig(it) }
        val apiProduct = response.product
        val product = apiProduct?.let { dataSource.toOptionConfig(it) }
        val apiAudioInput = response.audioInput
        // With no audioInput in the reply this is null. allowed and required default to false, and
        // the second limits are passed on unchanged, including nulls.
        val audioInput = apiAudioInput?.let {
            AudioInputConfig(
                it.allowed ?: false,
                it.required ?: false,
                it.minAllowedSeconds,
                it.maxRecommendedSeconds,
                it.maxAllowedSeconds
            )
        }

        // The duration config is taken from the request config, not from the reply.
        val videoModeAutoResponse = VideoModeAutoResponse(videoAutoConfig2, mode, model, resolution, resolutions, startFrame, endFrame, videoReferences, aspectRatioConfigs, duration, supportedDurationConfigs, soundEffects, multishot, modeAutoConfig.durationConfig, slug, character, product, audioInput)

        return videoModeAutoResponse
    }
}
