package unnamed

object VideoModelAccessChecker {

    val VIDEO_MODELS_WITHOUT_ACCESS = setOf(
        "minimax-video-02",
    )

    fun requiresContentAccess(
        modelId: String?,
        keyframes: Keyframes?,
        supportsLanguage: Boolean,
    ): Boolean {
        if (!supportsLanguage) return false
        if (keyframes?.end?.allowed == false) return false

        // An explicit supported flag wins; only when it is null does the model list decide.
        val hasUnsupportedEndFrame = keyframes?.end?.allowed == true &&
            (keyframes.end?.supported?.not() ?: (modelId in VIDEO_MODELS_WITHOUT_ACCESS))

        return !hasUnsupportedEndFrame
    }
}
