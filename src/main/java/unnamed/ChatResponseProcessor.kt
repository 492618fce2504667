package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ModeAutoConfigRequestBody
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor.OptionConfigScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor.VideoAutoModeResponseScheme
import java.util.Locale
import kotlinx.coroutines.CancellationException

/**
 * The video generator's auto mode: asks the service ("video/generate/auto", mode "auto") which
 * model and settings fit the current clip, and rewrites the auto mode's model from the answer.
 * The restored constructor named a MentionRefresher declared nowhere and read an "EditorState" no
 * file has: the state is the generator's CreationDetails (session = clip) and the answer is the
 * endpoint's VideoAutoModeResponseScheme (the data source and the user id are what the request
 * needs, as VideoAutoModeSuspendLambda shows).
 */
class ChatResponseProcessor(
    private val api: VideoGenerationApiDataSource,
    private val userInfoRepository: UserInfoRepository,
    private val mapper: GenerationRequestMapper
) {

    suspend fun processRequest(
        state: CreationDetails,
        models: List<VideoGenMode>
    ): Pair<CreationDetails, List<VideoGenMode>> {
        val session = state.clip
        val references = session.references.references

        // Counts only audio references that have finished uploading; a null references block gives
        // false.
        val hasAudioRef = references?.audios?.any { !it.uploading } == true

        // A session with no duration config is treated as Short.
        val durationConfig = session.durationConfig ?: DurationConfig.Short
        val promptText = session.promptView.prompt
        // An uploaded audio reference forces sound effects on, even when the state has them off.
        val withSoundEffects = state.enabled || hasAudioRef

        // Takes the first finished audio whose url starts with "http", which also admits https;
        // null when none qualifies.
        val audioUrl = references?.audios
            ?.firstOrNull { !it.uploading && it.url.startsWith("http") }
            ?.url

        val imageRefs = if (references != null) {
            // A tagged image falls back to its preview when its own url is not remote
            val referenceImages = references.imagesTagged
                .mapNotNull { tagged ->
                    tagged.image.takeIf { it.startsWith("http") }
                        ?: tagged.preview?.toString()?.takeIf { it.startsWith("http") }
                }

            // Untagged images are used only when no tagged image resolved to a remote address;
            // "video_temp_" entries and non-http sources are dropped.
            if (referenceImages.isEmpty()) {
                references.images
                    .filter { it.identifier?.startsWith("video_temp_") != true }
                    .map { it.sourceUri.toString() }
                    .filter { it.startsWith("http") }
            } else {
                referenceImages
            }
        } else {
            emptyList()
        }

        // With an uploaded audio reference both keyframes are sent as empty strings; a missing
        // keyframe is also an empty string. Without an aspect ratio 16:9 is asked for.
        val keyframes = session.references.keyframes
        val context = ModeAutoConfigRequestBody(
            durationConfig = durationConfig.value,
            aspectRatio = session.aspectRatioView.ratio.ifEmpty { "16:9" },
            prompt = promptText,
            withSoundEffects = withSoundEffects,
            audioUrl = audioUrl,
            references = imageRefs,
            startFrame = if (hasAudioRef) "" else (keyframes?.start?.uri?.toString() ?: ""),
            endFrame = if (hasAudioRef) "" else (keyframes?.end?.uri?.toString() ?: ""),
            multishot = session.isMultishot,
        )

        // The service is asked only while the auto mode is the current selection; otherwise (or
        // when the request fails) aiReq stays null and auto mode keeps a single model.
        val aiReq: VideoAutoModeResponseScheme? = if (state.chat.isAutoMode) {
            try {
                api.api.generateVideoAuto("auto", Locale.getDefault().language, userInfoRepository.loadUserInfo().id, context)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logError("video auto mode failed: ${e.message}")
                null
            }
        } else null

        val autoMode = models.find { it.isAutoMode }
        val manualMode = models.find { !it.isAutoMode }

        // The first auto model is preferred; otherwise a manual model is picked at random, so
        // repeated calls can differ.
        val fallback = autoMode?.models?.firstOrNull() ?: manualMode?.models?.randomOrNull()
        val autoModel = autoMode?.models?.firstOrNull()

        // Nothing can be built, so the input state and modes are returned unchanged.
        if (autoModel == null && aiReq == null && fallback == null) {
            return state to models
        }

        val newModes = models.map { curr ->
            val newModelsList = if (curr.isAutoMode) {
                val base = fallback!!
                // An empty api counts as no result and leaves the auto mode with one model,
                // the auto model or else the fallback.
                if (aiReq == null || aiReq.api.isNullOrEmpty()) {
                    listOf(autoModel ?: fallback)
                } else {
                    val name = autoModel?.localization ?: base.localization

                    // Searches only manual modes; the sequence is lazy and is walked again by each
                    // find.
                    val allModels = models.asSequence()
                        .filterNot { it.isAutoMode }
                        .flatMap { it.models.orEmpty().asSequence() }
                    // An unknown aiReq.model falls back to the base model's settings.
                    val match = allModels.find { it.id == aiReq.model } ?: base
                    // The model the answer's slug names, whose reference slots may widen the match's.
                    val apiMatch = aiReq.slug?.let { slug ->
                        allModels.find { it.resolveSlug() == slug }
                    }

                    var currentRefs = match.referenceTypes
                    var targetAudio = match.audioConstraints

                    val matchAudio = apiMatch?.referenceTypes?.find { it.type == "audio" }
                    // An allowed audio reference from the slug's model replaces the matched model's
                    // one, and its audio constraints come with it.
                    if (matchAudio != null && matchAudio.allowed) {
                        currentRefs = currentRefs.filter { it.type != "audio" } + matchAudio
                        targetAudio = apiMatch.audioConstraints
                    }

                    val apiDefaults = apiMatch?.referenceTypes ?: emptyList()
                    val allowedTypes = setOf("character", "product", "advancedReferences")

                    val standardizedList = mutableListOf<ReferenceItem>()
                    // Allowed character, product and advancedReferences entries of the slug's model
                    // replace existing ones of the same type and come before the rest.
                    standardizedList.addAll(
                        apiDefaults.filter { it.type in allowedTypes && it.allowed }
                    )

                    if (standardizedList.isNotEmpty()) {
                        val standardizedTypes = standardizedList.map { it.type }.toSet()
                        val remainingRefs = currentRefs.filter { it.type !in standardizedTypes }
                        currentRefs = standardizedList + remainingRefs
                    }

                    var updatedRefs = currentRefs
                        .withOption("character", aiReq.character)
                        .withOption("product", aiReq.product)

                    // A null audioInput leaves audio untouched. If allowed, the audio reference
                    // moves to the end, and its seconds take the answer's values first. Otherwise
                    // audio is removed and its constraints cleared.
                    val audioOverrides = aiReq.audioInput
                    if (audioOverrides != null) {
                        val basicRefs = updatedRefs.filter { it.type != "audio" }
                        if (audioOverrides.allowed == true) {
                            val currentAudio = updatedRefs.find { it.type == "audio" }
                                ?: ReferenceItem("audio", "audio", true, false, null, null, null, null, emptyList())
                            val updatedAudio = currentAudio.copy(allowed = true, required = audioOverrides.required == true)

                            // With no prior constraints the other fields take AudioConstraints
                            // defaults.
                            val baseAudio = targetAudio ?: AudioConstraints()
                            targetAudio = baseAudio.copy(
                                required = audioOverrides.required == true,
                                minAllowedSeconds = audioOverrides.minAllowedSeconds ?: baseAudio.minAllowedSeconds,
                                maxRecommendedSeconds = audioOverrides.maxRecommendedSeconds ?: baseAudio.maxRecommendedSeconds,
                                maxAllowedSeconds = audioOverrides.maxAllowedSeconds ?: baseAudio.maxAllowedSeconds,
                            )
                            updatedRefs = basicRefs + updatedAudio
                        } else {
                            updatedRefs = basicRefs
                            targetAudio = null
                        }
                    }

                    // Only allowed and required come from aiReq.
                    val frames = Keyframes(
                        start = KeyframeDetails(
                            type = "start",
                            allowed = aiReq.startFrame?.allowed,
                            required = aiReq.startFrame?.required
                        ),
                        end = KeyframeDetails(
                            type = "end",
                            allowed = aiReq.endFrame?.allowed,
                            required = aiReq.endFrame?.required
                        )
                    )

                    // The auto mode ends up with exactly one model, whose id becomes aiReq.mode.
                    listOf(
                        match.copy(
                            api = aiReq.api ?: match.api,
                            model = aiReq.model ?: match.model,
                            id = aiReq.mode ?: match.id,
                            localization = name,
                            keyframes = frames,
                            duration = aiReq.duration ?: match.duration,
                            withSoundEffects = aiReq.soundEffects?.toRawMedia() ?: match.withSoundEffects,
                            multiShot = aiReq.multishot?.toRawMedia() ?: match.multiShot,
                            // The answer's ratios, as the matched model knows them.
                            aspectRatio = aiReq.aspectRatio
                                ?.let { ratios -> match.aspectRatio.filter { it.ratio in ratios } }
                                ?.ifEmpty { null } ?: match.aspectRatio,
                            resolution = aiReq.resolution?.let { listOf(it) } ?: match.resolution,
                            durationConfig = durationConfig,
                            availableDurationRanges = aiReq.availableDurationRanges
                                ?.mapNotNull { DurationConfig.fromRange(it) } ?: match.availableDurationRanges,
                            audioConstraints = targetAudio,
                            referenceTypes = updatedRefs,
                            slug = aiReq.slug ?: match.slug
                        )
                    )
                }
            } else {
                // Models outside the auto mode lose their duration config
                curr.models?.map { it.copy(durationConfig = null) }
            }
            curr.copy(models = newModelsList)
        }

        val currentId = state.chat.id
        // Keeps the mode of the current selection, otherwise the first mode.
        val targetMode = newModes.find { it.id == currentId } ?: newModes.firstOrNull()
            ?: return state to newModes

        val tempModel = targetMode.models?.firstOrNull { it.isDefault }
            ?: targetMode.models?.firstOrNull()
        val result = ChatResponseMapper.toResult(targetMode, tempModel)
        // In auto mode the view shows the mode's name, not the model's.
        val creation = if (targetMode.isAutoMode && result.model != null) {
            result.copy(model = result.model.copy(name = targetMode.localization?.info ?: ""))
        } else result

        val updatedState = mapper.mapRequest(state, newModes, creation)
        return updatedState to newModes
    }

    /** The answer's option as the model's media flags. */
    private fun OptionConfigScheme.toRawMedia(): RawMedia = RawMedia(
        allowed = allowed == true,
        required = required == true,
        limit = limit ?: 0,
        durationRange = durationRange?.let { RangeConstraint(it.min, it.max) },
        startFrame = startFrame == true,
        showShotModeSelector = showShotModeSelector == true,
    )

    /**
     * A null option leaves the slots unchanged. Otherwise the slot of [type] is dropped and, when
     * the option allows it, re-added at the end (the existing slot, or a new "image" one) with the
     * option's required flag and limit.
     */
    private fun List<ReferenceItem>.withOption(type: String, option: OptionConfigScheme?): List<ReferenceItem> {
        val value = option ?: return this
        val others = filterNot { it.type == type }
        if (value.allowed != true) return others
        val existing = firstOrNull { it.type == type }
            ?: ReferenceItem(type, "image", true, false, null, null, null, null, emptyList())
        return others + existing.copy(allowed = true, required = value.required == true, limit = value.limit ?: existing.limit)
    }
}
