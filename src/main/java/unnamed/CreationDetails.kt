package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The whole video generator setup: the chosen mode and model ([chat]) and the clip to generate
 * ([clip]). It travels between screens as the "video_gen_config" / "video_options" extra.
 * libraryId is the generation this setup comes from, filter the folder the result is saved in,
 * enabled whether sound effects are on, isDraft whether the draft generation mode is chosen,
 * enhancePrompt whether the service may rewrite the prompt (null: not sent).
 */
@Parcelize
data class CreationDetails(
    val chat: ChatResult,
    val clip: ClipView,
    val animate: Boolean = true,
    val pairing: Boolean = false,
    val libraryId: String? = null,
    val filter: FolderView? = null,
    val enabled: Boolean = false,
    val isDraft: Boolean = false,
    val enhancePrompt: Boolean? = null
) : Parcelable {
    companion object {
        /** No mode, no model and an empty clip. */
        fun empty(): CreationDetails = CreationDetails(
            chat = ChatResult(0, null, false, null, null, false, false),
            clip = ClipView(
                creationId = 0,
                position = 0,
                jobUuid = null,
                api = "",
                model = "",
                mode = "",
                seconds = 0,
                durationConfig = null,
                promptView = GeneratorPromptView(),
                aspectRatioView = AspectRatioItem(0, "", "", 0, 0, 0, false),
                cameraMotion = CameraMotionView.CameraMotionPresets.createStaticPreset(),
                resolution = "",
                style = "",
                references = GeneratorReferences()
            )
        )
    }
}
