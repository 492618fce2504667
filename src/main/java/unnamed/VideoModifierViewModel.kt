/*
 * Drives a chat-style screen where the user attaches or reuses a video, writes a prompt and sends
 * an edit request to a selected model. UI events arrive through onAction, which updates one
 * UiState flow and, after a change to prompt, source, model, resolution or trim, calls
 * requestPreview to fetch a cost estimate that is skipped when its request key is unchanged. Send
 * builds a VideoModifierInput, appends the user's rows and starts runTurn, whose upload events
 * turn a generating row into a result or failure row. After message changes the chat is saved
 * through the conversation store, and loadConversation rebuilds the rows from a saved copy and
 * then fetches their video URLs.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoModifierViewModel(private val turnUseCase: ApiDataSource, private val attachmentMapper: AttachmentMapper, private val resourceProvider: ResourceProvider, private val mediaRepository: FileRepository, private val durationReader: ContextDependencies, private val logger: timber.log.Timber.Tree, private val conversationStore: ConversationHistory, private val preferences: ConfigProvider, private val configProvider: VideoModifierRepository, private val sessionProvider: CreditsLoader, private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher) : BaseViewModel() {

    /**
     * Single source of truth for the screen; every handler changes it through update with copy, so
     * fields not named in a copy keep their value.
     */
    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    internal val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()
    /**
     * Holds the identifier of the latest completed creation, not a playable URL; it becomes a
     * PreviousCreation source when no video is pending.
     */
    internal var resultUrl: String? = null
        private set
    /**
     * The input of the most recent send; Retry resends it unchanged, and its attachment and trim
     * are the fallback source when nothing is picked and no result exists.
     */
    private var lastInput: VideoModifierInput? = null
    private var lastVideoAspectRatio: String? = null
    private var conversationId: String? = null
    private var conversationTitle: String? = null
    /**
     * The in-flight cost request; each new request cancels it, so only the latest estimate can
     * write cost.
     */
    private var currentJob: Job? = null
    /**
     * Key of the last cost request started; cleared whenever the cost is reset, so the next
     * requestPreview fetches again even with identical inputs.
     */
    private var lastRequestKey: String? = null
    /**
     * Maps a generating row's itemId to the creationId reported by Submitted; an entry exists only
     * while that row is waiting, and persistConversation stores generating rows only when they
     * have one.
     */
    private val videoUrlsById: MutableMap<String, String> = LinkedHashMap()
    /**
     * Jobs started by runTurn; guarded by its own lock because completion handlers remove jobs
     * from it.
     */
    private val runningJobs: ArrayList<Job> = ArrayList()

    private fun generateId(): String = java.util.UUID.randomUUID().toString()

    private fun List<ChatItem>.withoutItem(itemId: String): List<ChatItem> = filter { it.itemId != itemId }

    private fun List<ChatItem>.replaceItem(itemId: String, replacement: ChatItem): List<ChatItem> = map { if (it.itemId == itemId) replacement else it }

    /**
     * Cancels the pending cost job and clears the key and shown cost; the state update is skipped
     * when there is nothing to clear, to avoid an extra emission.
     */
    private fun resetPendingRequest() {
        currentJob?.cancel()
        lastRequestKey = null
        if (uiState.value.cost != null || uiState.value.costLoading) uiState.update { it.copy(cost = null, costLoading = false) }
    }

    private fun requestPreview() {
        val snapshot = uiState.value
        val model = snapshot.findSelectedModel()
        // Source priority: a pending video (PickedCreation when it has a creationId, else
        // LocalVideo), then the last result as PreviousCreation, then the previous input's
        // attachment.
        val picked = snapshot.pendingLocalVideo?.let { uri -> snapshot.pendingCreationId?.let { VideoSource.PickedCreation(uri, it) } ?: VideoSource.LocalVideo(uri) }
            ?: resultUrl?.let { VideoSource.PreviousCreation(it) }
        val source = picked ?: lastInput?.attachment
        // Without a source, a non-blank prompt and a resolved model no estimate is possible, so
        // any earlier cost is cleared rather than left showing.
        if (source == null || snapshot.prompt.isBlank() || model == null) {
            resetPendingRequest()
            return
        }
        // Over the model's duration limit no cost is fetched; the shown cost is cleared as well.
        if (snapshot.isCostExceeded) {
            resetPendingRequest()
            return
        }
        val duration = snapshot.durationSeconds ?: return
        // A trim only belongs to a freshly picked source; when falling back to the previous input,
        // its stored trim is reused.
        val trim = if (picked != null) snapshot.referenceTrim else lastInput?.trim
        val resolution = snapshot.selectedResolution ?: ""
        val sourceKey = when (source) {
            is VideoSource.LocalVideo -> source.uri.toString()
            is VideoSource.PickedCreation -> "picked:" + source.creationId
            is VideoSource.PreviousCreation -> "prev:" + source.creationId
        }
        // Skip the cost request when nothing relevant changed since the last one
        val key = "$sourceKey|${model.slug}|$resolution|$duration|${trim?.startSeconds}-${trim?.endSeconds}"
        // Example key "picked:7|m|720p|5.5|2.0-7.5": retyping the prompt keeps the key, so no new
        // request is made; changing the trim end to 8.0 changes it and refetches.
        if (key == lastRequestKey) return
        lastRequestKey = key
        currentJob?.cancel()
        currentJob = viewModelScope.launch { fetchCost(model, resolution, source, duration, trim) }
    }

    internal fun onAction(action: ViewModelAction) {
        when (action) {
            // Models are fetched only while the list is empty, so a failed load is retried on the
            // next UiReady; credits are refreshed on every UiReady.
            ViewModelAction.UiReady -> {
                if (uiState.value.models.isEmpty()) {
                    uiState.update { it.copy(modelsLoading = true) }
                    viewModelScope.launch { loadModels() }
                }
                viewModelScope.launch { loadCredits() }
            }

            is ViewModelAction.PromptChanged -> {
                uiState.update { it.copy(prompt = action.text) }
                requestPreview()
            }

            is ViewModelAction.AttachVideo -> {
                // Attaching clears the previous video's ratio, duration and trim; the two reads
                // below refill them and the duration read triggers the cost preview.
                uiState.update { it.copy(pendingLocalVideo = action.uri, pendingCreationId = action.creationId, pendingCreationIdentifier = action.creationIdentifier, pendingVideoAspectRatio = null, pendingVideoDurationSeconds = null, referenceTrim = null) }
                viewModelScope.launch { resolveVideoDuration(action.uri) }
                viewModelScope.launch { resolveVideoAspectRatio(action.uri) }
            }

            ViewModelAction.ClearAttachment -> {
                uiState.update { it.copy(pendingLocalVideo = null, pendingCreationId = null, pendingCreationIdentifier = null, pendingVideoAspectRatio = null, pendingVideoDurationSeconds = null, referenceTrim = null) }
                requestPreview()
            }

            is ViewModelAction.SelectModel -> {
                val model = uiState.value.models.firstOrNull { it.slug == action.modelId }
                // Switching models resets resolution and aspect ratio to that model's defaults; an
                // unknown id sets both to null.
                uiState.update { it.copy(selectedModelId = action.modelId, selectedResolution = model?.defaultResolution, selectedAspectRatio = model?.defaultAspectRatio) }
                requestPreview()
            }

            is ViewModelAction.SelectResolution -> {
                uiState.update { it.copy(selectedResolution = action.resolution) }
                requestPreview()
            }

            is ViewModelAction.SelectAspectRatio -> {
                // Aspect ratio is not part of the cost key, so no preview is requested here.
                uiState.update { it.copy(selectedAspectRatio = action.aspectRatio) }
            }

            is ViewModelAction.ApplyTrim -> {
                // The whole video's length: the trim's own, else the read duration, else the trim's end.
                uiState.update { it.copy(referenceTrim = VideoTrimRange(action.startSeconds, action.endSeconds, it.referenceTrim?.totalDuration ?: it.pendingVideoDurationSeconds ?: action.endSeconds)) }
                requestPreview()
            }

            ViewModelAction.Send -> {
                val snapshot = uiState.value
                if (!snapshot.canSend) return
                val model = snapshot.findSelectedModel() ?: return
                // Slugs containing "seedance" (any case) allow 2500 characters, others 1000; a
                // 1200-character trimmed prompt on another model shows the banner and sends
                // nothing.
                val maxPromptLength = if (model.slug.contains("seedance", ignoreCase = true)) 2500 else 1000
                if (snapshot.prompt.trim().length > maxPromptLength) {
                    uiState.update { it.copy(bannerMessage = resourceProvider.getString(R.string.video_modifier_error_prompt_too_long, maxPromptLength)) }
                    return
                }
                val pickedSource = snapshot.pendingLocalVideo?.let { uri ->
                    snapshot.pendingCreationId?.let { VideoSource.PickedCreation(uri, it) } ?: VideoSource.LocalVideo(uri)
                } ?: resultUrl?.let { VideoSource.PreviousCreation(it) }
                val source = pickedSource ?: lastInput?.attachment ?: return
                val trimmedPrompt = snapshot.prompt.trim()
                val resolution = snapshot.selectedResolution ?: ""
                val trim = if (pickedSource != null) snapshot.referenceTrim else lastInput?.trim
                val input = VideoModifierInput(trimmedPrompt, model.slug, resolution, source, trim, snapshot.selectedAspectRatio, null, emptyList())
                lastInput = input
                // Keeps the previous ratio when the send reuses an earlier source; runTurn gives
                // this ratio to the generating row.
                lastVideoAspectRatio = snapshot.pendingVideoAspectRatio ?: lastVideoAspectRatio
                // The conversation id and title are created on the first send only, so later sends
                // keep the first prompt as title.
                if (conversationId == null) {
                    conversationId = generateId()
                    conversationTitle = snapshot.prompt.trim()
                }
                val userItems = mutableListOf<ChatItem>()
                val localVideo = snapshot.pendingLocalVideo
                // The user's video row appears only for a pending video; the trim is stored in
                // milliseconds, e.g. 2.5 s becomes 2500.
                if (localVideo != null) userItems.add(ChatItem.VideoResultItem(itemId = generateId(), videoUrl = localVideo.toString(), alignEnd = true, aspectRatio = snapshot.pendingVideoAspectRatio, creationIdentifier = snapshot.pendingCreationIdentifier, trimStartMs = trim?.let { (it.startSeconds * 1000).toLong() }, trimEndMs = trim?.let { (it.endSeconds * 1000).toLong() }))
                userItems.add(ChatItem.UserMessageItem(itemId = generateId(), text = snapshot.prompt.trim()))
                // Clears the composer and pending video; lastResultDurationSeconds takes this
                // send's duration so a follow-up edit of the result can be estimated before the
                // result is read.
                uiState.update { current ->
                    current.copy(messages = current.messages + userItems, prompt = "", pendingLocalVideo = null, pendingCreationId = null, pendingCreationIdentifier = null,
                        pendingVideoAspectRatio = null, pendingVideoDurationSeconds = null, lastResultDurationSeconds = snapshot.durationSeconds ?: current.lastResultDurationSeconds,
                        referenceTrim = null, hasReusableSource = true)
                }
                // Clears the cost and key so the next preview for the emptied composer starts
                // fresh.
                resetPendingRequest()
                // Saved before runTurn adds the generating row; that row is saved only after
                // Submitted.
                persistConversation()
                runTurn(input)
            }

            ViewModelAction.NewConversation -> resetConversation()
            is ViewModelAction.ConversationDeleted -> if (action.conversationId == conversationId) resetConversation()

            is ViewModelAction.Retry -> {
                // Removes the failure row, then runs the last input again as a new turn with a new
                // generating row.
                val input = lastInput ?: return
                uiState.update { it.copy(messages = it.messages.withoutItem(action.failureId)) }
                runTurn(input)
            }

            ViewModelAction.BannerShown -> uiState.update { it.copy(bannerMessage = null) }
            is ViewModelAction.LoadConversation -> viewModelScope.launch { loadConversation(action.conversationId) }
        }
    }

    private fun persistConversation() {
        val id = conversationId ?: return
        // Failure rows, and video rows without a creation identifier, map to null and are not
        // stored.
        val list = uiState.value.messages.mapNotNull { item ->
            when (item) {
                is ChatItem.UserMessageItem -> ConversationMessage(itemId = item.itemId, text = item.text)
                is ChatItem.VideoResultItem -> item.creationIdentifier?.let {
                    ConversationMessage(itemId = item.itemId, isVideo = true, creationIdentifier = it, aspectRatio = item.aspectRatio, alignEnd = item.alignEnd,
                        trimStartMs = item.trimStartMs, trimEndMs = item.trimEndMs)
                }
                // A generating item is only stored once the backend accepted the job
                is ChatItem.GeneratingItem -> videoUrlsById[item.itemId]?.let {
                    ConversationMessage(itemId = item.itemId, isGenerating = true, text = item.instruction, aspectRatio = item.aspectRatio, jobId = it,
                        startedAtMs = item.startedAtMs)
                }
                else -> null
            }
        }
        // Nothing is saved until at least one row is storable; the title falls back to the first
        // text message, and without one the save is skipped.
        if (list.isEmpty()) return
        val title = conversationTitle ?: list.firstOrNull { !it.isVideo && !it.isGenerating }?.text ?: return
        // The selection is read now, before the launch, so the saved model settings match the
        // messages saved with them.
        val state = uiState.value
        viewModelScope.launch {
            conversationStore.saveConversation(id = id, title = title, messages = list, modelId = state.selectedModelId,
                resolution = state.selectedResolution, aspectRatio = state.selectedAspectRatio)
        }
    }

    private fun resetConversation() {
        // Copies and clears the list under the lock, then cancels outside it; the jobs' completion
        // handlers take the same lock to remove themselves.
        synchronized(runningJobs) { runningJobs.toList().also { runningJobs.clear() } }.forEach { it.cancel() }
        currentJob?.cancel()
        lastRequestKey = null
        videoUrlsById.clear()
        resultUrl = null
        lastInput = null
        lastVideoAspectRatio = null
        conversationId = null
        conversationTitle = null
        // Rebuilds UiState from defaults, keeping only the models, selection and credits, so
        // messages, prompt, pending video, cost and flags all reset.
        uiState.update {
            UiState(models = it.models, modelsLoading = it.modelsLoading, selectedModelId = it.selectedModelId, selectedResolution = it.selectedResolution,
                selectedAspectRatio = it.selectedAspectRatio, creditsLeft = it.creditsLeft)
        }
    }

    private fun runTurn(input: VideoModifierInput) {
        val generatingId = generateId()
        // The generating row gets a fresh id that links later upload events to it; isSending stays
        // true until the flow ends.
        uiState.update { current ->
            current.copy(messages = current.messages + ChatItem.GeneratingItem(itemId = generatingId, label = resourceProvider.getString(R.string.video_modifier_generating),
                instruction = input.prompt, aspectRatio = lastVideoAspectRatio, startedAtMs = System.currentTimeMillis()), isSending = true)
        }
        // The upload flow runs on ioDispatcher while events are handled on the view model's scope;
        // onCompletion clears isSending on normal end, error or cancellation.
        val job = viewModelScope.launch {
            (turnUseCase.observeItems(input) as kotlinx.coroutines.flow.Flow<UploadState>).flowOn(ioDispatcher).onCompletion {
                uiState.update { it.copy(isSending = false) }
            }.collect { event -> handleTurnEvent(event, generatingId) }
        }
        synchronized(runningJobs) { runningJobs.add(job) }
        // Removes the finished job so runningJobs holds only active turns.
        job.invokeOnCompletion {
            synchronized(runningJobs) { runningJobs.remove(job) }
        }
    }

    private fun handleTurnEvent(event: UploadState, generatingId: String) {
        when (event) {
            is UploadState.Submitted -> {
                // Once the backend reports a creationId, the generating row becomes storable and
                // is saved so a reloaded conversation still shows it.
                videoUrlsById[generatingId] = event.creationId
                persistConversation()
            }

            is UploadState.Processing -> {}
            is UploadState.Completed -> {
                val creation = event.creation
                // Stores the identifier so the next send or preview can edit this result as
                // PreviousCreation.
                resultUrl = creation.identifier
                videoUrlsById.remove(generatingId)
                // Falls back to the creation's url when videoUrl is empty. The aspect ratio comes from
                // the generating item, or from the last known ratio if that item is gone.
                val resultItem = ChatItem.VideoResultItem(itemId = generateId(), videoUrl = creation.videoUrl.ifEmpty { creation.url },
                    thumbnailUrl = creation.preview, alignEnd = false, aspectRatio = (uiState.value.messages.firstOrNull { it.itemId == generatingId } as? ChatItem.GeneratingItem)?.aspectRatio
                        ?: lastVideoAspectRatio, creationIdentifier = creation.identifier)
                // hasPreviousResult is true only when the creation has an identifier, since that
                // identifier is what a later edit uses.
                uiState.update { it.copy(messages = it.messages.replaceItem(generatingId, resultItem), hasPreviousResult = creation.identifier != null) }
                persistConversation()
                // Reads the result's duration for later cost estimates; credits are reloaded
                // because the turn may have spent some.
                updateLastResultDuration(resultItem.videoUrl)
                viewModelScope.launch { loadCredits() }
            }

            is UploadState.Failed -> {
                val error = event.error
                videoUrlsById.remove(generatingId)
                // The mapped status supplies the row's message and action; Retry receives this
                // row's itemId to remove it.
                val status = attachmentMapper.mapError(error)
                val failureItem = ChatItem.FailureItem(itemId = generateId(), message = status.message, action = status.action)
                uiState.update { current ->
                    current.copy(messages = current.messages.replaceItem(generatingId, failureItem))
                }
                persistConversation()
            }
        }
    }

    private suspend fun loadModels() {
        // The models come from the feature list of the modifier's repository (fetchItems:
        // Result2<List<ModelInfo>>, VideoModifierRepositoryImpl), already in the server's order.
        @Suppress("UNCHECKED_CAST")
        when (val result = turnUseCase.fetchItems() as Result2<List<ModelInfo>>) {
            is Result2.Success -> {
                val models = result.value
                // Existing selections win; only unset ones take the first model's slug and
                // defaults, so a restored conversation's choices survive a late load.
                uiState.update { current ->
                    current.copy(models = models, modelsLoading = false, selectedModelId = current.selectedModelId ?: models.firstOrNull()?.slug,
                        selectedResolution = current.selectedResolution ?: models.firstOrNull()?.defaultResolution,
                        selectedAspectRatio = current.selectedAspectRatio ?: models.firstOrNull()?.defaultAspectRatio)
                }
            }
            is Result2.Failure -> uiState.update { it.copy(modelsLoading = false) }
        }
    }

    private suspend fun loadCredits() {
        // The credits left of the user's plan; no plan or a failed fetch leaves the value as it was.
        sessionProvider.loadCredits()?.let { credits -> uiState.update { it.copy(creditsLeft = credits.current) } }
    }

    private suspend fun resolveVideoDuration(uri: Uri) {
        // The result is dropped if another video was attached meanwhile; otherwise the trim spans
        // the whole video, e.g. 0.0 to 12.0 for 12 s.
        durationReader.readDuration(uri)?.let { duration -> uiState.update { current -> if (current.pendingLocalVideo != uri) current else current.copy(pendingVideoDurationSeconds = duration, referenceTrim = VideoTrimRange(0.0, duration, duration)) } }
        // Runs even when no duration was read, so the preview reacts to the attachment either way.
        requestPreview()
    }

    private suspend fun fetchCost(model: ModelInfo, resolution: String, source: VideoSource, duration: Double, trim: VideoTrimRange?) {
        // Clears the old cost first so the UI never shows an estimate for the previous inputs
        // while loading.
        uiState.update { it.copy(costLoading = true, cost = null) }
        // The aspect ratio is read when the request is built, falling back to the model default.
        // The cost simulation of the repository (VideoModifierRepositoryImpl.submitRequest): slug,
        // resolution, source, duration, trim.
        when (val result = turnUseCase.submitRequest(model.slug, resolution, source, duration, trim)) {
            is Result2.Success<*> -> uiState.update { it.copy(cost = result.value as? VideoModifierCost, costLoading = false) }
            else -> uiState.update { it.copy(costLoading = false) }
        }
    }

    private suspend fun resolveVideoAspectRatio(uri: Uri) {
        // "W:H" with the rotation applied, read as the duration is (ContextDependencies).
        val aspectRatio = durationReader.readVideoMetadata(uri)?.aspectRatio ?: return
        // Ignored if the pending video changed while the metadata was read.
        uiState.update { if (it.pendingLocalVideo != uri) it else it.copy(pendingVideoAspectRatio = aspectRatio) }
    }

    private suspend fun loadConversation(id: String) {
        when (val snapshot = conversationStore.getConversation(id)) {
            // A missing conversation only logs; the current chat stays as it is.
            null -> logger.e("Failed to load conversation: $id")
            else -> {
                // Reset first cancels running turns and cost jobs so nothing from the previous
                // chat writes into the loaded one.
                resetConversation()
                conversationId = snapshot.conversationId
                conversationTitle = snapshot.title
                val messages = snapshot.messages.map { it.toChatItem() }
                // hasReusableSource is false because lastInput was cleared; only the last video
                // row's identifier can serve as a source.
                uiState.update { current -> current.copy(messages = messages, hasPreviousResult = messages.filterIsInstance<ChatItem.VideoResultItem>().lastOrNull()?.creationIdentifier != null, hasReusableSource = false, selectedModelId = snapshot.modelId ?: current.selectedModelId, selectedResolution = snapshot.resolution ?: current.selectedResolution, selectedAspectRatio = snapshot.aspectRatio ?: current.selectedAspectRatio) }
                // The last stored video becomes the editable result and a preview is requested for
                // it.
                messages.filterIsInstance<ChatItem.VideoResultItem>().lastOrNull()?.creationIdentifier?.let { identifier ->
                    resultUrl = identifier
                    requestPreview()
                }
                // A stored video keeps only its creation's identifier: its URL is fetched as an edit's
                // previous creation is.
                messages.filterIsInstance<ChatItem.VideoResultItem>().forEach { item ->
                    val identifier = item.creationIdentifier ?: return@forEach
                    val resolved = turnUseCase.resolveVideoSource(VideoSource.PreviousCreation(identifier)) as? Result2.Success<*>
                    val url = (resolved?.value as? VideoModifierRepositoryImpl.ResolvedSource)?.videoUrl ?: return@forEach
                    uiState.update { it.copy(messages = it.messages.replaceItem(item.itemId, item.copy(videoUrl = url))) }
                    // Only the row matching the current result feeds lastResultDurationSeconds.
                    if (identifier == resultUrl) updateLastResultDuration(url)
                }
            }
        }
    }

    private fun updateLastResultDuration(videoUrl: String) {
        // Empty URLs are skipped, e.g. a result whose videoUrl and url were both empty.
        if (videoUrl.isEmpty()) return
        uiState.update { it.copy(lastResultVideoUrl = videoUrl) }
        viewModelScope.launch {
            val duration = durationReader.readDuration(Uri.parse(videoUrl))
            // A failed read sets the duration to null, after which only a trim or pending video
            // gives the preview a duration.
            uiState.update { current -> current.copy(lastResultDurationSeconds = duration) }
            requestPreview()
        }
    }

    /** A stored message back as a chat row: the inverse of persistConversation's mapping. */
    private fun ConversationMessage.toChatItem(): ChatItem = when {
        // Checked in order: a stored video wins over the generating flag; its URL starts empty
        // until loadConversation resolves it.
        isVideo -> ChatItem.VideoResultItem(itemId = itemId, videoUrl = "", alignEnd = alignEnd, aspectRatio = aspectRatio, creationIdentifier = creationIdentifier,
            trimStartMs = trimStartMs, trimEndMs = trimEndMs)
        isGenerating -> ChatItem.GeneratingItem(itemId = itemId, label = resourceProvider.getString(R.string.video_modifier_generating), instruction = text,
            aspectRatio = aspectRatio, startedAtMs = startedAtMs)
        else -> ChatItem.UserMessageItem(itemId = itemId, text = text.orEmpty())
    }

    /**
     * The full set of events the screen sends into onAction; each is handled in one branch there.
     */
    internal sealed interface ViewModelAction {
        data object UiReady : ViewModelAction
        data class PromptChanged(val text: String) : ViewModelAction
        data class AttachVideo(val uri: Uri, val creationId: Long?, val creationIdentifier: String?) : ViewModelAction
        data object ClearAttachment : ViewModelAction
        data class SelectModel(val modelId: String) : ViewModelAction
        data class SelectResolution(val resolution: String) : ViewModelAction
        data class SelectAspectRatio(val aspectRatio: String) : ViewModelAction
        data class ApplyTrim(val startSeconds: Double, val endSeconds: Double) : ViewModelAction
        data object Send : ViewModelAction
        data object NewConversation : ViewModelAction
        data class LoadConversation(val conversationId: String) : ViewModelAction
        data class ConversationDeleted(val conversationId: String) : ViewModelAction
        data class Retry(val failureId: String) : ViewModelAction
        data object BannerShown : ViewModelAction
    }

    /**
     * All defaults describe an empty chat; resetConversation relies on them to clear everything it
     * does not copy over.
     */
    data class UiState(val messages: List<ChatItem> = emptyList(), val models: List<ModelInfo> = emptyList(), val modelsLoading: Boolean = true,
                       val selectedModelId: String? = null, val selectedResolution: String? = null, val selectedAspectRatio: String? = null,
                       val prompt: String = "", val pendingLocalVideo: Uri? = null, val pendingCreationId: Long? = null, val pendingCreationIdentifier: String? = null, val pendingVideoAspectRatio: String? = null,
                       val pendingVideoDurationSeconds: Double? = null, val lastResultDurationSeconds: Double? = null, val lastResultVideoUrl: String? = null,
                       val referenceTrim: VideoTrimRange? = null, val cost: VideoModifierCost? = null, val costLoading: Boolean = false,
                       val creditsLeft: Int? = null, val hasPreviousResult: Boolean = false, val hasReusableSource: Boolean = false, val isSending: Boolean = false, val bannerMessage: String? = null) {
        /**
         * Null when no model is selected or the selected slug is not in the loaded list.
         */
        fun findSelectedModel(): ModelInfo? = models.firstOrNull { it.slug == selectedModelId }
        /**
         * A trim gives end minus start, never below 0 (2.0 to 7.5 gives 5.5); without one, a
         * pending video's read duration, else the last result's.
         */
        val durationSeconds: Double? get() = referenceTrim?.let { (it.endSeconds - it.startSeconds).coerceAtLeast(0.0) } ?: if (pendingLocalVideo != null) pendingVideoDurationSeconds else lastResultDurationSeconds
        val canSend: Boolean get() {
            // A source must exist as a pending video, a previous result or a reusable earlier
            // input.
            if (prompt.isBlank() || isSending || selectedModelId == null || !(pendingLocalVideo != null || hasPreviousResult || hasReusableSource) || isCostExceeded) return false
            val cost = cost
            // Without a known cost sending is allowed; otherwise the credits must cover it
            return !(cost != null && !cost.isUnlimited && (creditsLeft ?: 0) < cost.credits)
        }
        /**
         * Allows 0.05 s of slack: with a limit of 10, 10.04 s passes and 10.06 s is over; an
         * unknown duration or limit never counts as over.
         */
        val isCostExceeded: Boolean get() { val limit = findSelectedModel()?.maxDurationSeconds; return limit != null && (durationSeconds ?: return false) > limit + 0.05 }
    }
}
