package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * View model for a video clip
 */
@Parcelize
data class ClipView(
    val creationId: Long,
    val position: Int,
    val jobUuid: String?,
    val api: String,
    val model: String,
    val mode: String,
    val seconds: Int,
    val durationConfig: DurationConfig?,
    val promptView: GeneratorPromptView,
    val aspectRatioView: AspectRatioItem,
    val cameraMotion: CameraMotionView,
    val resolution: String,
    val style: String,
    val references: GeneratorReferences,
    val promptType: GenerationMode = GenerationMode.BASIC,
    val shots: List<ShotView> = emptyList(),
    val activeShotId: String? = null,
    val promptMode: ContentMode = ContentMode.MANUAL,
    /** The quality sent with the request (null: the model's default). */
    val quality: String? = null,
    /** The frame rate chosen from the model's fps options (null: the model's default). */
    val fps: Int? = null,
) : Parcelable {

    /**
     * Falls back to the first shot when no shot id matches activeShotId; throws
     * NoSuchElementException when shots is empty.
     */
    val activeShot: ShotView
        get() = shots.find { it.id == activeShotId } ?: shots.first()

    val isMultishot: Boolean
        get() = promptType == GenerationMode.MULTISHOT
}
