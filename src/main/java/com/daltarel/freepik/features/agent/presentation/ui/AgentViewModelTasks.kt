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
import unnamed.AttachmentRef
import unnamed.ChatSnapshot
import unnamed.ModelOption
import unnamed.ResultWrapper
import unnamed.StreamStates

// The view model's background work, one small class per job over the agent service's endpoints,
// its event stream and the session table.

/** Runs [block], turning a thrown network or HTTP failure into a [ResultWrapper.Failure]. */
internal suspend fun <T> agentCall(block: suspend () -> T): ResultWrapper<T> = try {
    ResultWrapper.Success(block())
} catch (e: HttpException) {
    ResultWrapper.Failure(if (e.code() == 404) ApiError.NotFound else ApiError.HttpError(e.code(), e.message()))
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
            forceCredits = false,
            appContext = extraAppContext.filterValues { it != null }.mapValues { it.value!! },
            mode = vm.agentPrefs.agentMode,
            model = vm.effectiveModelId(),
        )
        val result = withContext(vm.ioDispatcher) { agentCall { vm.endpoints.sendMessage(sessionId, request) } }
        when (result) {
            is ResultWrapper.Success -> {
                vm.pendingNeedsRetire = false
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
                val last = messages.lastOrNull()?.takeIf { it.id == id }
                    ?: AgentMessage(id, role = AgentMessageRole.ASSISTANT, status = AgentMessageStatus.STREAMING)
                val next = if (event is SessionEvent.ContentDelta) {
                    last.copy(content = last.content + event.delta)
                } else {
                    last.copy(thinkingContent = last.thinkingContent.orEmpty() + (event as SessionEvent.ThinkingDelta).delta)
                }
                state.copy(messages = messages.filterNot { it.id == id } + next, isStreaming = true)
            }
            is SessionEvent.RunCompleted -> StreamStates.finishRun(state, state.workspace, false)
            is SessionEvent.RunFailed -> StreamStates.finishRun(state, state.workspace, true).copy(errorKey = "Assistant failed")
            is SessionEvent.ErrorEvent -> StreamStates.finishRun(state, state.workspace, true).copy(errorKey = event.message ?: "Something went wrong")
            is SessionEvent.RunWaiting -> state.copy(isStreaming = false, isAwaitingInput = true)
            else -> state
        }
    }
}
