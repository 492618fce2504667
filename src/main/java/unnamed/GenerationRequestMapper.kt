package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.AiModes

class GenerationRequestMapper(
    val configProvider: VideoGeneratorStateMapper
) {

    fun mapRequest(
        currentState: CreationDetails,
        modes: List<VideoGenMode>?,
        request: ChatResult
    ): CreationDetails {
        val clip = currentState.clip
        val settings = request.settings
        var result = CreationDetails.empty()

        // An unknown modeId falls back to the first mode. With null or empty modes, the result
        // stays CreationDetails.empty().
        val selectedMode = modes?.firstOrNull { it.id == request.modeId }
            ?: modes?.firstOrNull()

        if (selectedMode != null) {
            val models = selectedMode.models
            val requestedModelId = settings?.id ?: ""
            // Without autoSelect, an unmatched id leaves model null, and later fields fall back to
            // "", 0 or empty values.
            val model = models?.firstOrNull { it.id == requestedModelId }
                ?: if (request.autoSelect) models?.firstOrNull() else null

            val isKling21 = settings?.id == "kling-21"
            val references = clip.references
            val hasEndKeyframe = references.keyframes?.end?.uri != null
            val isMultishotEnabled = request.isMultishot()
            val resolutions = model?.resolutions
            val currentResolution = clip.resolution
            var aspectRatio = clip.aspectRatio
            var cameraMotion = clip.cameraMotion
            val defaultResolution = model?.defaults?.resolution

            val resolution = if (isKling21 && hasEndKeyframe) {
                // Kling 2.1 with an end keyframe prefers a 1080 / 1920 resolution
                resolutions?.firstOrNull {
                    it.contains("1080", ignoreCase = true) || it.contains("1920", ignoreCase = true)
                } ?: resolutions?.firstOrNull() ?: ""
            } else {
                val available = resolutions ?: emptyList()
                if (available.isNotEmpty()) {
                    if (currentResolution != null && available.contains(currentResolution)) {
                        currentResolution
                    } else if (defaultResolution != null && available.contains(defaultResolution)) {
                        defaultResolution
                    } else {
                        // With three or more resolutions the second is chosen, e.g. [a, b, c]
                        // gives b. With one or two, the first is chosen.
                        available[if (available.size <= 2) 0 else 1]
                    }
                } else {
                    ""
                }
            }

            // Outside multishot the model's aspect ratio replaces the clip's. In multishot the
            // clip's value is kept unless it is null.
            if ((!isMultishotEnabled || aspectRatio == null) && model != null) {
                val modelAspectRatio = model.aspectRatio
                if (modelAspectRatio != null) {
                    aspectRatio = modelAspectRatio
                }
            }

            if (!isMultishotEnabled || cameraMotion.key.isEmpty()) {
                val motions = model?.cameraMotions
                val defaultMotion = model?.defaults?.cameraMotion
                // If no preset resolves, a blank camera motion item is used.
                val preset = CameraMotionPresets.resolve(cameraMotion.key, defaultMotion, motions)
                cameraMotion = if (preset != null) {
                    configProvider.cameraMotionMapper.toCameraMotionItem(preset, false)
                } else {
                    CameraMotionItem(0, "", "", 0, 0, 0, false)
                }
            }

            val audioEnabled = if (model?.id in listOf("openai-sora2-standard", "openai-sora2-pro")) {
                // Sora 2 models always have audio enabled
                true
            } else {
                // The model's default audio applies only when audio is supported. Otherwise the
                // current flag is kept if supported, else false.
                model?.let { m -> m.defaults?.audio?.takeIf { m.audioSupport.supported } }
                    ?: if (model?.audioSupport?.supported == true) currentState.isAudioEnabled else false
            }

            val extraOptionEnabled =
                if (model?.extraOptionSupport?.supported == true) currentState.isExtraOptionEnabled else false

            val prompt = settings?.prompt ?: ""
            val modeKey = settings?.mode ?: AiModes.STANDARD.key
            val negativePrompt = settings?.negativePrompt ?: ""

            // Example: a clip duration of 5 with durations [5, 10] keeps 5. A duration of 7 takes
            // the default if it is listed, else 10's list head 5. With no durations it is 0.
            val duration = model?.durations?.firstOrNull { it == clip.duration }
                ?: model?.let { m -> m.defaults?.duration?.takeIf { m.durations.contains(it) } }
                ?: model?.durations?.firstOrNull()
                ?: 0

            val currentOption = clip.option
            // The option survives only if the model offers the same key.
            val option = model?.options?.firstOrNull { it.key == currentOption?.key }?.toOptionItem(true)
                ?: OptionItem.empty()

            val variant = model?.variants?.firstOrNull() ?: ""

            val keyframesSupport = model?.keyframes
            val imageConfig = model?.imageReferences
            val startUri = references.keyframes?.start?.uri
            // A keyframe URI is dropped when the model disables that slot.
            val newStartUri = if (keyframesSupport?.start?.enabled == true) startUri else null
            val endUri = references.keyframes?.end?.uri
            val newEndUri = if (keyframesSupport?.end?.enabled == true) endUri else null

            val currentImages = references.imageReferences
            val images = currentImages?.images ?: emptyList()
            val imagesTagged = currentImages?.imagesTagged ?: emptyList()

            // a reference whose identifier marks it as a non-temporary video
            val hasVideoReference = images.any { metadata ->
                val identifier = metadata.identifier
                // Identifiers starting with "video_temp_" do not count as video references.
                identifier != null && identifier.startsWith("video_") && !identifier.startsWith("video_temp_")
            }

            val maxWithVideo = imageConfig?.maxImagesWithVideo ?: 0
            // Example: with maxImages 4, maxImagesWithVideo 2 and a video reference, 2 images are
            // kept. A limit of 0 keeps none.
            val limit = if (hasVideoReference && maxWithVideo > 0) maxWithVideo else imageConfig?.maxImages ?: 0
            val limitedImages = (if (imageConfig?.enabled == true) images else emptyList()).take(limit)
            val limitedImagesTagged = (if (imageConfig?.enabled == true) imagesTagged else emptyList()).take(limit)

            val newKeyframes = keyframesSupport?.let {
                Keyframes(
                    it.start?.copy(mediaType = "image", uri = newStartUri),
                    it.end?.copy(mediaType = "image", uri = newEndUri)
                )
            }
            val newImageReferences = imageConfig?.copy(images = limitedImages, imagesTagged = limitedImagesTagged)
            val newReferences = ClipReferences(newKeyframes, newImageReferences)

            val newClip = Clip(
                0L, 0, negativePrompt, prompt, modeKey, duration, aspectRatio, clip.source, cameraMotion,
                option, resolution, variant, newReferences, clip.extra, clip.entries, clip.label
            )

            result = currentState.copy(request, newClip, audioEnabled, false, extraOptionEnabled)
        }

        return result
    }

}
