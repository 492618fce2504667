package unnamed

class ChatResponseProcessor(
    private val api: MentionRefresher,
    private val mapper: GenerationRequestMapper
) {

    suspend fun processRequest(
        state: EditorState,
        models: List<VideoGenMode>
    ): Pair<EditorState, List<VideoGenMode>> {
        val session = state.session
        
        // Counts only audio references that have finished uploading; a null references block gives
        // false.
        val hasAudioRef = session.media.references?.audios?.any { !it.uploading } == true
        
        // A session with no duration config is treated as Short.
        val durationConfig = session.durationConfig ?: DurationConfig.Short
        val aspectRatio = session.aspectRatioView
        val aspectStr = AspectRatio(
            aspectRatio.itemId, aspectRatio.width, false, aspectRatio.name, aspectRatio.height, aspectRatio.ratio
        )
        val promptText = session.promptView.text
        // An uploaded audio reference forces sound effects on, even when the state has them off.
        val withSoundEffects = state.soundEffects || hasAudioRef

        // Takes the first finished audio whose url starts with "http", which also admits https;
        // null when none qualifies.
        val audioUrl = session.media.references?.audios
            ?.firstOrNull { !it.uploading && it.url?.startsWith("http") == true }
            ?.url

        val imageRefs = if (session.media.references != null) {
            // A tagged image falls back to its uri when its own url is not remote
            val referenceImages = session.media.references!!.imagesTagged
                .mapNotNull { tagged ->
                    tagged.image?.takeIf { it.startsWith("http") }
                        ?: tagged.uri?.toString()?.takeIf { it.startsWith("http") }
                }
            
            // Untagged images are used only when no tagged image resolved to a remote address;
            // "video_temp_" entries and non-http sources are dropped.
            if (referenceImages.isEmpty()) {
                session.media.references!!.images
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
        // keyframe is also an empty string.
        val context = ModeAutoConfig(
            duration = durationConfig,
            aspectRatio = aspectStr,
            prompt = promptText,
            withSoundEffects = withSoundEffects,
            attachmentAudio = audioUrl,
            attachmentImages = imageRefs,
            attachmentStartFrame = if (hasAudioRef) "" else (session.media.keyframes?.start?.uri?.toString() ?: ""),
            attachmentEndFrame = if (hasAudioRef) "" else (session.media.keyframes?.end?.uri?.toString() ?: ""),
            multiShot = state.multiShot
        )
        
        // The mention refresh runs only when a creation exists; otherwise aiReq stays null and
        // auto mode keeps a single model.
        val aiReq = if (state.creation?.hasCreation() == true) {
             api.refreshMentions(context).value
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
                // An empty modelApi counts as no result and leaves the auto mode with one model,
                // the auto model or else the fallback.
                if (aiReq == null || aiReq.modelApi.isEmpty()) {
                    listOf(autoModel ?: fallback)
                } else {
                    val name = autoModel?.localization ?: base.localization ?: Localization("", "Auto")
                    
                    // Searches only manual modes; the sequence is lazy and is walked again by each
                    // find.
                    val allModels = models.asSequence()
                        .filterNot { it.isAutoMode }
                        .flatMap { it.models.orEmpty().asSequence() }
                    // An unknown aiReq.model falls back to the base model's settings.
                    val match = allModels.find { it.id == aiReq.model } ?: base
                    val apiMatch = aiReq.apiModel?.let { apiModelId ->
                        allModels.find { it.id == apiModelId }
                    }
                    
                    var currentRefs = match.referenceTypes.orEmpty()
                    var targetAudio = match.audioConstraints

                    val matchAudio = apiMatch?.referenceTypes?.find { it.type == "audio" }
                    // An enabled audio reference from the api model replaces the matched model's
                    // one, and its audio constraints come with it.
                    if (matchAudio != null && matchAudio.enabled) {
                        currentRefs = currentRefs.filter { it.type != "audio" } + matchAudio
                        targetAudio = apiMatch?.audioConstraints
                    }

                    val apiDefaults = apiMatch?.referenceTypes ?: emptyList()
                    val allowedTypes = setOf("character", "product", "advancedReferences")

                    val standardizedList = currentRefs.toMutableList()
                    // Enabled character, product and advancedReferences entries of the api model
                    // are appended after the existing ones.
                    standardizedList.addAll(
                        apiDefaults.filter { it.type in allowedTypes && it.enabled }
                    )

                    if (standardizedList.isNotEmpty()) {
                        val standardizedTypes = standardizedList.map { it.type }.toSet()
                        val remainingRefs = currentRefs.filter { it.type !in standardizedTypes }
                        currentRefs = standardizedList + remainingRefs
                    }

                    var updatedRefs = currentRefs
                        .replaceReference("character", aiReq.attachmentCharacter)
                        .replaceReference("product", aiReq.attachmentProduct)
                    
                    // Null audioInput leaves audio untouched. If included, the audio reference
                    // moves to the end with detail cleared, and its min, max and default take the
                    // override first. Otherwise audio is removed and its constraints cleared.
                    val audioOverrides = aiReq.audioInput
                    if (audioOverrides != null) {
                        val basicRefs = updatedRefs.filter { it.type != "audio" }
                        if (audioOverrides.included) {
                            val currentAudio = updatedRefs.find { it.type == "audio" } 
                                ?: ReferenceItem("audio", "audio")
                            val updatedAudio = currentAudio.copy(enabled = audioOverrides.enabled, detail = null)
                            
                            // With no prior constraints the limit starts at 0 and the other base
                            // fields take AudioConstraints defaults.
                            val baseAudio = targetAudio ?: AudioConstraints(0)
                            targetAudio = AudioConstraints(
                                enabled = audioOverrides.enabled,
                                limit = baseAudio.limit,
                                max = audioOverrides.max ?: targetAudio?.max,
                                min = audioOverrides.min ?: targetAudio?.min,
                                defaultValue = audioOverrides.defaultValue ?: targetAudio?.defaultValue,
                                maxSize = baseAudio.maxSize,
                                formats = baseAudio.formats,
                                required = baseAudio.required
                            )
                            updatedRefs = basicRefs + updatedAudio
                        } else {
                            updatedRefs = basicRefs
                            targetAudio = null
                        }
                    }

                    // Keyframe names are left blank; only supported and required come from aiReq.
                    val keyframes = Keyframes(
                        start = KeyframeDetails(
                            name = "",
                            supported = aiReq.startFrame.supported,
                            required = aiReq.startFrame.required
                        ),
                        end = KeyframeDetails(
                            name = "",
                            supported = aiReq.endFrame.supported,
                            required = aiReq.endFrame.required
                        )
                    )

                    // The auto mode ends up with exactly one model, whose id becomes aiReq.mode.
                    listOf(
                        match.copy(
                            modelApi = aiReq.modelApi,
                            model = aiReq.model,
                            id = aiReq.mode,
                            localization = name,
                            keyframes = keyframes,
                            advancedReferences = ValidationHelpers.withAdvancedReferences(
                                aiReq.advancedReferences,
                                updatedRefs
                            ),
                            duration = aiReq.duration,
                            withSoundEffects = aiReq.soundEffects,
                            multiShot = aiReq.multishot,
                            aspectRatio = aiReq.aspectRatio, 
                            resolution = listOf(aiReq.resolution),
                            durationConfig = aiReq.durationConfig,
                            availableDurationRanges = aiReq.availableDurationRanges,
                            audioConstraints = targetAudio,
                            referenceTypes = updatedRefs,
                            apiModel = aiReq.apiModel
                        )
                    )
                }
            } else {
                // Models outside the auto mode lose their duration config
                curr.models?.map { it.copy(durationConfig = null) }
            }
            curr.copy(models = newModelsList)
        }

        val currentId = state.creation?.id
        // Keeps the mode of the current creation, otherwise the first mode.
        val targetMode = newModes.find { it.id == currentId } ?: newModes.firstOrNull()
        
        val creation = targetMode?.let { mode ->
            val tempModel = mode.models?.firstOrNull()
                ?: mode.models?.firstOrNull { it.isDefault }

            // displayCost is -1 when baseCost is missing; other values are truncated by toInt.
            val view = tempModel?.let { m ->
                 VideoGenModelView(
                     id = m.id,
                     name = m.localization?.info ?: "",
                     description = m.localization?.description ?: "",
                     logo = m.logo,
                     modelApi = m.modelApi,
                     model = m.model,
                     mode = m.mode,
                     limitsKey = m.limitsKey,
                     isDefault = m.isDefault,
                     expectedTime = m.expectedTime,
                     resolution = m.resolution,
                     withSoundEffects = m.withSoundEffects,
                     multiShot = m.multiShot,
                     displayCost = m.baseCost?.toInt() ?: -1,
                     maxPromptLength = m.maxPromptLength,
                     duration = m.duration,
                     style = m.style,
                     durationConfig = m.durationConfig,
                     availableDurationRanges = m.availableDurationRanges,
                     aspectRatio = m.aspectRatio,
                     audioConstraints = m.audioConstraints,
                     referenceTypes = m.referenceTypes,
                     apiModel = m.apiModel
                 )
            }
            
            // In auto mode the view shows the mode's name, not the model's.
            val actualView = if (mode.isAutoMode && view != null) {
                view.copy(name = mode.localization?.info ?: "")
            } else view

            CreationDetails(mode.id, mode.logo, mode.isDefault, mode.localization, actualView, mode.isAutoMode, mode.isFeaturedShortcut)
        }

        val updatedState = mapper.mapRequest(state, newModes, creation!!)
        return updatedState to newModes
    }
}
