package unnamed

/** Turns the video generator setup into the field map the model rules (RuleEvaluator) read. */
object GenerationParamsBuilder {

    fun buildGenerationParams(state: CreationDetails): Map<String, Any?> {
        val clip = state.clip
        val keyframes = clip.references.keyframes
        val references = clip.references.references
        val images = references?.images.orEmpty()
        return mapOf(
            "duration" to clip.seconds,
            "resolution" to clip.resolution,
            "aspectRatio" to clip.aspectRatioView.ratio,
            "style" to clip.style,
            "cameraMotion" to clip.cameraMotion.key,
            "sound" to state.enabled,
            "keyframes.start" to keyframes?.start?.uri,
            "keyframes.end" to keyframes?.end?.uri,
            "references" to images + references?.imagesTagged.orEmpty() + references?.audios.orEmpty(),
            // An uploaded video reference is an image entry whose id starts with "video_" (ids
            // starting with "video_temp_" are still uploading).
            "hasVideoReference" to images.any {
                val id = it.identifier ?: return@any false
                id.startsWith("video_") && !id.startsWith("video_temp_")
            }
        )
    }
}
