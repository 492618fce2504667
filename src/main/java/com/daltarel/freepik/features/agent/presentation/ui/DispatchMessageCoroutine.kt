/*
 * Sends one user message: it appends the message to state, records it in failedSends, resolves a
 * session, then sends it on the IO dispatcher. On success the failedSends entry is removed and the
 * run id is stored. On failure the retry job is cancelled and the error goes to handleSendOutcome
 * under the same client id.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import java.util.UUID
import kotlinx.coroutines.withContext
import unnamed.AgentSendResult
import unnamed.ApiError
import unnamed.Attachment
import unnamed.ResultWrapper

internal class DispatchMessageCoroutine(
    private val displayText: String,
    private val agent: AgentViewModel,
    private val wireText: String,
    private val attachments: List<Attachment>,
) {
    suspend operator fun invoke(): Any? {
        // This one id links the message's id, the failedSends key and the request sent to the
        // backend.
        val clientId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        // The displayed message carries displayText, while the request sends wireText.
        val userMessage =
            AgentMessage(
                id = "user-$clientId",
                clientId = clientId,
                role = AgentMessageRole.USER,
                content = displayText,
                createdAt = now,
                updatedAt = now,
            )
        agent.currentPollInterval = 0
        val result =
            agent.state.copy(
                messages = agent.state.messages + userMessage,
                isSending = true,
                isWaiting = false,
                error = null,
            )
        agent.updateState(result)
        // The entry is stored before session resolution, so a failure at any later step can find
        // wireText and attachments by client id.
        agent.failedSends[clientId] =
            AgentViewModel.FailedSend(
                wireText = wireText,
                attachments = attachments,
            )
        // Resolves the backend session; failures are reported for this message.
        val sessionId = agent.ensureSessionId { error -> agent.handleSendOutcome(error, clientId) } ?: return Unit

        agent.armLivenessWatchdog()
        // StreamErrorCoroutine checks this counter against 5, so each new message starts with a
        // full set of reconnect attempts.
        agent.retries = 0
        val forceCredits = withContext(agent.ioDispatcher) { DispatchForceCreditsCoroutine(agent).invoke() } as Boolean

        agent.reconnect()
        when (
            val sendResult =
                withContext(agent.ioDispatcher) {
                    DispatchResultCoroutine(agent, sessionId, clientId, wireText, forceCredits, attachments).invoke()
                }
        ) {
            is ResultWrapper.Success -> {
                // The returned runId becomes state.runId, which ScheduleTerminalCheckCoroutine
                // compares against fetched snapshots.
                val response = sendResult.value as AgentSendResult
                // The entry is removed only on success, so a failed send keeps its data under
                // clientId.
                agent.failedSends.remove(clientId)
                val result =
                    agent.state.copy(
                        runId = response.runId,
                    )
                agent.updateState(result)
            }
            is ResultWrapper.Failure -> {
                val sendError = sendResult.value as ApiError
                agent.retryJob?.cancel()
                agent.handleSendOutcome(sendError, clientId)
            }
        }
        return Unit
    }
}
