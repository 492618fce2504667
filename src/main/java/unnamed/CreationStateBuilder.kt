/*
 * Builds a new GenerationState from a base state, a list of model variants and a requested video
 * state. It picks a model, then one of that model's variants, and reconciles each setting with
 * what the variant supports. The settings are resolution, start frame, aspect ratio, audio,
 * duration, palette, image slots and references, and current values win where the variant allows
 * them. When no model is found, the base state is discarded and the default state is returned.
 */
package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.AiModes

class CreationStateBuilder(private val colors: AspectRatioPicker) {
    fun buildState(
        base: GenerationState,
        models: List<ModelVariant2>?,
        input: VideoGenerationState
    ): GenerationState {
        val context = base.params
        val context2 = input.request
        // Stays the default when models is null or empty, because the branch below is then
        // skipped.
        var result = GenerationState.createDefault()

        // 1. Resolve Variant
        val model = models?.firstOrNull { input.modelId == it.id } ?: models?.firstOrNull()
        if (model != null) {
            // Matches on the request's name, or on an empty string when there is no request; the
            // first variant is used only when input.fallback is set, otherwise name stays null and
            // most settings fall back to defaults or empty values.
            val name = model.variants?.find { it.name == (context2?.name ?: "") }
                ?: if (input.fallback) model.variants?.firstOrNull() else null

            // 2. Determine Inputs & Settings
            val isKling21 = context2?.name == "kling-21"
            val hasInputs = input.hasInputs()
            val hasImg = context.contentState.imageState?.end?.uri != null

            // Resolution
            val resolutions = DraftModelCheck.parse(name?.supportedResolutions)
            val defaultResolution = name?.defaults?.resolution
            // For the kling-21 request with an end image, a resolution containing 1080 or 1920
            // (ignoring case) is preferred, then the first one, then an empty string.
            val resolution = if (isKling21 && hasImg) {
                resolutions.firstOrNull { str -> str.contains("1080", true) || str.contains("1920", true) }
                    ?: resolutions.firstOrNull()
                    ?: ""
            } else if (resolutions.isNotEmpty()) {
                val current = context.resolution
                if (current != null && resolutions.contains(current)) {
                    current
                } else if (defaultResolution != null && resolutions.contains(defaultResolution)) {
                    defaultResolution
                } else {
                    // Example: for ["480p","720p","1080p"] with neither the current nor the
                    // default resolution listed, index 1 gives "720p"; a list of one or two
                    // entries gives index 0.
                    resolutions[if (resolutions.size <= 2) 0 else 1]
                }
            } else {
                ""
            }

            // Start Frame & Aspect Ratio
            val startFrame =
                if ((!hasInputs || context.startFrame == null) && name != null) name.startFrame ?: context.startFrame
                else context.startFrame
            // The current ratio survives only when the request has inputs and the ratio is
            // non-empty; otherwise the picker chooses from the variant's ratios, the current ratio
            // and the variant default.
            val aspectRatio = if (hasInputs && context.aspectRatio.value.length > 0) {
                context.aspectRatio
            } else {
                colors.pick(
                    name?.aspectRatios,
                    context.aspectRatio,
                    name?.defaults?.aspectRatio
                )
            }

            // Audio Configuration
            val audioEnabled = base.audioEnabled &&
                DraftModelCheck.isSupported(name?.supportedResolutions, hasInputs)
            // These two variant names always default audio to on.
            val audioDefault = if (listOf("openai-sora2-standard", "openai-sora2-pro").contains(name?.name)) {
                true
            } else {
                // With audio options enabled, the variant's audio default wins and
                // base.defaultEnabled is used only when that default is null; with audio options
                // disabled the result is false.
                name?.defaults?.audio?.takeIf { name?.audioOptions?.enabled == true }
                    ?: (base.defaultEnabled && name?.audioOptions?.enabled == true)
            }
            // base.withAudio is carried over only when the variant enables audio tracks.
            val finalAudioEnabled =
                if (name?.audioTrackOptions?.enabled == true) base.withAudio else false

            // Keep the current duration if supported, else the variant default, else the first
            val durationHint = name?.durations?.firstOrNull { it == context.durationHint }
                ?: name?.defaults?.duration?.takeIf { name?.durations?.contains(it) == true }
                ?: name?.durations?.firstOrNull()
                ?: 0

            // The current palette is kept only if the variant offers one with the same id;
            // otherwise no palette is selected.
            val palette = name?.palettes?.firstOrNull { it.id == context.palette?.id }?.toPalette(true)
                ?: PaletteSelection.none()

            val statusHint = name?.prompts?.firstOrNull() ?: ""

            // Content state: keep current images only where the variant accepts them
            val imageSlots = name?.imageSlots
            val referenceConfig = name?.referenceConfig
            val currentImages = context.contentState.imageState
            // An image uri survives only in a slot the variant enables; a disabled or missing slot
            // yields null.
            val startUri = if (imageSlots?.start?.enabled == true) currentImages?.start?.uri else null
            val endUri = if (imageSlots?.end?.enabled == true) currentImages?.end?.uri else null

            val currentReferences = context.contentState.referenceSettings
            val items = currentReferences?.items ?: emptyList()
            val extraItems = currentReferences?.extraItems ?: emptyList()
            // Identifiers prefixed "video_temp_" are not counted as video references.
            val hasVideo = items.any { metadata ->
                metadata.identifier != null && metadata.identifier.startsWith("video_") &&
                    !metadata.identifier.startsWith("video_temp_")
            }
            // A video reference uses the video limit when one is set
            val videoLimit = referenceConfig?.maxVideoCount ?: 0
            // Example: with a video reference, maxVideoCount 1 and maxCount 4, the limit is 1;
            // without a video it is 4; with no reference config it is 0, so take empties both
            // lists.
            val limit = if (hasVideo && videoLimit > 0) videoLimit else referenceConfig?.maxCount ?: 0
            val referencesEnabled = referenceConfig?.enabled == true
            // Disabled references clear both lists; the same limit caps the extra items
            // separately.
            val limitedItems = (if (referencesEnabled) items else emptyList()).take(limit)
            val limitedExtraItems = (if (referencesEnabled) extraItems else emptyList()).take(limit)

            // Null when the variant has no image slots; each slot keeps the variant's settings
            // with type "image" and the uri kept above.
            val imageState = imageSlots?.let {
                ImageState(
                    it.start?.copy(type = "image", uri = startUri),
                    it.end?.copy(type = "image", uri = endUri)
                )
            }
            // References are rebuilt from the variant's config, so a variant without one drops the
            // current reference settings.
            val contentState = ContentState(
                imageState,
                referenceConfig?.copy(items = limitedItems, extraItems = limitedExtraItems)
            )

            // Request text fields come from the request, while duration, imageState, references
            // and extra are copied unchanged from the current params; id and index reset to 0.
            result = base.copy(
                selectedModelId = input,
                params = VideoParams(
                    id = 0L,
                    index = 0,
                    prompt = context2?.prompt ?: "",
                    negativePrompt = context2?.negativePrompt ?: "",
                    mode = context2?.mode ?: AiModes.STANDARD.key,
                    durationHint = durationHint,
                    startFrame = startFrame,
                    duration = context.duration,
                    aspectRatio = aspectRatio,
                    palette = palette,
                    resolution = resolution,
                    statusHint = statusHint,
                    contentState = contentState,
                    imageState = context.imageState,
                    references = context.references,
                    extra = context.extra
                ),
                defaultEnabled = audioDefault,
                withAudio = finalAudioEnabled,
                audioEnabled = audioEnabled
            )
        }
        return result
    }
}
