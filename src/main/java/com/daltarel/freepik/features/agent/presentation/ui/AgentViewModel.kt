/*
 * Drives a chat screen for a remote agent: screen intents arrive through onIntent and
 * handleIntent, which either change local state at once or launch task objects in viewModelScope
 * that send messages, open, cancel or resume sessions and load creations. Most session changes go
 * through updateState. It stores the SessionState, merges finished creation media from tool
 * payloads into creationsById, republishes the AgentUiState from buildUiState and may release a
 * held tool approval. Streaming is guarded by streamEpoch, a stall timer and a 45-second liveness
 * watchdog, while sendGeneration and pendingClientMessageId track the one send in flight. Texts
 * typed during a run wait in pendingSends until flushQueue finds the run idle.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.AgentAccessTokenProvider
import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentEventMapper
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseClient
import unnamed.AgentDao
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AgentAnalytics
import unnamed.AgentLaunch
import unnamed.AgentPrefs
import unnamed.AgentState
import unnamed.AgentDailyLimit
import unnamed.ApiError
import unnamed.dailyLimitClearContinuation
import unnamed.AgentUiState
import unnamed.AndroidResources
import unnamed.ApprovalDecision
import unnamed.ApprovalItem
import unnamed.ApprovalParser
import unnamed.ApprovalResult
import unnamed.AttachmentRef
import unnamed.BannedFromUnlimitedChecker
import unnamed.BaseViewModel
import unnamed.ChatItemBuilder
import unnamed.ClickData
import unnamed.ClientIds
import unnamed.CostInfo
import unnamed.AgentCreation as CreationItem
import unnamed.ErrorInfo
import unnamed.ContentTypeInfo
import unnamed.CreationStatus
import unnamed.GalleryType
import unnamed.AgentCostCardItem
import unnamed.GenerationParams
import unnamed.ModelOption
import unnamed.PendingMessage
import unnamed.PendingToolApproval
import unnamed.ReplaySource
import unnamed.ResultWrapper
import unnamed.RunStatus
import unnamed.SessionKeeper
import unnamed.ChatSnapshot as SessionSnapshot
import unnamed.AgentSessionState as SessionState
import unnamed.SpacesRunConfirmation
import unnamed.StreamStates
import unnamed.SurveyManager
import unnamed.ToolConfirmation
import unnamed.UpgradePromptType
import unnamed.AgentAskInputItem
import unnamed.getString

/**
 * Orchestrates agent session state, message sending and queueing, stream recovery,
 * tool confirmations, creation references and model selection.
 */
class AgentViewModel internal constructor(
    internal val endpoints: AgentEndpoints,
    val sseClient: AgentSseClient,
    val eventMapper: AgentEventMapper,
    val agentDao: AgentDao,
    val tokenProvider: AgentAccessTokenProvider,
    val bannedChecker: BannedFromUnlimitedChecker,
    val androidResources: AndroidResources,
    val agentPrefs: AgentPrefs,
    val sessionKeeper: SessionKeeper,
    val agentAnalytics: AgentAnalytics,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Every action the screen can send. onIntent maps the five screen names at the end and hands
     * the rest to handleIntent, whose when covers every case, so the two blocks together handle
     * the whole interface.
     */
    sealed interface AgentIntent {
        data object UiReady : AgentIntent
        data class Launch(val launch: AgentLaunch) : AgentIntent
        data class Send(val text: String) : AgentIntent
        data class Resend(val text: String) : AgentIntent
        data object Cancel : AgentIntent
        data object ClearError : AgentIntent
        data object NewChat : AgentIntent
        data class AskReply(val text: String) : AgentIntent
        data class SelectCreations(val identifiers: List<String>, val label: String) : AgentIntent
        data class AddReference(val identifier: String) : AgentIntent
        data class AddLocalReference(val uri: Uri) : AgentIntent
        data class RemoveReference(val identifier: String) : AgentIntent
        data class SetAutoApprove(val enabled: Boolean) : AgentIntent
        data class SetAgentMode(val mode: String) : AgentIntent
        data class SetAutonomy(val autonomy: String) : AgentIntent
        data class SetSelectedModel(val modelId: String) : AgentIntent
        data class SetUnlimited(val enabled: Boolean) : AgentIntent
        data object VoiceRecordingStarted : AgentIntent
        data class TranscribeVoice(val file: File) : AgentIntent
        data object ScreenHidden : AgentIntent
        data object NetworkAvailable : AgentIntent
        data object Reconnect : AgentIntent
        data class RetryFailedSend(val messageId: String) : AgentIntent
        data class UpgradePlansClicked(val model: String?) : AgentIntent
        /**
         * A plain class rather than a data object, so two instances never compare equal;
         * handleIntent matches it with is.
         */
        class CreationRetry : AgentIntent
        data class RetryCreation(val identifier: String) : AgentIntent
        /**
         * Carries the exact reply for a pending tool prompt; handleToolApproval compares it with
         * the fixed spaces-run texts and passes it to ApprovalParser.
         */
        data class GateReply(val wireText: String) : AgentIntent
        data object UserBannedShown : AgentIntent
        data class MessageCopied(val length: Int) : AgentIntent
        data object SupportTapped : AgentIntent
        data object LoadModels : AgentIntent
        data class PromptCopied(
            val variantIndex: Int,
            val variantTitle: String,
            val variantsCount: Int,
            val promptLength: Int
        ) : AgentIntent
        data class CreationDownloaded(val identifier: String) : AgentIntent
        data class OpenSession(val sessionId: String) : AgentIntent
        // The agent screen's own names, mapped by onIntent.
        data object StopAgent : AgentIntent
        data class SendMessage(val text: String) : AgentIntent
        data class SelectModel(val modelId: String) : AgentIntent
        data object OpenHistory : AgentIntent
        data object TopUpCredits : AgentIntent
    }

    /** Screen intents: the agent screen's names are mapped onto [handleIntent]'s. */
    fun onIntent(intent: AgentIntent) {
        when (intent) {
            // The screen names are turned into handleIntent's names here and never reach
            // handleIntent as themselves, so handleIntent's branch that sends them back here ends
            // after one hop.
            AgentIntent.StopAgent -> handleIntent(AgentIntent.Cancel)
            is AgentIntent.SendMessage -> handleIntent(AgentIntent.Send(intent.text))
            is AgentIntent.SelectModel -> handleIntent(AgentIntent.SetSelectedModel(intent.modelId))
            // These two only emit a ClickData event. uiEvents has one extra buffer slot, so
            // tryEmit returns false and the event is lost when that slot is full and a collector
            // is slow.
            AgentIntent.OpenHistory -> uiEvents.tryEmit(ClickData.OpenHistory)
            AgentIntent.TopUpCredits -> uiEvents.tryEmit(ClickData.TopUpCredits)
            else -> handleIntent(intent)
        }
    }

    /** Keeps the composer's text, shown again when the screen is rebuilt. */
    fun setInput(text: String) {
        // Only the text is kept; the whole AgentUiState is rebuilt so that its prompt field
        // carries the new text.
        prompt = text
        agentItems.value = buildUiState(state)
    }

    /**
     * What RetryFailedSend needs to resend a failed message as first sent, looked up in
     * failedSends by client message id; the wire text may differ from the text shown in the chat.
     */
    data class FailedSend(
        val wireText: String,
        val attachments: List<AttachmentRef>,
        val extraAppContext: Map<String, Any?>
    )

    companion object {
        val CONFIRMATION_TOOL_NAMES = setOf(
            "confirm_generation_cost",
            "spaces_run_confirmation",
            "ask_user_input",
            "creations_selector",
            "creations_show",
            "show_prompt",
            "show_upgrade_paywall"
        )
        /**
         * Tool names whose messages replayToolConfirmations reports; each of them is also in
         * CONFIRMATION_TOOL_NAMES.
         */
        val AUTO_CONFIRM_TOOL_NAMES = setOf(
            "confirm_generation_cost",
            "spaces_run_confirmation",
            "show_prompt",
            "show_upgrade_paywall"
        )
        /**
         * handleToolApproval reads a missing entry as a pending tool that is neither of these two
         * confirmations, and then reports no decision for it.
         */
        val TOOL_TO_SPACE_ACTION = mapOf(
            "confirm_generation_cost" to "generation",
            "spaces_run_confirmation" to "spaces_run"
        )
        val TERMINAL_RUN_STATUSES = setOf(
            RunStatus.COMPLETED, RunStatus.FAILED, RunStatus.CANCELLED
        )
        /** References one message can carry. */
        const val MAX_REFERENCES = 4
        /**
         * Checked case-insensitively on a url with its query removed; a match marks a creation as
         * direct media, played from its url rather than shown as an image.
         */
        val DIRECT_TOOL_FILE_EXTENSIONS = listOf(
            ".mp4", ".webm", ".mov", ".mp3", ".m4a", ".wav", ".aac", ".ogg"
        )

        /**
         * Maps generation params to the creation item shown in the chat and composer.
         */
        fun toCreationItem(params: GenerationParams): CreationItem {
            val url = params.url
            // For audio, the audio url is preferred. Otherwise a blank url falls back to the
            // preview.
            val sourceUrl = if (params.isAudio) {
                // An audio creation without an audio url falls back to the plain url, even when
                // that is blank.
                params.audioUrl ?: url
            } else if (url.isBlank()) {
                params.preview
            } else {
                url
            }
            // Audio and video files are shown from their media url instead of a preview image.
            val isDirectMedia = params.isAudio || DIRECT_TOOL_FILE_EXTENSIONS.any {
                sourceUrl.substringBefore('?').endsWith(it, ignoreCase = true)
            }
            // A blank preview falls back to the url for images, but to an empty thumbnail for
            // direct media, since a video or audio url is no image; a blank thumbnail becomes null
            // below.
            val thumbnail = params.preview.ifBlank { if (isDirectMedia) "" else url }
            val status = params.status
            // Tries an instant first and an offset date-time when that throws, and uses 0 when
            // both throw, so a missing or malformed time becomes 0.
            val createdAt = runCatching { Instant.parse(params.cratedAt).toEpochMilli() }
                .recoverCatching { OffsetDateTime.parse(params.cratedAt).toInstant().toEpochMilli() }
                .getOrDefault(0L)
            val width = params.width
            val height = params.height
            // Only direct media with a non-blank source gets a media url, and the url passed after
            // it is the source for direct media but the plain url otherwise. One flag is true only
            // for a failed image-generator creation not made as unlimited. The aspect ratio for
            // 1920 by 1080 is about 1.78, and any zero or negative side gives 0.
            return CreationItem(
                params.identifier ?: "",
                thumbnail.takeUnless { it.isBlank() },
                sourceUrl.takeIf { isDirectMedia && !it.isBlank() },
                (if (isDirectMedia) sourceUrl else url).takeUnless { it.isBlank() },
                status == CreationStatus.FINISHED || status == CreationStatus.COMPLETED,
                status == CreationStatus.FAILED,
                params.prompt.takeUnless { it.isBlank() },
                status == CreationStatus.FAILED &&
                        params.toolKey == ContentTypeInfo.AI_IMAGE_GENERATOR.key &&
                        !params.isUnlimited,
                status == CreationStatus.QUEUED,
                params.progress,
                createdAt = createdAt,
                isAudio = params.isAudio,
                aspectRatio = if (width > 0 && height > 0) width.toFloat() / height else 0f
            )
        }
    }

    /**
     * Set by OpenSession while another session loads; while it is non-null, hasPendingNewSession
     * blocks sending, buildUiState hides the welcome and disables input.
     */
    var pendingSessionId: String? = null
    /**
     * Cleared to null each time applyStreamState adopts a server snapshot.
     */
    var admittedRunId: Long? = null
    /**
     * The current event stream, replaced by restartStream and cancelled on reset, cancel and lost
     * session.
     */
    var streamJob: Job? = null
    /** The current run's event stream, as the send's reply named it. */
    var streamUrl: String? = null
    /**
     * The stall timer from armTimeout; while it is active, only a zero-delay call replaces it.
     */
    var timeoutJob: Job? = null
    /**
     * The liveness check from armLivenessWatchdog; every arm cancels the previous one first, so at
     * most one waits.
     */
    var watchdogJob: Job? = null
    var attemptCount = 0
    /**
     * The client id of the send in flight. While set, Cancel only marks it for retiring,
     * mergeSnapshot keeps its local message, and buildUiState does not clear cancelRequested.
     */
    var pendingClientMessageId: String? = null
    /**
     * Set by Cancel while a send is in flight; clearPendingSend then adds that id to
     * retiredClientIds.
     */
    var pendingNeedsRetire = false
    /**
     * True from the first Cancel until a failed cancel, clearPendingSend or an idle rebuild in
     * buildUiState clears it; a second Cancel meanwhile does nothing.
     */
    var cancelRequested = false
    /**
     * Bumped by clearPendingSend; ensureSessionId drops a session created under an older value, so
     * a reset, new chat or opened session during creation discards that result.
     */
    var sendGeneration = 0
    /**
     * The cost cooldown launched by handleSendError; a new cost error cancels the old one before
     * starting another.
     */
    var toolJob: Job? = null
    /**
     * Zeroed whenever the session is reset, replaced or opened.
     */
    var reconnectCount = 0
    /**
     * Zeroed by flushQueue, by a running snapshot and by a Reconnect that restarts the stream.
     */
    var livenessRetries = 0
    /**
     * Set by onConnectionLost; the next NetworkAvailable in the foreground, or Reconnect, clears
     * it and launches ResumeSessionTask once.
     */
    var resumeOnNetwork = false
    /**
     * Set by onSessionNotFound and cleared by resets; while it is true, persist saves nothing and
     * the next submitPrompt starts a clean session first.
     */
    var isScreenHidden = false
    /**
     * Incremented on every stream restart, successful cancel and lost session; StreamTask receives
     * the value current when it was launched.
     */
    var streamEpoch = 0L
    /**
     * These flags are written by refreshCapabilities and SetUnlimited; buildUiState combines them
     * into the unlimited fields of the UI state.
     */
    var isUnlimitedEligible = false
    var isBanned = false
    var unlimitedActive = false
    var unlimitedVariable = false
    var unlimitedAutoApprove = false
    var isPremium = false
    var changePlanEnabled = false
    /**
     * The composer text from setInput, handed to the UI state by buildUiState.
     */
    var prompt: String? = null
        get() = field
        set(value) {
            field = value
        }
    var welcomeShown = false
    var historyLoaded = false
    /**
     * Read from the survey flag at UiReady; while it is false, loadModels publishes an empty model
     * list.
     */
    var creditsBillingEnabled = false
    var lastModelId: String? = null
    /**
     * selectedModelId comes from session snapshots, userSelectedModelId is the user's pick and
     * wins in effectiveModelId, and modelSessionId names the session whose snapshot last set them,
     * so a snapshot from another session forgets the pick.
     */
    var selectedModelId: String? = null
    var userSelectedModelId: String? = null
    var modelSessionId: String? = null
    var isTranscribing = false
    /**
     * A spaces-run reply held while the run streams; updateState sends it once the same tool
     * prompt waits for input, or drops it when another prompt is pending.
     */
    var pendingToolApproval: PendingToolApproval? = null

    /**
     * The current session. Most writes go through updateState, which republishes; restartStream
     * writes it directly to clear seen event ids without a rebuild.
     */
    var state = SessionState()
    /**
     * First in, first out: messages typed while a run is busy. flushQueue sends one per call, and
     * each keeps the time it was queued for the wait reported on dequeue.
     */
    val pendingSends = ArrayDeque<PendingMessage>()
    /**
     * Tool message ids already examined by replayToolConfirmations, so each confirmation is
     * reported at most once.
     */
    val handledToolIds = mutableSetOf<String>()
    val failedSends = mutableMapOf<String, FailedSend>()
    /**
     * Client ids of cancelled sends, added by clearPendingSend.
     */
    val retiredClientIds = mutableSetOf<String>()
    /**
     * Session and workspace pairs already shown the web-only step error; updateState clears that
     * error on later repeats.
     */
    val webOnlyStepKeys = mutableSetOf<String>()
    /**
     * Cleared by ScreenHidden and set by Reconnect; onConnectionLost and NetworkAvailable act on
     * the UI only in the foreground.
     */
    var isForeground = true
    /**
     * Creations shown in the chat, by identifier; updateState upgrades entries with media from
     * tool payloads, and buildUiState hands a copy to the UI state.
     */
    val creationsById = mutableMapOf<String, CreationItem>()
    /**
     * Identifiers with a load in flight; fetchCreations uses the result of add to launch at most
     * one LoadCreationTask per id.
     */
    val loadingCreationIds = mutableSetOf<String>()
    /**
     * Keyed by a nullable identifier; CreationRetry reads the entry under null.
     */
    val generationParamsById = mutableMapOf<String?, GenerationParams>()
    /**
     * The references attached to the composer; screenState derives remainingReferences from its
     * size, and sendText turns it into attachments.
     */
    val creationItems = MutableStateFlow<List<CreationItem>>(emptyList())
    /**
     * Reference-adding and upload jobs; each removes itself when it completes, and
     * clearCreationJobs cancels the rest.
     */
    val pendingJobs = mutableSetOf<Job>()
    val creationItemsState: StateFlow<List<CreationItem>> = creationItems.asStateFlow()
    /**
     * The published screen state, replaced whole by each call to buildUiState.
     */
    val agentItems = MutableStateFlow(buildUiState(state))
    val agentItemsState: StateFlow<AgentUiState> = agentItems.asStateFlow()

    /**
     * Starts the capability refresh and the background observers.
     */
    init {
        // Three independent coroutines in viewModelScope, cancelled together with the view model.
        viewModelScope.launch(block = RefreshCapabilitiesTask(this))
        viewModelScope.launch(block = ObserveNetworkTask(this))
        viewModelScope.launch(block = ObserveAgentStateTask(this))
    }

    /**
     * Holds one extra value, so tryEmit from CreationRetry succeeds unless a slow collector leaves
     * that slot full.
     */
    val generationQueue = MutableSharedFlow<GenerationParams>(extraBufferCapacity = 1)
    val generationRequests: SharedFlow<GenerationParams> = generationQueue.asSharedFlow()
    /**
     * Null means not loaded; loadModels returns early once it holds any list, even the empty one
     * from a failure.
     */
    val modelsState = MutableStateFlow<List<ModelOption>?>(null)
    val modelsStateFlow: StateFlow<List<ModelOption>?> = modelsState.asStateFlow()
    /**
     * Set true by resets and by snapshots that carry a model, and false by OpenSession.
     */
    var modelSelectionReset = true
    val uiEvents = MutableSharedFlow<ClickData>(extraBufferCapacity = 1)
    val uiEventFlow: SharedFlow<ClickData> = uiEvents.asSharedFlow()
    /**
     * The source under which each tool id's confirmation was replayed; handleToolApproval falls
     * back to REPLAY for ids missing here.
     */
    val replayModes = mutableMapOf<String, ReplaySource>()

    /** The models the picker lists; null until loaded. */
    val models: StateFlow<List<ModelOption>?> get() = modelsStateFlow

    /** The composer's state as the agent screen reads it. */
    val screenState: StateFlow<AgentState> = combine(agentItemsState, creationItemsState) { it, attached ->
            AgentState(
                isBusy = it.isStreaming || it.isAwaitingInput,
                isStopping = it.isCancelRequested,
                canSend = it.inputEnabled,
                remainingReferences = (MAX_REFERENCES - attached.size).coerceAtLeast(0),
                selectedModelId = it.selectedModelId
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AgentState())

    /**
     * Sends a message, resetting a lost session first.
     */
    fun submitPrompt(
        text: String,
        wireText: String = text,
        attachments: List<AttachmentRef> = emptyList(),
        extraAppContext: Map<String, Any?> = emptyMap(),
        clientMessageId: String = ClientIds.newClientMessageId(),
        isReply: Boolean = false
    ) {
        // A session dropped by onSessionNotFound is replaced by a clean one before this send, so
        // the message does not go to the lost session.
        if (isScreenHidden) {
            resetSession()
        }
        // Computed before launching, so a message the task adds does not count; true when the chat
        // holds no user message yet.
        val isFirstMessage = state.messages.none { it.role == AgentMessageRole.USER }
        // SendMessageTask does the send. The client id defaults to a fresh one, but
        // RetryFailedSend passes the failed message's own id.
        viewModelScope.launch(
            block = SendMessageTask(
                this,
                clientMessageId,
                text,
                wireText,
                attachments,
                extraAppContext,
                isReply,
                isFirstMessage
            )
        )
    }

    /**
     * Saves the chat to session storage.
     */
    fun persist() {
        // Nothing is saved after a lost session, or without a session id to key the snapshot by.
        if (isScreenHidden) return
        val current = state
        val sessionId = current.sessionId ?: return
        val snapshot = SessionSnapshot(
            sessionId,
            current.workspace,
            current.title,
            current.createdAt,
            current.messages
        )
        // The snapshot is built from state as it is at the call, and the save runs on
        // ioDispatcher.
        viewModelScope.launch {
            withContext(ioDispatcher, SaveSnapshotTask(this@AgentViewModel, snapshot))
        }
    }

    /**
     * Refreshes unlimited and ban availability for the agent screen.
     */
    suspend fun refreshCapabilities() {
        // Eligibility and the ban check run one after the other on ioDispatcher; failing either
        // turns all three unlimited flags off without calling the status task.
        isUnlimitedEligible = withContext(ioDispatcher, CheckUnlimitedEligibilityTask(this))
        isBanned = withContext(ioDispatcher, CheckBannedTask(this))
        if (!isUnlimitedEligible || isBanned) {
            unlimitedActive = false
            unlimitedVariable = false
            unlimitedAutoApprove = false
            return
        }
        val result = withContext(ioDispatcher, FetchUnlimitedStatusTask(this))
        // A failed status fetch counts as neither active nor variable, and the auto-approve
        // preference is still read afterwards.
        unlimitedActive = when (result) {
            is ResultWrapper.Success -> result.data.active
            is ResultWrapper.Failure -> false
        }
        unlimitedVariable = when (result) {
            is ResultWrapper.Success -> result.data.variable
            is ResultWrapper.Failure -> false
        }
        unlimitedAutoApprove = withContext(ioDispatcher, ReadUnlimitedAutoApproveTask(this))
    }

    /**
     * Clears the in-flight send state when cancelled.
     */
    fun clearPendingSend() {
        // Bumping the generation makes an ensureSessionId call started before this point return
        // null instead of adopting its session.
        sendGeneration++
        pendingClientMessageId?.let { id ->
            if (pendingNeedsRetire) retiredClientIds.add(id)
        }
        pendingClientMessageId = null
        pendingNeedsRetire = false
        cancelRequested = false
    }

    /**
     * Shows an error from the backend.
     */
    fun showError(error: ErrorInfo) {
        // An expired error is shown as the banned error rather than as error text.
        if (error is ApiError.Expired) {
            updateState(state.copy(bannedError = error))
            return
        }
        // These texts are keys that buildUiState maps to string resources. A blank API message
        // becomes the generic key, and both Connection and Closed become the connection-lost key.
        val text = when (error) {
            is ApiError.Message -> error.message.takeUnless { it.isBlank() } ?: "Something went wrong"
            ApiError.Connection, ApiError.Closed -> "Connection lost"
            else -> "Something went wrong"
        }
        updateState(state.copy(errorKey = text))
    }

    /**
     * Starts the stall timer for the current run; a running timer is only replaced for an immediate check.
     */
    fun armTimeout(delayMs: Long) {
        // Needs a session and pending work in the messages; otherwise no timer starts.
        val sessionId = state.sessionId ?: return
        if (!StreamStates.hasPendingWork(state.messages)) return
        // A positive delay never replaces a running timer, but delay 0 cancels it and starts an
        // immediate check, as applyStreamState, the watchdog and Reconnect ask for.
        if (timeoutJob?.isActive == true) {
            if (delayMs > 0L) return
            timeoutJob?.cancel()
        }
        timeoutJob = viewModelScope.launch(block = StallTimeoutTask(delayMs, this, sessionId))
    }

    /**
     * Replaces creations currently attached to the composer.
     */
    fun setAttachments(items: List<CreationItem>) {
        creationItems.value = items
        agentItems.value = buildUiState(state)
    }

    /**
     * Starts a clean session so old messages and in-flight work cannot leak in.
     */
    fun resetSession() {
        // In-flight send state is cleared first, so a session being created is discarded.
        // updateState runs last, after the maps that buildUiState reads are emptied.
        clearPendingSend()
        isScreenHidden = false
        pendingSessionId = null
        streamJob?.cancel()
        pendingSends.clear()
        // Cancels the reference jobs and empties the composer's attachments.
        clearCreationJobs()
        selectedModelId = null
        userSelectedModelId = null
        modelSessionId = null
        modelSelectionReset = true
        creationsById.clear()
        loadingCreationIds.clear()
        reconnectCount = 0
        resumeOnNetwork = false
        updateState(SessionState())
    }

    /**
     * Stops and starts event capture for the current session.
     */
    fun restartStream() {
        // Needs a session; with none, the current stream is left as it is.
        val sessionId = state.sessionId ?: return
        // Take the session back from the keep-alive started when the screen was cleared.
        if (sessionId == sessionKeeper.keptSessionId) {
            sessionKeeper.keepAliveJob?.cancel()
            sessionKeeper.keepAliveJob = null
            sessionKeeper.keptSessionId = null
        }
        // The new epoch is taken before the old job is cancelled, so the old StreamTask holds a
        // smaller number than streamEpoch.
        val epoch = ++streamEpoch
        streamJob?.cancel()
        // Cleared without updateState, so nothing is republished; the new stream starts with no
        // event counted as seen.
        state = state.copy(seenEventIds = emptySet())
        streamJob = viewModelScope.launch(block = StreamTask(epoch, this, sessionId))
    }

    /**
     * Reports tool confirmations carried by session state that were not reported yet.
     */
    fun replayToolConfirmations(state: SessionState, source: ReplaySource) {
        val sessionId = state.sessionId
        // Picks auto-confirm tool messages not yet examined that are done; a spaces-run
        // confirmation counts in any status.
        val confirmations = state.messages.filter {
            it.role == AgentMessageRole.TOOL &&
                    it.toolName in AUTO_CONFIRM_TOOL_NAMES &&
                    (it.status == AgentMessageStatus.DONE || it.toolName == "spaces_run_confirmation") &&
                    it.id !in handledToolIds
        }
        if (confirmations.isEmpty()) return
        // Only the pending interactive message gets a replay entry; cost and spaces-run cards of
        // older tools are marked examined without one.
        val pendingToolId = ChatItemBuilder.findPendingInteractiveMessage(state.messages)?.id
        for (message in confirmations) {
            // Analytics use the id without its tool- prefix, so tool-42 becomes 42, while
            // handledToolIds keeps the full id.
            val toolId = message.id.removePrefix("tool-")
            // Each message is built alone into chat items to learn its kind; only the first item
            // is used.
            val item: DelegateAdapterItem? =
                ChatItemBuilder.buildItems(listOf(message), emptyMap(), false, false).firstOrNull()
            if (item is AgentAskInputItem) {
                agentAnalytics.inputShown(item.questions.size, sessionId, toolId)
            } else if (item is ApprovalItem) {
                agentAnalytics.approvalShown(sessionId, toolId, item.kind)
            } else if ((item is SpacesRunConfirmation || item is AgentCostCardItem) && message.id == pendingToolId) {
                // Remembered so that a later decision on this tool reports the same source.
                replayModes[toolId] = source
                val action = TOOL_TO_SPACE_ACTION.getValue(message.toolName ?: "")
                agentAnalytics.toolReplayed(
                    ToolConfirmation(toolId, sessionId, state.workspace, action),
                    source
                )
            }
            // Marked even when nothing was reported, so the message is never examined again.
            handledToolIds.add(message.id)
        }
    }

    /**
     * Adopts a new view state, merging finished creations and resuming a held tool approval.
     */
    fun updateState(newState: SessionState) {
        var next = newState
        // The web-only step error shows once per session and workspace; a second one for the same
        // pair has its error cleared before it is stored.
        if (newState.errorKey == "Web-only step") {
            val key = "${newState.sessionId}:${newState.workspace}"
            if (!webOnlyStepKeys.add(key)) {
                next = newState.copy(errorKey = null)
            }
        }
        // Stored before the merge below, so buildUiState and the approval check read the new
        // state.
        state = next
        var mutated = false
        for (message in next.messages) {
            val payload = message.payload
            // Gathers media from the payload's results and creations lists and its single creation
            // map; entries without a non-blank identifier and url are skipped, and a later entry
            // with the same identifier wins.
            val updates: Map<String, CreationMedia> = if (payload == null) {
                emptyMap()
            } else {
                val collected = LinkedHashMap<String, CreationMedia>()
                (payload["results"] as? List<*>)?.forEach { it.putCreation(collected) }
                (payload["creations"] as? List<*>)?.forEach { it.putCreation(collected) }
                (payload["creation"] as? Map<*, *>)?.putCreation(collected)
                collected
            }
            for ((key, media) in updates) {
                // Only creations already known are upgraded; media for unknown ids is ignored.
                val current = creationsById[key] ?: continue
                var thumbnail = current.thumbnailUrl
                val mediaUrl = current.mediaUrl
                val url = media.url
                // Skipped when the url is already the stored media url, or when a finished item
                // already shows it as its thumbnail.
                if (mediaUrl == url || current.isDone && thumbnail == url) continue
                // Direct media keeps its thumbnail unless the payload supplies one, while an image
                // uses its own url as thumbnail.
                val isDirectMedia = current.isAudio || DIRECT_TOOL_FILE_EXTENSIONS.any {
                    url.substringBefore('?').endsWith(it, ignoreCase = true)
                }
                if (isDirectMedia) {
                    media.thumbnailUrl?.let { thumbnail = it }
                } else {
                    thumbnail = url
                }
                mutated = true
                // Any upgrade marks the item finished and no longer queued, and ends its loading
                // entry.
                creationsById[key] = current.copy(
                    thumbnailUrl = thumbnail,
                    mediaUrl = if (isDirectMedia) url else mediaUrl,
                    url = media.url,
                    isDone = true,
                    isQueued = false
                )
                loadingCreationIds.remove(key)
            }
        }
        if (mutated) {
            agentItems.value = buildUiState(state)
        }
        agentItems.value = buildUiState(next)
        // Starts loads for the creations the new messages show that are not yet finished or
        // failed.
        fetchCreations(next)
        val approval = pendingToolApproval
        // A held approval survives only while its tool is still the pending interactive one, and
        // is sent once the run stops streaming and waits for input.
        if (approval != null) {
            val interactiveToolId = ChatItemBuilder.findPendingInteractiveMessage(state.messages)?.id
                ?.removePrefix("tool-")
            if (interactiveToolId != approval.toolId) {
                pendingToolApproval = null
                return
            }
            if (!state.isStreaming && state.isAwaitingInput) {
                pendingToolApproval = null
                // Cleared before sending, so updateState calls made by the send cannot release it
                // again.
                handleToolApproval(approval.approvedText)
            }
        }
    }

    /**
     * After a dropped connection, returns the run the server started for the given message, if any.
     */
    suspend fun startSession(error: ErrorInfo, sessionId: String, clientMessageId: String): String? {
        // Only connection drops are checked; any other error means there is no run to recover.
        if (error != ApiError.Closed && error != ApiError.Connection) return null
        val session = withContext(ioDispatcher, FetchSessionTask(this, sessionId)).getOrNull()
        if (session != null) {
            val runId = session.runId
            // The run counts only when the server's last client message id matches this send, so a
            // run started by another message is not adopted.
            if (runId != null && session.lastClientMessageId == clientMessageId) {
                return runId
            }
        }
        return null
    }

    /**
     * Applies a server snapshot while keeping failed and still-unconfirmed local messages.
     */
    fun mergeSnapshot(snapshot: SessionSnapshot): Boolean {
        val userText = snapshot.messages.lastOrNull { it.role == AgentMessageRole.USER }?.content
        // Keeps local failed- messages, and the in-flight user message until the snapshot's last
        // user text equals it; kept messages go before the server's.
        val kept = state.messages.filter {
            it.id.startsWith("failed-") ||
                    pendingClientMessageId != null &&
                    it.clientMessageId == pendingClientMessageId &&
                    it.content != userText
        }
        val running = applyStreamState(snapshot.copy(messages = kept + snapshot.messages))
        // If the server shows no running run but a send is still in flight, the view stays
        // streaming and reconnects, and true is returned as though it were running.
        if (!running && pendingClientMessageId != null) {
            updateState(state.copy(isStreaming = true))
            restartStream()
            armLivenessWatchdog()
            return true
        }
        return running
    }

    /**
     * Builds the visible agent state from server status and messages.
     */
    fun applyStreamState(snapshot: SessionSnapshot): Boolean {
        // RUNNING and WAITING count as running; any other status, terminal or not, ends the local
        // run.
        val running = snapshot.status == RunStatus.RUNNING || snapshot.status == RunStatus.WAITING
        // A snapshot with a model sets selectedModelId unless the user picked one for this same
        // session; a snapshot from another session forgets that pick.
        if (snapshot.includesModel) {
            val sessionId = snapshot.sessionId
            if (sessionId != modelSessionId) {
                modelSessionId = sessionId
                userSelectedModelId = null
            }
            if (userSelectedModelId == null) {
                selectedModelId = snapshot.modelId
            }
            modelSelectionReset = true
        }
        // While running, a pending interaction means awaiting input rather than streaming, so the
        // two flags are never both true here.
        val awaiting = running && ChatItemBuilder.hasPendingInteraction(snapshot.messages)
        // A fresh SessionState, so the fields not passed, such as errorKey, costInfo and
        // dailyLimit, take their defaults.
        updateState(
            SessionState(
                sessionId = snapshot.sessionId,
                workspace = snapshot.workspace,
                messages = snapshot.messages,
                title = snapshot.title,
                createdAt = snapshot.createdAt,
                isStreaming = running && !awaiting,
                isAwaitingInput = awaiting,
                updatedAt = snapshot.updatedAt
            )
        )
        admittedRunId = null
        // Reads state after updateState, so confirmations in these messages are reported as coming
        // from a snapshot.
        replayToolConfirmations(state, ReplaySource.SNAPSHOT)
        // A running session gets a new stream, a new watchdog and an immediate stall check.
        if (running) {
            livenessRetries = 0
            restartStream()
            armLivenessWatchdog()
            armTimeout(0L)
        }
        return running
    }

    /**
     * Restarts the stream when a running session is still active after the liveness window.
     */
    fun armLivenessWatchdog() {
        // Cancels before checking, so a call on an idle session also stops any waiting watchdog.
        watchdogJob?.cancel()
        val current = state
        val sessionId = current.sessionId
        if (sessionId == null || !current.isStreaming && !current.isAwaitingInput) return
        watchdogJob = viewModelScope.launch {
            // After 45 seconds, if the same session is still busy, the stream restarts and the
            // watchdog arms again, so checks repeat every 45 seconds while busy.
            delay(45_000L)
            if (state.sessionId == sessionId && (state.isStreaming || state.isAwaitingInput)) {
                agentAnalytics.livenessLost(sessionId)
                restartStream()
                armTimeout(0L)
                armLivenessWatchdog()
            }
        }
    }

    /**
     * Checks whether unlimited generation can be offered to the user.
     */
    fun isUnlimitedAvailable(): Boolean = isUnlimitedEligible && !isBanned

    /**
     * Cancels the current run on the server and settles the local state.
     */
    suspend fun cancelRun(sessionId: String, runId: String) {
        // The result is ignored when the user moved to another session meanwhile.
        val result = withContext(ioDispatcher, CancelRunTask(this, sessionId, runId))
        if (state.sessionId != sessionId) return
        when (result) {
            is ResultWrapper.Success -> {
                // On success the run is finished locally only when still busy; the epoch bump, job
                // cancels and finishRun end it, then a queued message may send.
                if (state.isStreaming || state.isAwaitingInput) {
                    streamEpoch++
                    streamJob?.cancel()
                    watchdogJob?.cancel()
                    timeoutJob?.cancel()
                    val current = state
                    updateState(StreamStates.finishRun(current, current.workspace, false))
                    flushQueue()
                }
            }

            is ResultWrapper.Failure -> {
                // On failure the stop may be asked again, and the error shows.
                cancelRequested = false
                showError(result.error)
                agentItems.value = buildUiState(state)
            }
        }
    }

    /**
     * Cancels creation jobs and clears attached creations.
     */
    fun clearCreationJobs() {
        // Cancels a copy, since each job's completion handler removes it from pendingJobs.
        pendingJobs.toList().forEach { it.cancel() }
        pendingJobs.clear()
        creationItems.value = emptyList()
    }

    /**
     * Builds the attachment payload for a creation reference.
     */
    fun buildReference(identifier: String): AttachmentRef {
        // Unknown params give image, and audio wins over video; params from VIDEO_GENERATOR that
        // are not audio give video.
        val params = generationParamsById[identifier]
        var mediaType = "image"
        if (params != null) {
            val generator = params.tool
            if (params.isAudio || generator != null && generator.isAudio()) {
                mediaType = "audio"
            } else if (generator == ContentTypeInfo.VIDEO_GENERATOR || params.galleryType == GalleryType.Video) {
                mediaType = "video"
            }
        }
        return AttachmentRef("creation", identifier, mediaType)
    }

    /**
     * Returns the model id to pass with the next generation request.
     */
    fun effectiveModelId(): String? {
        // The user's pick, then the snapshot's model, then the first model flagged default; null
        // when none applies or models are not loaded.
        return userSelectedModelId
            ?: selectedModelId
            ?: modelsState.value.orEmpty().firstOrNull { it.isDefault }?.id
    }

    /**
     * Loads creations shown in the chat that are neither finished, failed nor already loading.
     */
    fun fetchCreations(state: SessionState) {
        // Only creations_show messages are scanned, and an id shown in several messages is loaded
        // once.
        val identifiers = state.messages
            .filter { it.toolName == "creations_show" }
            .flatMap { ChatItemBuilder.creationIds(it) }
            .distinct()
        for (identifier in identifiers) {
            val current = creationsById[identifier]
            // add runs last, so a finished or failed id is never marked loading; a false add means
            // a load is already running.
            if (current != null && current.isDone || current != null && current.isFailed ||
                !loadingCreationIds.add(identifier)
            ) continue
            viewModelScope.launch(block = LoadCreationTask(this, identifier))
        }
    }

    /**
     * Returns the current session id or creates a session; null when creation failed or was superseded.
     */
    suspend fun ensureSessionId(onError: (ErrorInfo) -> Unit): String? {
        val current = state
        // An existing session is returned without a request.
        current.sessionId?.let { return it }
        val generation = sendGeneration
        // The first user message's text, or empty, goes to CreateSessionTask.
        val firstUserText = current.messages.firstOrNull { it.role == AgentMessageRole.USER }?.content ?: ""
        val result = withContext(ioDispatcher, CreateSessionTask(this, firstUserText))
        // A reset during creation changes sendGeneration, and the new session is dropped without
        // calling onError.
        if (generation != sendGeneration) return null
        return when (result) {
            is ResultWrapper.Success -> {
                val session = result.data
                // Copies the live state rather than current, so changes made while waiting are
                // kept.
                updateState(state.copy(sessionId = session.id))
                session.id
            }

            is ResultWrapper.Failure -> {
                onError(result.error)
                null
            }
        }
    }

    /**
     * Marks a send as failed and routes its error to the appropriate UI response.
     */
    fun handleSendError(error: ErrorInfo, clientMessageId: String) {
        // Every branch marks the message failed, which also ends streaming and awaiting input.
        when (error) {
            is ApiError.Stopped -> {
                markFailedMessage(clientMessageId)
                onSessionNotFound()
            }

            is ApiError.Expired -> {
                markFailedMessage(clientMessageId)
                updateState(state.copy(bannedError = error))
            }

            is ApiError.Cost -> {
                markFailedMessage(clientMessageId)
                updateState(state.copy(costInfo = CostInfo(error.amount, error.currency)))
                agentAnalytics.costError(error.amount, state.sessionId, error.currency)
                toolJob?.cancel()
                toolJob = viewModelScope.launch(block = CostCooldownTask(this, error.currency))
            }

            // The daily message limit: the banner shows until the limit resets.
            is ApiError.DailyLimitExceeded -> {
                markFailedMessage(clientMessageId)
                updateState(state.copy(dailyLimit = AgentDailyLimit(error.limit, error.resetAt)))
                viewModelScope.launch { dailyLimitClearContinuation(error.resetAt) }
            }

            else -> markFailedMessage(clientMessageId)
        }
    }

    /**
     * Checks whether a run is in progress or waiting on something other than an interactive prompt.
     */
    fun needsUserConfirmation(): Boolean {
        // True while streaming, or while waiting on something other than an interactive prompt; a
        // run waiting on an ask or approval card returns false, so replies go out at once.
        val current = state
        if (current.isStreaming) return true
        return current.isAwaitingInput && !ChatItemBuilder.hasPendingInteraction(current.messages)
    }

    /**
     * Checks whether another session is being opened.
     */
    fun hasPendingNewSession(): Boolean = pendingSessionId != null

    /**
     * Hands a running session to the session keeper before the view model is destroyed.
     */
    override fun onCleared() {
        // Only a busy session without a pending interaction is handed over, in the keeper's scope
        // rather than viewModelScope, which is cancelled on clear. Any earlier keep-alive is
        // cancelled first, and restartStream takes the session back.
        val current = state
        val keeper = sessionKeeper
        val sessionId = current.sessionId
        if (sessionId != null) {
            if (current.isStreaming || current.isAwaitingInput) {
                if (!ChatItemBuilder.hasPendingInteraction(current.messages)) {
                    Timber.i("Freepik Debug")
                    keeper.keepAliveJob?.cancel()
                    keeper.keptSessionId = sessionId
                    keeper.keepAliveJob =
                        keeper.scope.launch(block = KeepSessionAliveTask(keeper, current, sessionId))
                } else {
                    Timber.i("Freepik Debug")
                }
            } else {
                Timber.i("Freepik Debug")
            }
        }
        super.onCleared()
    }

    /**
     * Checks whether any attached creation is still loading.
     */
    fun hasLoadingCreations(): Boolean = creationItems.value.any { it.isLoading }

    /**
     * Loads selectable model options once; without credits billing the list stays empty.
     */
    fun loadModels() {
        // Loads once; any list already held, empty or not, ends the call.
        if (modelsState.value != null) return
        if (!creditsBillingEnabled) {
            modelsState.value = emptyList()
            return
        }
        viewModelScope.launch {
            val result = withContext(ioDispatcher, FetchModelsTask(this@AgentViewModel))
            // A failure publishes an empty list, which also stops later calls from loading again;
            // only an expired error is shown.
            modelsState.value = when (result) {
                is ResultWrapper.Success -> result.data

                is ResultWrapper.Failure -> {
                    val error = result.error
                    if (error is ApiError.Expired) {
                        showError(error)
                    }
                    emptyList()
                }
            }
        }
    }

    /**
     * Maps session state to the screen contract.
     */
    fun buildUiState(state: SessionState): AgentUiState {
        val isStreaming = state.isStreaming
        val isAwaitingInput = state.isAwaitingInput
        // Building the UI state also resets cancelRequested once nothing runs and no send is in
        // flight, so the stop state ends with the run.
        if (!isStreaming && !isAwaitingInput && pendingClientMessageId == null) {
            cancelRequested = false
        }
        // Known keys map to string resources; any other key, such as an API message, is shown as
        // given.
        val errorText = state.errorKey?.let { key ->
            when (key) {
                "Assistant failed" -> androidResources.getString(R.string.agent_error_run_failed)
                "Session not found" -> androidResources.getString(R.string.agent_error_session_not_found)
                "Connection lost" -> androidResources.getString(R.string.agent_error_connection_lost)
                "Web-only step" -> androidResources.getString(R.string.agent_error_web_only_step)
                "Something went wrong" -> androidResources.getString(R.string.generic_error_message)
                else -> key
            }
        }
        val costInfo = state.costInfo
        // Input is enabled only when idle, with no cost info, no attachment loading and no session
        // opening.
        val inputEnabled = !isStreaming && !isAwaitingInput && costInfo == null &&
                !hasLoadingCreations() && !hasPendingNewSession()
        val showWelcome = state.messages.isEmpty() && !isStreaming && pendingSessionId == null
        // Change-plan wins over the paywall, and a premium user without change-plan gets none.
        val upgradePrompt = if (changePlanEnabled) {
            UpgradePromptType.CHANGE_PLAN
        } else if (!isPremium) {
            UpgradePromptType.PAYWALL
        } else {
            UpgradePromptType.NONE
        }
        val autonomy = agentPrefs.agentAutonomy
        // The unlimited flags all require availability. Eligible, not banned, inactive, with
        // auto-approve and variable both on, makes each of them true except the active one.
        return AgentUiState(
            state.messages,
            isStreaming,
            isAwaitingInput,
            state.isWebOnly,
            errorText,
            state.bannedError,
            costInfo,
            inputEnabled,
            pendingSessionId != null,
            showWelcome,
            agentPrefs.prefs.getBoolean("auto_approve_cost", false),
            isUnlimitedAvailable(),
            isUnlimitedAvailable() && !unlimitedActive && unlimitedAutoApprove,
            isUnlimitedAvailable() && !unlimitedActive,
            isUnlimitedAvailable() && unlimitedActive,
            isUnlimitedAvailable() && !unlimitedActive && unlimitedAutoApprove && unlimitedVariable,
            upgradePrompt,
            creationsById.toMap(),
            prompt,
            isTranscribing,
            agentPrefs.agentMode,
            autonomy,
            selectedModelId,
            cancelRequested,
            state.dailyLimit,
        )
    }

    /**
     * Marks a send as failed in the local transcript.
     */
    fun markFailedMessage(clientMessageId: String) {
        // Renames the matching message to failed- and its client id with error status, which
        // mergeSnapshot keeps and RetryFailedSend looks up; client id c7 gives failed-c7.
        val messages = state.messages.map { message ->
            if (message.clientMessageId == clientMessageId) {
                message.copy(
                    id = "failed-$clientMessageId",
                    status = AgentMessageStatus.ERROR
                )
            } else {
                message
            }
        }
        updateState(state.copy(messages = messages, isStreaming = false, isAwaitingInput = false))
    }

    /**
     * Creates a new chat, saving the current one first.
     */
    fun newChat() {
        // Analytics and send state are reset even when the chat is already empty.
        agentAnalytics.reset()
        clearPendingSend()
        pendingSessionId = null
        // An empty chat without a session is kept; only the UI state is republished.
        if (state.messages.isEmpty() && state.sessionId == null) {
            isScreenHidden = false
            agentItems.value = buildUiState(state)
            return
        }
        // Saved before anything is cleared, since persist reads the current session.
        persist()
        isScreenHidden = false
        streamJob?.cancel()
        pendingSends.clear()
        clearCreationJobs()
        selectedModelId = null
        userSelectedModelId = null
        modelSessionId = null
        modelSelectionReset = true
        creationsById.clear()
        loadingCreationIds.clear()
        reconnectCount = 0
        resumeOnNetwork = false
        updateState(SessionState())
    }

    /**
     * Handles a user action from the UI.
     */
    fun handleIntent(intent: AgentIntent) {
        when (intent) {
            AgentIntent.UiReady -> {
                viewModelScope.launch(block = UiReadyTask(this))
                // Any exception from the survey manager leaves billing off; loadModels then reads
                // the flag.
                creditsBillingEnabled = try {
                    SurveyManager.instance.isEnabled("android-agent-credits-billing")
                } catch (e: Exception) {
                    false
                }
                loadModels()
            }

            is AgentIntent.Send -> sendText(intent.text)
            is AgentIntent.Launch -> {
                val launch = intent.launch
                // Launch always starts a new chat, then sends the launch text with its
                // attachments.
                newChat()
                val attachments = launch.attachments.map { AttachmentRef(it.type, it.identifier, it.mediaType) }
                // A failed parse gives no extra context rather than failing the launch.
                val extraAppContext = runCatching {
                    Moshi.Builder().build()
                        .adapter<Map<String, Any?>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                        )
                        .fromJson(launch.appContextJson)
                }.getOrNull()
                submitPrompt(
                    launch.text,
                    attachments = attachments,
                    extraAppContext = extraAppContext ?: emptyMap()
                )
            }

            is AgentIntent.Resend -> {
                agentAnalytics.resend(state.sessionId)
                sendText(intent.text)
            }

            AgentIntent.VoiceRecordingStarted -> agentAnalytics.voiceRecordingStarted(state.sessionId)
            is AgentIntent.CreationDownloaded -> {
                // Same media type rules as buildReference; an unknown identifier reports nothing.
                val params = generationParamsById[intent.identifier]
                if (params != null) {
                    val generator = params.tool
                    var mediaType = "image"
                    if (params.isAudio || generator != null && generator.isAudio()) {
                        mediaType = "audio"
                    } else if (generator == ContentTypeInfo.VIDEO_GENERATOR || params.galleryType == GalleryType.Video) {
                        mediaType = "video"
                    }
                    agentAnalytics.creationDownloaded(params.identifier, state.sessionId, generator?.key, mediaType)
                }
            }

            is AgentIntent.PromptCopied -> agentAnalytics.promptCopied(
                intent.variantIndex,
                intent.variantsCount,
                intent.promptLength,
                state.sessionId,
                intent.variantTitle
            )

            is AgentIntent.MessageCopied -> agentAnalytics.copy(intent.length, state.sessionId)
            is AgentIntent.UpgradePlansClicked -> agentAnalytics.upgradePlansClicked(state.sessionId, intent.model)
            AgentIntent.SupportTapped -> agentAnalytics.support("agent_menu")
            is AgentIntent.GateReply -> handleToolApproval(intent.wireText)
            is AgentIntent.AskReply -> {
                val text = intent.text.trim()
                // A blank reply, pending cost or opening session drops it; while the run is busy
                // it is queued as a reply instead.
                if (text.isEmpty() || state.costInfo != null || hasPendingNewSession()) return
                if (needsUserConfirmation()) {
                    pendingSends.addLast(PendingMessage(text, true, System.currentTimeMillis()))
                    agentAnalytics.queued(pendingSends.size, state.sessionId)
                    return
                }
                submitPrompt(text, isReply = true)
            }

            AgentIntent.Cancel -> {
                // A repeat while a stop is pending does nothing.
                if (cancelRequested) return
                val current = state
                if (current.isStreaming || current.isAwaitingInput || pendingClientMessageId != null) {
                    agentAnalytics.cancel(current.sessionId)
                    cancelRequested = true
                    agentItems.value = buildUiState(state)
                }
                // A send still in flight is retired once it is admitted.
                if (pendingClientMessageId != null) {
                    pendingNeedsRetire = true
                    return
                }
                // With nothing in flight, the current session's run is cancelled on the server;
                // without a session no request is made.
                val sessionId = state.sessionId
                if (sessionId != null) {
                    viewModelScope.launch(block = CancelSessionTask(this, sessionId))
                }
            }

            AgentIntent.ScreenHidden -> isForeground = false
            AgentIntent.NetworkAvailable -> {
                // Resumes only after a connection loss and only in the foreground; the flag is
                // cleared before launching, so a second signal does not resume twice.
                if (resumeOnNetwork && isForeground) {
                    val current = state
                    val sessionId = current.sessionId
                    if (sessionId != null) {
                        resumeOnNetwork = false
                        viewModelScope.launch(
                            block = ResumeSessionTask(this, sessionId, current.messages)
                        )
                    }
                }
            }

            AgentIntent.Reconnect -> {
                // Returning either resumes a lost connection or restarts a still-busy stream; both
                // paths then run ReconnectTask, and a chat holding a cost confirmation also runs
                // AutoConfirmCostTask.
                isForeground = true
                val current = state
                if (resumeOnNetwork) {
                    val sessionId = current.sessionId
                    if (sessionId != null) {
                        resumeOnNetwork = false
                        viewModelScope.launch(
                            block = ResumeSessionTask(this, sessionId, current.messages)
                        )
                    }
                } else {
                    if ((current.isStreaming || current.isAwaitingInput) && current.sessionId != null) {
                        livenessRetries = 0
                        restartStream()
                    }
                    // Reads state again, since restartStream replaced it.
                    if (state.isStreaming || state.isAwaitingInput) {
                        armTimeout(0L)
                    }
                }
                viewModelScope.launch(block = ReconnectTask(this))
                if (state.messages.any { it.toolName == "confirm_generation_cost" }) {
                    viewModelScope.launch(block = AutoConfirmCostTask(this))
                }
            }

            AgentIntent.ClearError -> updateState(state.copy(errorKey = null))
            AgentIntent.UserBannedShown -> updateState(state.copy(bannedError = null))
            AgentIntent.NewChat -> newChat()
            is AgentIntent.OpenSession -> {
                val sessionId = intent.sessionId
                // Opening the current session does nothing.
                if (sessionId == state.sessionId) return
                agentAnalytics.sessionOpened(sessionId)
                clearPendingSend()
                selectedModelId = null
                userSelectedModelId = null
                modelSessionId = null
                // Unlike newChat and resetSession, this sets modelSelectionReset to false.
                modelSelectionReset = false
                // The old chat is saved before its state is dropped; it stays shown with
                // pendingSessionId set until OpenSessionTask loads the new one.
                persist()
                isScreenHidden = false
                streamJob?.cancel()
                pendingSends.clear()
                clearCreationJobs()
                creationsById.clear()
                loadingCreationIds.clear()
                reconnectCount = 0
                resumeOnNetwork = false
                pendingSessionId = sessionId
                agentItems.value = buildUiState(state)
                viewModelScope.launch(block = OpenSessionTask(this, sessionId))
            }

            is AgentIntent.SelectCreations -> {
                // Replies with the label as shown text and an empty wire text, carrying the
                // creations as references.
                if (intent.identifiers.isEmpty() || needsUserConfirmation() ||
                    state.costInfo != null || hasPendingNewSession()
                ) return
                submitPrompt(
                    intent.label,
                    "",
                    intent.identifiers.map { buildReference(it) },
                    isReply = true
                )
            }

            is AgentIntent.CreationRetry -> {
                generationParamsById[null]?.let { generationQueue.tryEmit(it) }
            }

            is AgentIntent.AddReference -> {
                val identifier = intent.identifier
                // An attached id is ignored; a creation known from the chat attaches at once,
                // otherwise AddReferenceTask runs as a tracked job.
                if (creationItems.value.any { it.id == identifier }) return
                val cached = creationsById[identifier]
                if (cached != null) {
                    creationItems.value = creationItems.value + cached
                    agentAnalytics.reference(state.sessionId, buildReference(identifier).mediaType, false)
                    return
                }
                val job = viewModelScope.launch(block = AddReferenceTask(this, identifier))
                pendingJobs.add(job)
                job.invokeOnCompletion { pendingJobs.remove(job) }
            }

            is AgentIntent.RetryCreation -> {
                val identifier = intent.identifier
                val item = creationsById[identifier]
                // Only failed items marked retryable are retried.
                if (item != null && item.isFailed && item.canRetry) {
                    viewModelScope.launch(block = RetryCreationTask(this, identifier, item))
                }
            }

            is AgentIntent.RetryFailedSend -> {
                // Only an error-status message with this id can be retried, and not while a run is
                // busy or cost info is shown.
                val failedMessage = state.messages.firstOrNull {
                    it.id == intent.messageId && it.status == AgentMessageStatus.ERROR
                } ?: return
                val current = state
                if (current.isStreaming || current.isAwaitingInput || current.costInfo != null) return
                // The stored send, if any, restores the wire text, attachments and context;
                // otherwise the shown text is resent alone. The failed copy is removed first, and
                // its client id is reused.
                val failed = failedMessage.clientMessageId?.let { failedSends.remove(it) }
                updateState(state.copy(messages = state.messages - failedMessage))
                submitPrompt(
                    failedMessage.content,
                    failed?.wireText ?: failedMessage.content,
                    failed?.attachments ?: emptyList(),
                    failed?.extraAppContext ?: emptyMap(),
                    failedMessage.clientMessageId ?: ClientIds.newClientMessageId()
                )
            }

            is AgentIntent.AddLocalReference -> {
                val uri = intent.uri
                // The uri string is the identifier, so one uri attaches once; its loading
                // placeholder blocks sending through hasLoadingCreations until the upload ends.
                val identifier = uri.toString()
                if (creationItems.value.any { it.id == identifier }) return
                agentAnalytics.reference(state.sessionId, "image", true)
                setAttachments(
                    creationItems.value + CreationItem(
                        identifier,
                        identifier,
                        null,
                        isDone = false,
                        isFailed = false,
                        isLoading = true
                    )
                )
                val job = viewModelScope.launch(block = UploadLocalReferenceTask(this, uri, identifier))
                pendingJobs.add(job)
                job.invokeOnCompletion { pendingJobs.remove(job) }
            }

            is AgentIntent.RemoveReference -> {
                setAttachments(creationItems.value.filter { it.id != intent.identifier })
            }

            is AgentIntent.TranscribeVoice -> {
                // Ignored while a transcription is running.
                if (!isTranscribing) {
                    viewModelScope.launch(block = TranscribeVoiceTask(this, intent.file))
                }
            }

            AgentIntent.LoadModels -> loadModels()
            is AgentIntent.SetAgentMode -> {
                val mode = intent.mode
                // Analytics report only a real change, but the mode is saved either way.
                if (mode != agentPrefs.agentMode) {
                    agentAnalytics.modeChanged(state.sessionId, mode)
                }
                agentPrefs.prefs.edit().putString("agent_mode", mode).apply()
                agentItems.value = buildUiState(state)
            }

            is AgentIntent.SetAutonomy -> {
                agentPrefs.prefs.edit().putString("agent_autonomy", intent.autonomy).apply()
                agentItems.value = buildUiState(state)
            }

            is AgentIntent.SetSelectedModel -> {
                // Compared with the effective model, so picking the current default reports no
                // change but still pins it for this session.
                val previous = effectiveModelId()
                val modelId = intent.modelId
                if (modelId != previous) {
                    agentAnalytics.modelChanged(state.sessionId, modelId, previous)
                }
                selectedModelId = modelId
                userSelectedModelId = modelId
                agentItems.value = buildUiState(state)
            }

            is AgentIntent.SetAutoApprove -> {
                agentPrefs.prefs.edit().putBoolean("auto_approve_cost", intent.enabled).apply()
                agentItems.value = buildUiState(state)
            }

            // The agent screen's own names are mapped by onIntent.
            AgentIntent.StopAgent, is AgentIntent.SendMessage, is AgentIntent.SelectModel,
            AgentIntent.OpenHistory, AgentIntent.TopUpCredits -> onIntent(intent)

            is AgentIntent.SetUnlimited -> {
                // Only while unlimited is offered and not already active; the flag changes at once
                // and SaveUnlimitedTask stores it.
                if (isUnlimitedAvailable() && !unlimitedActive) {
                    unlimitedAutoApprove = intent.enabled
                    agentItems.value = buildUiState(state)
                    viewModelScope.launch(block = SaveUnlimitedTask(this, intent.enabled))
                }
            }
        }
    }

    /**
     * Sends a reply to the pending tool prompt, holding a spaces-run decision until the run waits for it.
     */
    fun handleToolApproval(text: String) {
        // A trigger exists only when the pending tool is a cost or spaces-run confirmation.
        val pendingTool = ChatItemBuilder.findPendingInteractiveMessage(state.messages)
        val action = pendingTool?.let { TOOL_TO_SPACE_ACTION[it.toolName] }
        val trigger = if (pendingTool != null && action != null) {
            ToolConfirmation(pendingTool.id.removePrefix("tool-"), state.sessionId, state.workspace, action)
        } else {
            null
        }
        val decision = ApprovalParser.parse(text)
        // While streaming, an exact spaces-run approve or cancel text is held, and updateState
        // sends it once the run waits for it.
        if (state.isStreaming && !hasPendingNewSession() && trigger?.action == "spaces_run" &&
            (text == "Run approved. Proceed." || text == "Run cancelled.")
        ) {
            pendingToolApproval = PendingToolApproval(trigger.toolId, text)
            return
        }
        // When the run can take a reply, a recognised decision is reported and the reply sent; an
        // unparsed text is sent without one.
        if (!needsUserConfirmation() && !hasPendingNewSession()) {
            if (trigger != null && decision != null) {
                val approval = if (decision == ApprovalResult.APPROVED) {
                    ApprovalDecision.APPROVED
                } else {
                    ApprovalDecision.CANCELLED
                }
                agentAnalytics.toolDecision(
                    trigger,
                    replayModes[trigger.toolId] ?: ReplaySource.REPLAY,
                    approval
                )
            }
            submitPrompt(text, isReply = true)
            return
        }
        // Otherwise the reply is dropped and only reported as blocked.
        if (trigger != null) {
            agentAnalytics.toolDecision(
                trigger,
                replayModes[trigger.toolId] ?: ReplaySource.REPLAY,
                ApprovalDecision.BLOCKED_SUPERSEDED
            )
        }
    }

    /**
     * Saves the chat and sends the next queued message when the backend can accept it.
     */
    fun flushQueue() {
        livenessRetries = 0
        // Saves on every call, even with an empty queue.
        persist()
        if (pendingSends.isEmpty()) return
        val current = state
        // Nothing is sent while busy or blocked by cost; the message stays first in the queue.
        if (current.isStreaming || current.isAwaitingInput || current.costInfo != null) return
        // One message per call; the wait reported is now minus its queue time.
        val next = pendingSends.removeFirst()
        agentAnalytics.dequeued(
            pendingSends.size,
            state.sessionId,
            System.currentTimeMillis() - next.timestamp
        )
        // The flag stored at queueing becomes isReply: true for queued AskReply texts, false for
        // composer texts.
        submitPrompt(next.text, isReply = next.isUser)
    }

    /**
     * Sends composer text with its attachments, or queues it while a run is active.
     */
    fun sendText(text: String) {
        val input = text.trim()
        // Blank text, and any text while cost info, an opening session or a loading attachment
        // blocks input, is dropped.
        if (input.isEmpty() || state.costInfo != null || hasPendingNewSession() || hasLoadingCreations()) return
        if (!state.isStreaming && !state.isAwaitingInput) {
            // Attachments are taken and the composer emptied before the send launches.
            val attachments = creationItems.value.map { buildReference(it.id) }
            creationItems.value = emptyList()
            submitPrompt(input, attachments = attachments)
            return
        }
        // During a run the text is queued without its attachments, which stay in the composer.
        pendingSends.addLast(PendingMessage(input, false, System.currentTimeMillis()))
        agentAnalytics.queued(pendingSends.size, state.sessionId)
    }

    /**
     * Stops all session work when the backend no longer knows the session.
     */
    fun onSessionNotFound() {
        // Marks the session lost, so persist stops saving it and the next send starts fresh.
        isScreenHidden = true
        resumeOnNetwork = false
        streamEpoch++
        streamJob?.cancel()
        watchdogJob?.cancel()
        timeoutJob?.cancel()
        pendingSends.clear()
        var nextState = state
        // A busy run is finished locally before the error is stored.
        if (nextState.isStreaming || nextState.isAwaitingInput) {
            nextState = StreamStates.finishRun(nextState, nextState.workspace, false)
        }
        updateState(nextState.copy(errorKey = "Session not found"))
    }

    /**
     * Marks the stream for retry after the connection drops.
     */
    fun onConnectionLost() {
        resumeOnNetwork = true
        // In the background only the resume flag is set, so the chat keeps its busy state until
        // Reconnect resumes it.
        if (!isForeground) return
        updateState(state.copy(isStreaming = false, isAwaitingInput = false, errorKey = "Connection lost"))
    }
}

/** A finished creation's media as a tool payload reports it. */
class CreationMedia(val url: String, val thumbnailUrl: String?)

/** Adds this payload entry to [into] under its creation identifier, when it names one and its url. */
private fun Any?.putCreation(into: MutableMap<String, CreationMedia>) {
    val entry = this as? Map<*, *> ?: return
    val identifier = (entry["identifier"] as? String)?.takeIf { it.isNotBlank() } ?: return
    val url = (entry["url"] as? String)?.takeIf { it.isNotBlank() } ?: return
    /**
     * The thumbnail is the entry's thumbnail, else its preview; a value that is not a string gives
     * null.
     */
    into[identifier] = CreationMedia(url, (entry["thumbnail"] ?: entry["preview"]) as? String)
}
