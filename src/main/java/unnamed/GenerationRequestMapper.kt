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
        // The request's chosen model (the mode is request.id).
        val settings = request.model
        var result = CreationDetails.empty()

        // An unknown mode id falls back to the first mode. With null or empty modes, the result
        // stays CreationDetails.empty().
        val selectedMode = modes?.firstOrNull { it.id == request.id }
            ?: modes?.firstOrNull()

        if (selectedMode != null) {
            val models = selectedMode.models
            val requestedModelId = settings?.id ?: ""
            // Outside the auto mode, an unmatched id leaves model null, and later fields fall back
            // to "", 0 or empty values.
            val model = models?.firstOrNull { it.id == requestedModelId }
                ?: if (request.isAutoMode) models?.firstOrNull() else null

            val isKling21 = settings?.id == "kling-21"
            val references = clip.references
            val hasEndKeyframe = references.keyframes?.end?.uri != null
            val isMultishotEnabled = clip.isMultishot
            val resolutions = model?.resolution
            val currentResolution = clip.resolution
            var aspectRatio = clip.aspectRatioView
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

            // Outside multishot the model's (default) aspect ratio replaces the clip's. In multishot
            // the clip's value is kept unless it is empty.
            if ((!isMultishotEnabled || aspectRatio.ratio.isEmpty()) && model != null) {
                val modelAspectRatio = model.aspectRatio.findWithFallback(model.defaults?.aspectRatio, null)
                if (modelAspectRatio != null) {
                    aspectRatio = FreepikUtils.toAspectRatioItem(modelAspectRatio, false)
                }
            }

            if (!isMultishotEnabled || cameraMotion.key.isEmpty()) {
                val motions = model?.cameraMotion
                // The clip's motion survives if the model lists its key; else the static preset.
                val preset = motions?.firstOrNull { it.key == cameraMotion.key }
                cameraMotion = if (preset != null) {
                    with(configProvider.cameraMotionMapper) { preset.mapper(false) }
                } else {
                    CameraMotionView.CameraMotionPresets.createStaticPreset()
                }
            }

            val audioEnabled = if (model?.id in listOf("openai-sora2-standard", "openai-sora2-pro")) {
                // Sora 2 models always have audio enabled
                true
            } else {
                // The model's default audio applies only when audio is supported. Otherwise the
                // current flag is kept if supported, else false.
                model?.let { m -> m.defaults?.soundEffects?.takeIf { m.withSoundEffects.allowed } }
                    ?: if (model?.withSoundEffects?.allowed == true) currentState.enabled else false
            }

            // Draft stays on only for a model with durations to draft (as the options sheet allows).
            val extraOptionEnabled =
                if (model?.duration?.isNotEmpty() == true) currentState.isDraft else false

            val modeKey = settings?.mode ?: AiModes.STANDARD.key

            // Example: a clip duration of 5 with durations [5, 10] keeps 5. A duration of 7 takes
            // the default if it is listed, else the list head 5. With no durations it is 0.
            val duration = model?.duration?.firstOrNull { it == clip.seconds }
                ?: model?.let { m -> m.defaults?.duration?.takeIf { m.duration.contains(it) } }
                ?: model?.duration?.firstOrNull()
                ?: 0

            // The style survives only if the model offers it; else the model's first style.
            val style = model?.style?.firstOrNull { it == clip.style } ?: model?.style?.firstOrNull() ?: ""

            val keyframesSupport = model?.keyframes
            val imageConfig = model?.references
            val startUri = references.keyframes?.start?.uri
            // A keyframe URI is dropped when the model disables that slot.
            val newStartUri = if (keyframesSupport?.start?.allowed == true) startUri else null
            val endUri = references.keyframes?.end?.uri
            val newEndUri = if (keyframesSupport?.end?.allowed == true) endUri else null

            val currentImages = references.references
            val images = currentImages?.images ?: emptyList()
            val imagesTagged = currentImages?.imagesTagged ?: emptyList()

            // a reference whose identifier marks it as a non-temporary video
            val hasVideoReference = images.any { metadata ->
                val identifier = metadata.identifier
                // Identifiers starting with "video_temp_" do not count as video references.
                identifier != null && identifier.startsWith("video_") && !identifier.startsWith("video_temp_")
            }

            val maxWithVideo = imageConfig?.limitWithVideo ?: 0
            // Example: with limit 4, limitWithVideo 2 and a video reference, 2 images are
            // kept. A limit of 0 keeps none.
            val limit = if (hasVideoReference && maxWithVideo > 0) maxWithVideo else imageConfig?.limit ?: 0
            val limitedImages = (if (imageConfig?.allowed == true) images else emptyList()).take(limit)
            val limitedImagesTagged = (if (imageConfig?.allowed == true) imagesTagged else emptyList()).take(limit)

            val newKeyframes = keyframesSupport?.let {
                Keyframes(
                    it.start?.copy(type = "image", uri = newStartUri),
                    it.end?.copy(type = "image", uri = newEndUri)
                )
            }
            val newImageReferences = imageConfig?.copy(images = limitedImages, imagesTagged = limitedImagesTagged)
            val newReferences = GeneratorReferences(newKeyframes, newImageReferences)

            // The prompt and the rest of the clip carry over; the model's api/model go with the request.
            val newClip = clip.copy(
                creationId = 0L, position = 0, api = model?.api ?: "", model = model?.model ?: "", mode = modeKey,
                seconds = duration, aspectRatioView = aspectRatio, cameraMotion = cameraMotion,
                resolution = resolution, style = style, references = newReferences
            )

            result = currentState.copy(chat = request, clip = newClip, enabled = audioEnabled, isDraft = extraOptionEnabled)
        }

        return result
    }

}
