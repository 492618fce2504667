package unnamed

import android.net.Uri
import android.os.Bundle
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// State fields of the video generator view model and the nested data types for source
// videos, video references and the events that the video generator screen sends to it.
class VideoGeneratorViewModel(
    val activeVideoGenRepository: ActiveVideoGenRepository,
    val cameraMotionMapper: CameraMotionMapper,
    val imageRepository: ImageRepository,
    val imageUploader: MediaUploader,
    val sessionStore: SessionStore,
    val optionsCache: OptionsCache,
    val creationStateBuilder: CreationStateBuilder,
    val eventTracker: EventTracker,
    val analyticsTracker: AnalyticsTracker,
    val mediaInputChecker: MediaInputChecker,
    val generationRepository: GenerationRepository,
    val settingsStore: SettingsStore,
    val voiceTranscriber: VoiceTranscriber,
    val templateRepository: TemplateRepository,
    val videoUploader: MediaUploader,
    val promptRepository: PromptRepository,
    val uiStateMapper: UiStateMapper
) : GeminiViewModel() {

    var firstPreviewUri: Uri? = null
    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var endFrameCache: Uri? = null
    var isFromViewGeneratedVideo: Boolean = false
    var optionsState: StyleState? = null
    var endFrameDraft: StyleState? = null
    var ensureModelsJob: StyleState? = null
    var totalVideoSize: Int = 0
    var aiModelReferences: List<Author> = emptyList()
    /**
     * LinkedHashMap keeps keys in insertion order, so iterating it yields video references in the
     * order they were first added. Putting an existing key again replaces its value but keeps its
     * original position.
     */
    val videoRefSources: LinkedHashMap<String, VideoRefSource> = LinkedHashMap()
    /**
     * LinkedHashSet ignores a repeated id, so each id appears once, and iteration keeps the order
     * of first insertion.
     */
    val referenceIds: LinkedHashSet<String> = LinkedHashSet()

    /**
     * As a data class, two sources with the same uri, duration and trim compare equal. trim is
     * nullable, so readers must handle a source with no TrimRange.
     */
    data class VideoRefSource(val originalUri: Uri, val durationMs: Long, val trim: TrimRange?)
    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)

    /**
     * The interface is sealed, so a when over these events can be exhaustive without an else
     * branch. Adding a subtype then makes such a when fail to compile until it handles the new
     * case.
     */
    sealed interface VideoGeneratorEvent {
        data class UpdatePrompt(val prompt: String) : VideoGeneratorEvent
        data class OnResolutionChanged(val resolution: String) : VideoGeneratorEvent
        data class OnStyleChanged(val style: String) : VideoGeneratorEvent
        data class OnLengthChanged(val seconds: Int) : VideoGeneratorEvent
        data class OnTimeRangeChanged(val durationConfig: VideoStartFrame) : VideoGeneratorEvent
        data class OptionsChanged(val options: GenerationState) : VideoGeneratorEvent
        data object OnGetPromptInspiration : VideoGeneratorEvent
        data class TranscribeVoicePrompt(val file: File) : VideoGeneratorEvent
        data class UiReady(val bundle: Bundle?) : VideoGeneratorEvent
        data class OnLoraMentionSelected(val lora: LoraView, val cursorPosition: Int) : VideoGeneratorEvent
        data class OnProductReferencesSelected(val loras: List<LoraView>) : VideoGeneratorEvent
        data class UpdateCameraMotion(val cameraMotion: Palette) : VideoGeneratorEvent
        data object OnTemplatesClicked : VideoGeneratorEvent
        data class OnTemplateSelected(val template: MediaItem2) : VideoGeneratorEvent
        data object OnTemplateRemoved : VideoGeneratorEvent
        data object OnRemoveSourceVideo : VideoGeneratorEvent
        data class OnSourceVideoPicked(val imageMetadata: ImageMetadata) : VideoGeneratorEvent
        data class OnAddReferenceFrames(val imageListMetadata: ArrayList<ImageMetadata>) : VideoGeneratorEvent
        data class OnAddVideoReference(val imageMetadata: ImageMetadata) : VideoGeneratorEvent
        data class OnLatestGenerationSelected(val metadata: GenerationMetadata) : VideoGeneratorEvent
        data class OnRemoveReferenceFrame(val referenceImage: ReferenceImageView) : VideoGeneratorEvent
        data class OnStartFramePicked(val frameUri: Uri?) : VideoGeneratorEvent
        data class OnShotFramePicked(val shotId: String, val frameUri: Uri?) : VideoGeneratorEvent
        data class OnVideoReferenceTrimmed(
            val identifier: String,
            val startSeconds: Double,
            val endSeconds: Double
        ) : VideoGeneratorEvent
        data class OnReferenceSelectedFromPopup(val reference: Author, val cursorPosition: Int) : VideoGeneratorEvent
        data class OnPromptModeSelected(val mode: PromptMode) : VideoGeneratorEvent
        data class OnShotDurationChanged(val shotId: String, val seconds: Int) : VideoGeneratorEvent
        data class OnShotCameraMotionChanged(val shotId: String, val cameraMotion: Palette) : VideoGeneratorEvent
        data class OnRemoveShot(val shotId: String) : VideoGeneratorEvent
        data class OnSelectShot(val shotId: String) : VideoGeneratorEvent
        // selectedIndices is a Set, so an index can be selected at most once per event.
        data class OnPromptOptionSelected(
            val groupIndex: Int,
            val selectedIndices: Set<Int>,
            val customText: String
        ) : VideoGeneratorEvent

        data object NavigationToVideoGeneratedCompleted : VideoGeneratorEvent

        // This is a plain class rather than a data object, so equality is identity and two
        // EmptyEvent instances never compare equal.
        class EmptyEvent : VideoGeneratorEvent
    }
}
