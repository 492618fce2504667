package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/**
 * One clip of a video generation: what is sent (prompt, duration, frames, references, model) and
 * what the service answers for it (creation id, job, expected times, cost).
 */
data class ClipData(
    val id: Long = 0L,
    val position: Int = 0,
    val prompt: String = "",
    val duration: Int = 0,
    val aspectRatio: String = "",
    val cameraMotion: String? = null,
    val keyframes: KeyframeSettings? = null,
    val references: ClipReferences? = null,
    val api: String = "",
    val model: String = "",
    val mode: String = "",
    val resolution: String = "",
    val jobUuid: String? = null,
    val expectedGenerationTime: Long = 0L,
    val expectedQueuedTime: Long = 0L,
    val totalCreditsCost: Int? = null,
    val unlimited: Boolean? = null,
    val style: String? = null,
    val withSoundEffects: Boolean? = null,
    val underHighLoad: Boolean = false,
    val quality: String? = null,
    val characterBindingsArray: Map<String, String>? = null,
    val preset: String? = null,
    val tags: List<String>? = null,
    val shotMode: ShotMode = ShotMode.BASIC,
    val multiPromptShot: List<ClipShot> = emptyList(),
    val enhancePrompt: Boolean? = null,
    val status: String? = null,
)

/** Start and end frames of a clip. */
data class KeyframeSettings(
    val start: KeyframeDetails? = null,
    val end: KeyframeDetails? = null,
)

/** References of a clip; mediaReferences, when not empty, replace images. */
data class ClipReferences(
    val images: List<ImageMetadata> = emptyList(),
    val mediaReferences: List<ClipMediaReference>? = null,
    val audios: List<ClipAudioReference> = emptyList(),
    val characters: List<CatalogItem> = emptyList(),
    val products: List<CatalogItem> = emptyList(),
)

/** A picked image or video reference: remote by url, or a local file by localUri. */
data class ClipMediaReference(
    val type: String?,
    val name: String,
    val url: String? = null,
    val localUri: Uri? = null,
)

/** An audio reference: an uploaded url or another creation's id. */
data class ClipAudioReference(
    val id: String?,
    val url: String,
    val creationId: String? = null,
    val volume: Double? = null,
    val isUploading: Boolean = false,
)

/** One shot of a multishot clip. */
data class ClipShot(
    val index: Int,
    val prompt: String,
    val duration: Int? = null,
    val cameraMotion: String? = null,
    val startFrameUrl: String? = null,
    val startFrameId: String? = null,
    val startFrameOrigin: String? = null,
)
