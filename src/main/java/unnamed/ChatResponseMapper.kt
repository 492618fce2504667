/*
 * Builds the editor's creation details from saved video generation settings. buildResponse picks a
 * mode and model from the available modes. It then resolves aspect ratio, camera motion,
 * resolution, style, keyframes and image references against that model's option lists. When a
 * model's own list is null or empty, the caller's fallback list is used instead.
 * attachImageMetadata turns saved tagged images into the model's reference block, asking
 * imageUrlSource for preview URLs of non-http images, and toResult turns the chosen mode and model
 * into the chat result.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/**
 * Maps saved video generation settings into the creation details used by the editor flow.
 */
class ChatResponseMapper(
    private val metadataMapper: FreepikUtils,
    private val cameraMotionMapper: CameraMotionMapper,
    private val imageUrlSource: PrepareImageReferencesUseCase,
) {
    /**
     * Returns null when there is no model, the model has no references, or references are not
     * allowed. Otherwise it returns a copy of the model's references with minTotal set to 0,
     * usesLora off and types cleared, filled with the resolved images.
     */
    suspend fun attachImageMetadata(
        model: VideoGenModel?,
        images: List<TaggedImageReference>?,
    ): References? {
        val modelRefs = model?.references ?: return null
        // A null allowed flag counts as not allowed.
        if (modelRefs.allowed != true) return null
        if (images.isNullOrEmpty()) return modelRefs.copy(
            minTotal = 0,
            usesLora = false,
            types = emptyList(),
            images = emptyList(),
            imagesTagged = emptyList(),
        )

        // When every image is an http image the list is used as it is. Otherwise every other image
        // is prepared under a creation: prefix, and http images are kept as they are.
        val isHttp = { ref: TaggedImageReference -> ref.image?.startsWith("http", ignoreCase = false) == true }
        val resolved = if (images.all(isHttp)) {
            images
        } else {
            val prepared = imageUrlSource.prepareReferencesAsync(images.filterNot(isHttp).map { "creation:${it.image}" })
            // mapNotNull drops any non-http image with no matching prepared entry or with neither
            // URL, so the result can be shorter than the input. For example, with one http image
            // and two local images where only one is matched, two images are kept.
            images.mapNotNull { local ->
                if (isHttp(local)) return@mapNotNull local
                // Prefers previewUrl over smallThumbnailUrl; the chosen URL replaces the image's
                // preview.
                prepared.find { it.value == local.image }?.let { it.previewUrl ?: it.smallThumbnailUrl }?.let { url ->
                    local.copy(preview = url.toUri())
                }
            }
        }
        return modelRefs.copy(
            minTotal = 0,
            usesLora = false,
            types = emptyList(),
            images = resolved.map {
                // Width and height are always 0, and both preview and sourceUri come from the same
                // preview. Uri.EMPTY stands in when an image has no preview, which can happen for
                // http images passed through unchanged.
                ImageMetadata(
                    preview = it.preview ?: Uri.EMPTY,
                    sourceUri = it.preview ?: Uri.EMPTY,
                    identifier = it.image,
                    width = 0,
                    height = 0,
                )
            },
            imagesTagged = resolved,
        )
    }

    /**
     * Returns CreationDetails.empty() for null settings; otherwise each option keeps its saved
     * value only when that value appears in the effective list.
     */
    suspend fun buildResponse(
        settings: VideoGenerationMetadata?,
        modes: List<VideoGenMode>,
        fallbackRatios: List<AspectRatio>?,
        fallbackMotions: List<CameraMotion2>?,
        fallbackStyles: List<String>?,
        fallbackResolutions: List<String>?,
    ): CreationDetails {
        if (settings == null) return CreationDetails.empty()

        val api = settings.api
        val mode = settings.mode

        // Match the mode and model by api and mode, then by mode alone when no api is set,
        // else use the first mode and its first model.
        val tool = modes.find { m -> m.models?.any { it.api == api && it.mode == mode } == true }
            ?.let { it to it.models?.find { m -> m.api == api && m.mode == mode } }
            ?: if (api.isNullOrEmpty()) {
                modes.find { m -> m.models?.any { it.mode == mode } == true }
                    ?.let { it to it.models?.find { m -> m.mode == mode } }
            } else {
                // A set api that matches nothing skips the mode-only search and goes straight to
                // the first mode.
                null
            }
            ?: modes.firstOrNull().let { m ->
                m to m?.models?.firstOrNull()
            }

        // matchedMode is null only when modes is empty; matchedModel is also null when the chosen
        // mode has no models.
        val (matchedMode, matchedModel) = tool
        val modeResult = if (matchedMode != null) {
            toResult(matchedMode, matchedModel)
        } else {
            // Placeholder result with id 0, null fields and every flag false, used when there are
            // no modes.
            ChatResult(0, null, false, null, null, false, false)
        }

        // takeUnless treats an empty model list like null. For example, aspectRatio [] with
        // fallbackRatios [16:9] uses [16:9].
        val ratios = matchedModel?.aspectRatio.takeUnless { it.isNullOrEmpty() } ?: fallbackRatios
        val motions = matchedModel?.cameraMotion.takeUnless { it.isNullOrEmpty() } ?: fallbackMotions
        val styles = matchedModel?.style.takeUnless { it.isNullOrEmpty() } ?: fallbackStyles
        val qualities = matchedModel?.resolution.takeUnless { it.isNullOrEmpty() } ?: fallbackResolutions

        // Matches settings.aspectRatio exactly, then falls back to the first ratio, and finally to
        // a blank item with zero values.
        val ratioItem = ratios?.find { it.ratio == settings.aspectRatio }
            ?.let { metadataMapper.toAspectRatioItem(it, false) }
            ?: ratios?.firstOrNull()?.let { metadataMapper.toAspectRatioItem(it, false) }
            ?: AspectRatioItem(0, "", "", 0, 0, 0, false)

        // A saved motion matches on either key or name. A missing saved motion or one with no
        // match both fall back to the first motion.
        val motionItem = settings.cameraMotion?.let { motion ->
            motions?.find { it.key == motion || it.name == motion }
                ?: motions?.firstOrNull()
        } ?: motions?.firstOrNull()
        // With no motion available at all, the static preset is used.
        val activeMotion = motionItem?.let { with(cameraMotionMapper) { it.mapper(false) } }
            ?: CameraMotionView.CameraMotionPresets.createStaticPreset()

        // For example, a saved "4k" with qualities ["720p","1080p"] yields "720p". With no
        // qualities list, the result is "".
        val quality = if (settings.resolution != null && qualities != null) {
            qualities.find { it == settings.resolution }
                ?: qualities.firstOrNull()
                ?: ""
        } else {
            qualities?.firstOrNull() ?: ""
        }

        // Follows the same rule as quality: exact match, else first style, else "".
        val visualStyle = if (settings.style != null && styles != null) {
            styles.find { it == settings.style }
                ?: styles.firstOrNull()
                ?: ""
        } else {
            styles?.firstOrNull() ?: ""
        }

        val startImage = settings.startFrameUri
        val endImage = settings.endFrameUri
        // Returns null unless the model allows that frame. The allowed and required flags come
        // from the model, the uri comes from the saved settings, and the type is always "image".
        fun frame(input: KeyframeDetails?, uri: String?): KeyframeDetails? {
            if (input?.allowed != true) return null
            return KeyframeDetails(
                type = "image",
                uri = uri?.toUri(),
                allowed = input.allowed,
                required = input.required,
            )
        }

        val keyframes = matchedModel?.keyframes?.let { frames ->
            val start = frame(frames.start, startImage)
            val end = frame(frames.end, endImage)
            // Keyframes stays null when the model has none or allows neither frame.
            if (start == null && end == null) null else Keyframes(start, end)
        }
        val modelRefs = attachImageMetadata(matchedModel, settings.videoReferences)

        return CreationDetails(
            chat = modeResult,
            clip = ClipView(
                creationId = settings.id,
                position = 0,
                jobUuid = null,
                api = matchedModel?.api ?: "",
                model = matchedModel?.model ?: "",
                mode = settings.mode,
                seconds = settings.seconds,
                durationConfig = settings.durationConfig,
                promptView = GeneratorPromptView(
                    prompt = settings.prompt,
                ),
                aspectRatioView = ratioItem,
                cameraMotion = activeMotion,
                resolution = quality,
                style = visualStyle,
                references = GeneratorReferences(
                    keyframes = keyframes,
                    references = modelRefs,
                ),
                promptMode = if (settings.promptMode.equals(ContentMode.AUTO.value, true) &&
                    matchedModel?.multiShot?.allowed == true
                ) {
                    // AUTO requires the saved promptMode to equal AUTO's value ignoring case and
                    // the model's multiShot to be allowed. Any other case, including a null
                    // multiShot, gives MANUAL.
                    ContentMode.AUTO
                } else {
                    ContentMode.MANUAL
                },
            ),
        )
    }

    companion object {
        /**
         * Copies mode fields directly. For the model, a missing localization gives an empty name
         * and description, a null baseCost becomes -1, and isSelected always starts false.
         */
        fun toResult(mode: VideoGenMode, model: VideoGenModel?): ChatResult {
            return ChatResult(
                id = mode.id,
                logo = mode.logo,
                isDefault = mode.isDefault,
                localization = mode.localization,
                model = model?.let {
                    val local = it.localization
                    VideoGenModelView(
                        id = it.id,
                        name = local?.info ?: "",
                        description = local?.description ?: "",
                        logo = it.logo,
                        api = it.api,
                        model = it.model,
                        mode = it.mode,
                        limitsKey = it.limitsKey,
                        isDefault = it.isDefault,
                        expectedTime = it.expectedTime,
                        resolution = it.resolution,
                        withSoundEffects = it.withSoundEffects,
                        multiShot = it.multiShot,
                        baseCost = it.baseCost ?: -1,
                        maxPromptLength = it.maxPromptLength,
                        isSelected = false,
                        metadata = it.metadata,
                        style = it.style,
                        durationConfig = it.durationConfig,
                    )
                },
                isAutoMode = mode.isAutoMode,
                isFeaturedShortcut = mode.isFeaturedShortcut,
            )
        }
    }
}
