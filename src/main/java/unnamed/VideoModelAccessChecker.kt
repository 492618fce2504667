/*
 * Decides whether a video request needs content access: false without language support, with a
 * disallowed end keyframe, or with an allowed end keyframe on a listed model.
 */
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
        // Null keyframes or a null end frame fall through and yield true.
        if (keyframes?.end?.allowed == false) return false

        // The keyframe carries no supported flag, so the model list decides.
        val hasUnsupportedEndFrame = keyframes?.end?.allowed == true &&
            (modelId in VIDEO_MODELS_WITHOUT_ACCESS)

        return !hasUnsupportedEndFrame
    }
}
