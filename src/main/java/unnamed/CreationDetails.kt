package unnamed

import android.net.Uri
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

/**
 * The clip of a generate (or simulate) request. As the simulation sends it, only frames and
 * image references with a remote (http) URI are kept; tagged references go as media
 * references, audios by their uploaded url, characters by their id and preview.
 */
internal fun CreationDetails.toRequestClip(quality: String?): ClipData {
    val config = clip
    val refs = config.references.references
    fun Uri?.isRemote() = this?.scheme?.startsWith("http") == true
    val keyframes = config.references.keyframes
    return ClipData(
        id = config.creationId,
        position = config.position,
        prompt = config.promptView.prompt,
        duration = config.seconds,
        aspectRatio = config.aspectRatioView.ratio,
        cameraMotion = config.cameraMotion.key,
        keyframes = keyframes?.let {
            KeyframeSettings(it.start?.takeIf { f -> f.uri.isRemote() }, it.end?.takeIf { f -> f.uri.isRemote() })
        },
        references = refs?.let { r ->
            ClipReferences(
                images = r.images.filter { it.sourceUri.isRemote() },
                mediaReferences = r.imagesTagged.map { ClipMediaReference(it.type, it.label, it.image) },
                audios = r.audios.map { ClipAudioReference(null, it.url, it.creationId) },
                characters = r.characters.map { CatalogItem(it.id.toLong(), it.name, it.previewUrl) },
            )
        },
        api = config.api,
        model = config.model,
        mode = config.mode,
        resolution = config.resolution,
        jobUuid = config.jobUuid,
        style = config.style.ifEmpty { null },
        withSoundEffects = enabled,
        quality = quality,
        enhancePrompt = enhancePrompt,
        shotMode = if (config.isMultishot) ShotMode.MULTISHOT else ShotMode.BASIC,
        multiPromptShot = config.shots.mapIndexed { index, shot ->
            ClipShot(index, shot.prompt, shot.duration, shot.cameraMotion?.key)
        },
    )
}
