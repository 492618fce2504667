/*
 * Builds a one-clip video generation request from a creation job and the prompt-mode settings,
 * submits it through chatRepository and, on success, saves a generation job through the repository
 * behind remoteService. Fields are read from the job and its clip, and a few values are derived:
 * the model variant, the content mode, the enhance flag and the element ids. The clip is wrapped
 * in a VideoGenerated with a new batch id and submitted. A failed submission is returned
 * unchanged, while a failed save becomes a Result.Failure.
 */
package unnamed

class EditChatMessageSender(
    context: Context,
    val chatRepository: FileUploadApi,
    val remoteService: DelegatingHolder,
) {
    suspend fun sendEditChatMessage(
        creationJob: CreationDetails,
        submitTier: Boolean?,
        promptModeSubmission: PromptModeSubmission,
    ): Result<VideoGenerated> {

        val folderId = creationJob.folder?.reference
        val batchId = uuid4()
        val clip = creationJob.clip
        val promptFromChat = creationJob.prompt
        val useLayout = creationJob.unlimited
        val submitTags = creationJob.tags
        val modelRef = creationJob.selection.api
        // Prefers a non-blank ownerModeId and falls back to the model id; for example, ownerModeId
        // "" with id "x" gives "x". It is null when no model reference is selected.
        val rawModelVariant = modelRef?.ownerModeId?.takeIf { it.isNotBlank() }
            ?: modelRef?.id

        val creationId = clip.creationId
        val draftReferences = clip.references
        val mediaPosition = clip.position
        val currentApiId = clip.api
        val currentModelId = clip.model
        val batchParticleCount = clip.mode
        val currentResolution = clip.resolution
        val jobId = clip.jobUuid
        val currentStyle = clip.style
        val draftPromptType = clip.promptType
        val shotlistScenes = clip.shots.buildItemList()
        val mode = promptModeSubmission.mode
        val isEnhancementEnabled = promptModeSubmission.isEnhancementEnabled
        // The mode is sent only when enhancement is enabled; otherwise the field is null.
        val contentMode = if (isEnhancementEnabled) mode else null
        // && binds tighter than ||, so a manual enhancement always sets enhance. For example,
        // isEnhancementEnabled false with manuallyEnhanced true gives true, and enabled with mode
        // AUTO also gives true.
        val enhance = isEnhancementEnabled && mode == PromptMode.AUTO || promptModeSubmission.manuallyEnhanced

        // Character and product ids are only sent for supported models when a first frame is set
        val firstFrameUri = draftReferences.keyframes?.firstFrame?.uri
        val characters = draftReferences.references?.characters ?: emptyList()
        val products = draftReferences.references?.products ?: emptyList()
        // Keys are numbered from 1 within each kind, so two characters and one product give
        // character-1, character-2 and product-1. A map with no entries becomes null rather than
        // an empty map.
        val elementIds = if (rawModelVariant in elementReferenceModelIds && firstFrameUri != null) {
            buildMap {
                characters.forEachIndexed { index, character ->
                    put("character-${index + 1}", character.id.toString())
                }
                products.forEachIndexed { index, product ->
                    put("product-${index + 1}", product.id.toString())
                }
            }.takeIf { it.isNotEmpty() }
        } else {
            null
        }

        // The chat prompt is used when it is neither null nor empty; otherwise the clip's
        // promptView id is sent.
        val videoClip = VideoGenClip(
            id = creationId,
            position = mediaPosition,
            promptView = promptFromChat.takeIf { it.isNullOrEmpty().not() }
                ?: clip.promptView.id,
            seconds = clip.seconds,
            aspectRatioView = clip.aspectRatioView.ratio,
            cameraMotion = clip.cameraMotion.motion,
            keyframes = draftReferences.keyframes,
            references = draftReferences.references,
            api = currentApiId,
            model = currentModelId,
            mode = batchParticleCount,
            variant = rawModelVariant,
            resolution = currentResolution,
            jobUuid = jobId,
            style = currentStyle,
            unlimited = useLayout,
            tags = submitTags,
            promptType = draftPromptType,
            shots = shotlistScenes,
            elements = elementIds,
            contentMode = contentMode,
            enhance = enhance,
        )

        // Holds exactly one clip and the freshly generated batchId.
        val requestedTaskModule = VideoGenerated(
            listOf(videoClip),
            true,
            batchId,
            "",
        )

        val submissionResult = chatRepository.submitVideo(
            task = requestedTaskModule,
            folderId = folderId,
            submitTier = submitTier,
        )

        return when (submissionResult) {
            is Result.Success -> {
                // The saved job is built from the server's first returned clip plus local clip
                // data. remoteService.delegate is cast to EditModelRepository, so it must be that
                // type. A non-null return from saveModel is treated as an error.
                val requestedTask = submissionResult.value
                val requestedClipIds = requestedTask.clips
                // Uses the first-frame uri, else the sourceUri of the first reference image, else
                // null.
                val firstImageUri = draftReferences.keyframes?.firstFrame?.uri
                    ?: draftReferences.references?.images?.firstOrNull()?.sourceUri

                // Becomes an empty string when the response has no clips.
                val taskId = requestedClipIds.firstOrNull()?.id?.toString().orEmpty()
                // A blank promptView id falls back to the first shot with a non-blank prompt, else
                // to an empty string.
                val runningPrompt = clip.promptView.id.ifBlank {
                    clip.shots.firstOrNull { it.prompt.isNotBlank() }?.prompt.orEmpty()
                }
                // Duration and submit time default to 0 when no clip came back.
                val durationSeconds = requestedClipIds.firstOrNull()?.duration ?: 0L
                val submitTimeSeconds = requestedClipIds.firstOrNull()?.submitTime ?: 0L

                (remoteService.delegate as EditModelRepository).saveModel(
                    job = MediaGenerationJob(
                        taskId,
                        runningPrompt,
                        firstImageUri,
                        submitTimeSeconds,
                        durationSeconds,
                        null,
                    )
                )?.let { error ->
                    Result.Failure(error)
                } ?: run {
                    // Success carries the submitted task from the server, not the saved job.
                    Result.Success(requestedTask)
                }
            }
            is Result.Failure -> {
                // When submission fails, nothing is saved and the original failure is returned.
                submissionResult
            }
        }
    }
}
