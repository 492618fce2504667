package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.CancelRunRequest
import com.daltarel.freepik.features.agent.framework.remote.CreateSessionRequest
import com.daltarel.freepik.features.agent.framework.remote.SendMessageRequest
import com.daltarel.freepik.features.agent.framework.remote.SessionSnapshotScheme
import com.daltarel.freepik.features.agent.framework.remote.sse.SessionEvent
import com.daltarel.freepik.features.agent.framework.remote.toMessages
import com.daltarel.freepik.features.agent.framework.remote.toRunStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.AgentSessionEntity
import unnamed.ApiError
import unnamed.toApiError
import unnamed.AttachmentRef
import unnamed.ChatSnapshot
import unnamed.ModelOption
import unnamed.ResultWrapper
import unnamed.StreamStates
import unnamed.AgentCreation
import unnamed.AgentSessionState
import unnamed.ChatItemBuilder
import unnamed.GenerationParams
import unnamed.Result2
import unnamed.SessionKeeper
import unnamed.tryPikasoCall
import com.daltarel.freepik.features.collections.framework.remote.schemes.RetryCreationRequestScheme
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The view model's background work, one small class per job over the agent service's endpoints,
// its event stream and the session table.

/** Runs [block], turning a thrown network or HTTP failure into a [ResultWrapper.Failure]. */
internal suspend fun <T> agentCall(block: suspend () -> T): ResultWrapper<T> = try {
    ResultWrapper.Success(block())
} catch (e: HttpException) {
    ResultWrapper.Failure(if (e.code() == 404) ApiError.NotFound else if (e.code() == 429) e.toApiError() else ApiError.HttpError(e.code(), e.message()))
} catch (e: IOException) {
    ResultWrapper.Failure(ApiError.Connection)
}

/** Creates a session on the agent service; the first user text goes along as app context. */
internal class CreateSessionTask(
    private val vm: AgentViewModel,
    private val firstUserText: String,
) : suspend (CoroutineScope) -> ResultWrapper<SessionSnapshotScheme> {
    override suspend fun invoke(scope: CoroutineScope) = agentCall {
        vm.endpoints.createSession(CreateSessionRequest(appContext = mapOf("firstMessage" to firstUserText)))
    }
}

/** Reads a session with its events back from the service as a [ChatSnapshot]. */
internal class FetchSessionTask(
    private val vm: AgentViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Result<ChatSnapshot> {
    override suspend fun invoke(scope: CoroutineScope): Result<ChatSnapshot> = runCatching {
        val response = vm.endpoints.getSession(sessionId)
        val messages = response.events.orEmpty().toMessages()
        ChatSnapshot(
            sessionId = response.session?.id ?: sessionId,
            workspace = null,
            title = null,
            createdAt = null,
            messages = messages,
            status = (response.latestRun?.status ?: response.session?.status).toRunStatus(),
            includesModel = response.session?.chatModel != null,
            modelId = response.session?.chatModel,
            runId = response.latestRun?.id ?: response.session?.currentRunId,
            lastClientMessageId = messages.lastOrNull { it.role == AgentMessageRole.USER }?.clientMessageId,
        )
    }
}

/** Opens a stored or remote session and shows it. */
internal class OpenSessionTask(
    private val vm: AgentViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snapshot = withContext(vm.ioDispatcher, FetchSessionTask(vm, sessionId)).getOrNull()
        // A newer open replaced this one while it loaded.
        if (vm.pendingSessionId != null && vm.pendingSessionId != sessionId) return
        vm.pendingSessionId = null
        if (snapshot == null) {
            vm.showError(ApiError.Connection)
            return
        }
        vm.applyStreamState(snapshot)
        vm.persist()
    }
}

/** Asks the service to cancel a run. */
internal class CancelRunTask(
    private val vm: AgentViewModel,
    private val sessionId: String,
    private val runId: String,
) : suspend (CoroutineScope) -> ResultWrapper<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = agentCall {
        val response = vm.endpoints.cancelRun(sessionId, CancelRunRequest(runId))
        if (!response.isSuccessful) throw HttpException(response)
    }
}

/** The models the agent can use, as the picker lists them. */
internal class FetchModelsTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> ResultWrapper<List<ModelOption>> {
    override suspend fun invoke(scope: CoroutineScope) = agentCall {
        vm.endpoints.listModels().models.orEmpty().mapNotNull { it.toDomain() }
    }
}

/** Stores the chat on the device, keyed by its session id. */
internal class SaveSnapshotTask(
    private val vm: AgentViewModel,
    private val snapshot: ChatSnapshot,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previous = vm.agentDao.getSession(snapshot.sessionId)
        vm.agentDao.insert(
            AgentSessionEntity(
                sessionId = snapshot.sessionId,
                runId = snapshot.runId ?: previous?.runId,
                lastEventId = previous?.lastEventId,
                lastSequence = previous?.lastSequence ?: 0L,
                messagesJson = messagesAdapter.toJson(snapshot.messages),
                updatedAt = System.currentTimeMillis(),
            )
        )
    }

    companion object {
        private val messagesAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter<List<AgentMessage>>(Types.newParameterizedType(List::class.java, AgentMessage::class.java))
    }
}

/**
 * Sends one user message: shows it at once, makes sure a session exists, posts it and follows the
 * run's event stream; a failed send is marked on the message.
 */
internal class SendMessageTask(
    private val vm: AgentViewModel,
    private val clientMessageId: String,
    private val text: String,
    private val wireText: String,
    private val attachments: List<AttachmentRef>,
    private val extraAppContext: Map<String, Any?>,
    private val isReply: Boolean,
    private val isFirstMessage: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.pendingClientMessageId = clientMessageId
        vm.pendingNeedsRetire = true
        val userMessage = AgentMessage(
            id = "user-$clientMessageId",
            clientMessageId = clientMessageId,
            role = AgentMessageRole.USER,
            content = text,
            startedAtMs = System.currentTimeMillis(),
        )
        vm.updateState(vm.state.copy(messages = vm.state.messages + userMessage, isStreaming = true, errorKey = null))
        val sessionId = vm.ensureSessionId { vm.handleSendError(it, clientMessageId) } ?: return
        val request = SendMessageRequest(
            clientMessageId = clientMessageId,
            message = wireText,
            attachments = attachments.map { com.daltarel.freepik.features.agent.framework.remote.AttachmentScheme(it.type, it.identifier, it.mediaType) },
            forceCredits = false,
            appContext = extraAppContext.filterValues { it != null }.mapValues { it.value!! },
            mode = vm.agentPrefs.agentMode,
            autonomy = vm.agentPrefs.agentAutonomy,
            model = vm.effectiveModelId(),
        )
        val result = withContext(vm.ioDispatcher) { agentCall { vm.endpoints.sendMessage(sessionId, request) } }
        when (result) {
            is ResultWrapper.Success -> {
                vm.pendingNeedsRetire = false
                // Admitted: the send is no longer in flight, so a stop now cancels its run; a stop
                // tapped while it was in flight cancels the run it just got.
                if (vm.pendingClientMessageId == clientMessageId) vm.pendingClientMessageId = null
                if (vm.cancelRequested) result.data.runId?.takeIf { it.isNotEmpty() }?.let { vm.cancelRun(sessionId, it) }
                vm.streamUrl = result.data.streamUrl
                vm.restartStream()
                vm.armLivenessWatchdog()
            }
            is ResultWrapper.Failure -> {
                // A dropped connection may still have been admitted; then the run is followed instead of failed.
                if (vm.startSession(result.error, sessionId, clientMessageId) != null) {
                    vm.restartStream()
                } else {
                    vm.handleSendError(result.error, clientMessageId)
                    vm.updateState(vm.state.copy(isStreaming = false))
                }
            }
        }
        vm.persist()
    }
}

/**
 * Follows the current run's event stream, folding each event into the chat state; a stream from
 * an older [epoch] or for another session is ignored.
 */
internal class StreamTask(
    private val epoch: Long,
    private val vm: AgentViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = vm.streamUrl ?: return
        val token = vm.tokenProvider.token()
        vm.sseClient.stream(url, token)
            .catch { if (current()) vm.onConnectionLost() }
            .collect { envelope ->
                if (!current()) return@collect
                val key = envelope.eventId ?: "seq:${envelope.sequence}"
                if (key in vm.state.seenEventIds) return@collect
                val seen = vm.state.copy(seenEventIds = vm.state.seenEventIds + key)
                vm.updateState(apply(seen, vm.eventMapper.map(envelope), envelope.runId))
            }
        if (current() && !vm.state.isStreaming) {
            vm.persist()
            vm.flushQueue()
        }
    }

    private fun current() = epoch == vm.streamEpoch && vm.state.sessionId == sessionId

    private fun apply(state: unnamed.AgentSessionState, event: SessionEvent, runId: String?): unnamed.AgentSessionState {
        val messages = state.messages
        return when (event) {
            is SessionEvent.ContentDelta, is SessionEvent.ThinkingDelta -> {
                val id = "assistant-${runId.orEmpty()}"
                val last = messages.lastOrNull()?.takeIf { it.id == id || it.id.startsWith("$id-") }
                    ?: AgentMessage(if (messages.none { it.id == id }) id else "$id-${messages.size}", role = AgentMessageRole.ASSISTANT, status = AgentMessageStatus.STREAMING)
                val next = if (event is SessionEvent.ContentDelta) {
                    last.copy(content = last.content + event.delta)
                } else {
                    last.copy(thinkingContent = last.thinkingContent.orEmpty() + (event as SessionEvent.ThinkingDelta).delta)
                }
                state.copy(messages = messages.filterNot { it.id == last.id } + next, isStreaming = true)
            }
            is SessionEvent.RunCompleted -> StreamStates.finishRun(state, state.workspace, false)
            is SessionEvent.RunFailed -> StreamStates.finishRun(state, state.workspace, true).copy(errorKey = "Assistant failed")
            is SessionEvent.ErrorEvent -> StreamStates.finishRun(state, state.workspace, true).copy(errorKey = event.message ?: "Something went wrong")
            // Tool steps as the first commit's stream reducer keeps them: a card per call keyed "tool-<id>", its result
            // merged into the card's payload (as the history's functionResponse is), the card a waiting run names marked
            // WAITING with its operation id.
            is SessionEvent.ToolCall -> if (messages.any { it.id == "tool-${event.toolCallId}" }) state else state.copy(
                messages = messages.map { if (it.role == AgentMessageRole.ASSISTANT && it.status == AgentMessageStatus.STREAMING) it.copy(status = AgentMessageStatus.DONE) else it } +
                    AgentMessage("tool-${event.toolCallId}", role = AgentMessageRole.TOOL, status = AgentMessageStatus.STREAMING,
                        toolCallId = event.toolCallId, toolName = event.toolName, displayName = event.displayName, args = event.arguments),
                isStreaming = true,
            )
            is SessionEvent.ToolResult -> state.copy(messages = messages.map {
                if (it.id != "tool-${event.toolCallId}") it
                else it.copy(status = if (event.success) AgentMessageStatus.DONE else AgentMessageStatus.ERROR, payload = it.payload.orEmpty() + event.result.orEmpty())
            })
            is SessionEvent.RunWaiting -> state.copy(isStreaming = false, isAwaitingInput = true, messages = messages.map {
                if (it.id != "tool-${event.toolCallId}") it
                else it.copy(status = AgentMessageStatus.WAITING, payload = it.payload.orEmpty() + ("operationId" to event.operationId))
            })
            else -> state
        }
    }
}

/** Refreshes the unlimited and ban flags, then redraws the screen with them. */
internal class RefreshCapabilitiesTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshCapabilities()
        vm.agentItems.value = vm.buildUiState(vm.state)
    }
}

/**
 * Watches for the service becoming reachable again while a stream waits to be resumed: a cheap
 * usage call is tried every [PROBE_MS] and its first success counts as the network coming back.
 */
internal class ObserveNetworkTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(PROBE_MS)
            if (!vm.resumeOnNetwork || !vm.isForeground) continue
            val reachable = withContext(vm.ioDispatcher) { agentCall { vm.endpoints.getUsage() } } is ResultWrapper.Success
            if (reachable) vm.handleIntent(AgentViewModel.AgentIntent.NetworkAvailable)
        }
    }

    private companion object {
        const val PROBE_MS = 5_000L
    }
}

/** Takes back a session the previous screen left running with the session keeper, and shows it. */
internal class ObserveAgentStateTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val kept = vm.sessionKeeper.keptSessionId ?: return
        if (vm.state.sessionId == null && !vm.hasPendingNewSession()) {
            vm.handleIntent(AgentViewModel.AgentIntent.OpenSession(kept))
        }
    }
}

/** Whether the user's plan includes unlimited tools; a failed wallet call counts as no. */
internal class CheckUnlimitedEligibilityTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        when (val result = tryPikasoCall { vm.bannedChecker.pikasoApi.getWallet() }) {
            is Result2.Success -> result.value.profile?.hasUnlimitedTools == true
            is Result2.Failure -> false
        }
}

/** Whether the user is banned from unlimited generation. */
internal class CheckBannedTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = vm.bannedChecker.isBannedFromUnlimited()
}

/** Unlimited mode as the service reports it: switched on, and whether it runs at variable (relaxed) speed. */
internal data class UnlimitedState(val active: Boolean, val variable: Boolean)

/** Reads the user's unlimited mode from the service. */
internal class FetchUnlimitedStatusTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> ResultWrapper<UnlimitedState> {
    override suspend fun invoke(scope: CoroutineScope) = agentCall {
        val status = vm.bannedChecker.pikasoApi.getUnlimitedStatus()
        UnlimitedState(active = status.isUnlimitedModeEnabled == true, variable = status.isRelaxedMode)
    }
}

/** Whether generations may run unlimited without asking, as the user last chose. */
internal class ReadUnlimitedAutoApproveTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        vm.agentPrefs.prefs.getBoolean(UNLIMITED_AUTO_APPROVE_KEY, false)
}

/** Stores the user's unlimited auto-approval choice. */
internal class SaveUnlimitedTask(
    private val vm: AgentViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.agentPrefs.prefs.edit().putBoolean(UNLIMITED_AUTO_APPROVE_KEY, enabled).apply()
    }
}

internal const val UNLIMITED_AUTO_APPROVE_KEY = "unlimited_auto_approve"

/**
 * After [delayMs], checks a run that still shows pending work against the service; a run the
 * service reports as ended is merged in, otherwise the check repeats.
 */
internal class StallTimeoutTask(
    private val delayMs: Long,
    private val vm: AgentViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        while (vm.state.sessionId == sessionId && StreamStates.hasPendingWork(vm.state.messages)) {
            val snapshot = withContext(vm.ioDispatcher, FetchSessionTask(vm, sessionId)).getOrNull()
            if (vm.state.sessionId != sessionId) return
            if (snapshot != null && snapshot.status in AgentViewModel.TERMINAL_RUN_STATUSES) {
                vm.mergeSnapshot(snapshot)
                return
            }
            delay(STALL_CHECK_MS)
        }
    }

    private companion object {
        // The view model's liveness window (armLivenessWatchdog checks every 45 seconds).
        const val STALL_CHECK_MS = 45_000L
    }
}

/** Clears a cost error after a cooldown, so the composer opens again. */
internal class CostCooldownTask(
    private val vm: AgentViewModel,
    private val currency: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(COOLDOWN_MS)
        if (vm.state.costInfo?.currency == currency) vm.updateState(vm.state.copy(costInfo = null))
    }

    private companion object {
        const val COOLDOWN_MS = 30_000L
    }
}

/**
 * Holds a session whose run was still going when its screen went away; a new screen takes it back
 * through [SessionKeeper.keptSessionId] within the window, else it is let go.
 */
internal class KeepSessionAliveTask(
    private val keeper: SessionKeeper,
    private val state: AgentSessionState,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A run with nothing pending needs no holding.
        if (StreamStates.hasPendingWork(state.messages)) delay(KEEP_ALIVE_MS)
        if (keeper.keptSessionId == sessionId) {
            keeper.keptSessionId = null
            keeper.keepAliveJob = null
        }
    }

    private companion object {
        const val KEEP_ALIVE_MS = 5 * 60_000L
    }
}

/** Once per screen: reopens the latest stored chat when none is shown yet. */
internal class UiReadyTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.historyLoaded) return
        vm.historyLoaded = true
        if (vm.state.sessionId != null || vm.hasPendingNewSession()) return
        val latest = withContext(vm.ioDispatcher) { vm.agentDao.getRecentSessions(1) }.firstOrNull() ?: return
        if (vm.state.sessionId == null && !vm.hasPendingNewSession()) {
            vm.handleIntent(AgentViewModel.AgentIntent.OpenSession(latest.sessionId))
        }
    }
}

/** Cancels the session's current run, looking the run up on the service when it is not known. */
internal class CancelSessionTask(
    private val vm: AgentViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val runId = withContext(vm.ioDispatcher, FetchSessionTask(vm, sessionId)).getOrNull()?.runId
        if (runId == null) {
            vm.cancelRequested = false
            if (vm.state.sessionId == sessionId) vm.updateState(StreamStates.finishRun(vm.state, vm.state.workspace, false))
            return
        }
        vm.cancelRun(sessionId, runId)
    }
}

/** After the connection came back: reloads the session from the service and follows its run again. */
internal class ResumeSessionTask(
    private val vm: AgentViewModel,
    private val sessionId: String,
    private val messages: List<AgentMessage>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snapshot = withContext(vm.ioDispatcher, FetchSessionTask(vm, sessionId)).getOrNull()
        if (vm.state.sessionId != sessionId) return
        if (snapshot == null) {
            // Still unreachable: try again on the next network signal.
            vm.resumeOnNetwork = true
            return
        }
        // Messages the service does not know yet (a failed or unconfirmed send) stay in place.
        val known = snapshot.messages.map { it.id }.toSet()
        val local = messages.filter { it.id !in known && it.id.startsWith("failed-") }
        vm.updateState(vm.state.copy(errorKey = null))
        vm.mergeSnapshot(snapshot.copy(messages = local + snapshot.messages))
    }
}

/** Back in the foreground: refreshes what the service may have changed meanwhile. */
internal class ReconnectTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshCapabilities()
        vm.agentItems.value = vm.buildUiState(vm.state)
    }
}

/** Approves a waiting cost confirmation by itself when the user chose to auto-approve costs. */
internal class AutoConfirmCostTask(
    private val vm: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!vm.agentPrefs.prefs.getBoolean("auto_approve_cost", false)) return
        val pending = ChatItemBuilder.findPendingInteractiveMessage(vm.state.messages) ?: return
        if (pending.toolName != "confirm_generation_cost") return
        val data = pending.payload ?: pending.args ?: emptyMap()
        val subject = (data["toolName"] as? String)?.takeUnless { it.isBlank() } ?: "generation"
        vm.handleToolApproval("Cost approved for $subject. Proceed.")
    }
}

/** Loads one creation by identifier; null when the service cannot give it. */
internal suspend fun AgentViewModel.loadCreation(identifier: String): GenerationParams? =
    withContext(ioDispatcher) {
        when (val result = tryPikasoCall { bannedChecker.pikasoApi.getCreation(identifier, false) }) {
            is Result2.Success -> result.value.toDomain()
            is Result2.Failure -> null
        }
    }

/** Loads a creation shown in the chat and shows it with its media. */
internal class LoadCreationTask(
    private val vm: AgentViewModel,
    private val identifier: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = vm.loadCreation(identifier)
        vm.loadingCreationIds.remove(identifier)
        if (params != null) {
            vm.generationParamsById[identifier] = params
            vm.creationsById[identifier] = AgentViewModel.toCreationItem(params)
        }
        vm.agentItems.value = vm.buildUiState(vm.state)
    }
}

/** Loads a creation and attaches it to the composer as a reference. */
internal class AddReferenceTask(
    private val vm: AgentViewModel,
    private val identifier: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = vm.loadCreation(identifier) ?: run {
            vm.showError(ApiError.Connection)
            return
        }
        vm.generationParamsById[identifier] = params
        val item = AgentViewModel.toCreationItem(params)
        vm.creationsById[identifier] = item
        if (vm.creationItems.value.any { it.id == identifier }) return
        vm.setAttachments(vm.creationItems.value + item)
        vm.agentAnalytics.reference(vm.state.sessionId, vm.buildReference(identifier).mediaType, false)
    }
}

/** Asks the service to run a failed creation again and shows it as queued. */
internal class RetryCreationTask(
    private val vm: AgentViewModel,
    private val identifier: String,
    private val item: AgentCreation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(vm.ioDispatcher) {
            agentCall {
                val response = vm.bannedChecker.pikasoApi.retryCreation(RetryCreationRequestScheme(identifier))
                if (!response.isSuccessful) throw HttpException(response)
            }
        }
        when (result) {
            is ResultWrapper.Success -> {
                vm.creationsById[identifier] = item.copy(isFailed = false, isQueued = true, canRetry = false)
                vm.agentItems.value = vm.buildUiState(vm.state)
            }
            is ResultWrapper.Failure -> vm.showError(result.error)
        }
    }
}

/** Turns a voice recording into text and puts it in the composer. */
internal class TranscribeVoiceTask(
    private val vm: AgentViewModel,
    private val file: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.isTranscribing = true
        vm.agentItems.value = vm.buildUiState(vm.state)
        val result = withContext(vm.ioDispatcher) {
            agentCall {
                val part = MultipartBody.Part.createFormData("audio", file.name, file.asRequestBody("audio/mp4".toMediaType()))
                vm.bannedChecker.pikasoApi.transcribeAudio(part).text
            }
        }
        vm.isTranscribing = false
        when (result) {
            is ResultWrapper.Success -> {
                val text = result.data?.trim().orEmpty()
                if (text.isNotEmpty()) {
                    vm.setInput(listOfNotNull(vm.prompt?.takeUnless { it.isBlank() }, text).joinToString(" "))
                    return
                }
            }
            is ResultWrapper.Failure -> vm.showError(result.error)
        }
        vm.agentItems.value = vm.buildUiState(vm.state)
    }
}
