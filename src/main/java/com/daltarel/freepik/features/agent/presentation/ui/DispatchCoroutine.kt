/*
 * Sends one user chat message to the agent backend while keeping the view model's state consistent
 * with other sends and stop requests. runDispatch adds the user message to the list at once and
 * stores the send in pendingSends. It then gets a session and sends on the dispatcher, then
 * resolves a runId. After each suspension it checks activeClientId and cancelRequested again,
 * because a newer send or a stop may have arrived meanwhile. The private helpers wrap the run
 * cancel, credit refresh and send-message calls.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AgentError
import unnamed.AgentRequestTi
import unnamed.Attachment
import unnamed.MessageSentEvent
import unnamed.Outcome
import unnamed.SendMessageResponse

internal suspend fun AgentViewModel.runDispatch(
    clientId: String,
    displayText: String,
    wireText: String,
    attachments: List<Attachment>,
    extraAppContext: Map<String, Any>,
    hidden: Boolean,
    isFirstMessage: Boolean
) {
    val now = System.currentTimeMillis()
    sendStartedAt = now

    val userMessage = AgentMessage(
        id = "user-$clientId",
        clientId = clientId,
        role = AgentMessageRole.USER,
        text = displayText,
        createdAt = now,
        updatedAt = now
    )
    selectedIndex = 0
    val currentState = state
    updateState(
        currentState.copy(
            messages = currentState.messages + userMessage,
            isLoading = true,
            isError = false,
            error = null
        )
    )
    // Stored before any network work so a failed send keeps its payload; it is removed only once a
    // runId exists.
    pendingSends[clientId] = AgentViewModel.FailedSend(wireText, extraAppContext, attachments)

    activeClientId = clientId
    cancelRequested = false
    // The lambda runs when no session can be had: it drops this clientId from pendingRuns and
    // marks the user message failed, and the null result then ends the dispatch.
    val sessionId = ensureSession {
        pendingRuns.remove(clientId)
        markFailedMessage(clientId)
    }
    if (sessionId == null) {
        pendingRuns.remove(clientId)
        return
    }

    // Otro envío tomó el relevo mientras se esperaba la sesión.
    if (activeClientId != clientId) {
        pendingRuns.remove(clientId)
        return
    }

    // Detención pedida mientras se resolvía la sesión (aún sin runId).
    if (cancelRequested) {
        // No runId exists yet, so nothing is cancelled on the server; the message is only marked
        // failed.
        activeClientId = null
        markFailedMessage(clientId)
        return
    }

    armLivenessWatchdog()
    pollIndex = 0
    val forceCredits = withContext(dispatcher) { forceCreditsCoroutine() }

    refreshCapabilities()

    // Modelo explícito; si no hay, el primero marcado de la lista cuando aplica.
    val modelForSend = pendingSessionId
        ?: if (selectedModelId == null && useDefaultModel) {
            // pendingSessionId wins outright; otherwise a pending creation's id is used only when
            // no model is selected and the default applies, else the send carries null.
            pendingCreationFlow.value
                .orEmpty()
                .firstOrNull { creation -> creation.isPending }
                ?.id
        } else {
            null
        }
    val result = withContext(dispatcher) {
        sendMessageCoroutine(
            sessionId = sessionId,
            clientId = clientId,
            wireText = wireText,
            extraAppContext = extraAppContext,
            forceCredits = forceCredits,
            attachments = attachments,
            modelForSend = modelForSend
        )
    }
    // A failure can still yield a runId through recoverRunId; a null runId leads to the error
    // branch below.
    val runId = when (result) {
        is Outcome.Success -> result.value.runId
        is Outcome.Failure -> recoverRunId(result.error, sessionId, clientId)
    }

    // Este envío ya no es el activo: si quedó marcado, se cancela su run.
    if (activeClientId != clientId) {
        // The server run is cancelled only if this clientId was still in pendingRuns (remove
        // returned true) and a runId exists.
        if (pendingRuns.remove(clientId) && runId != null) {
            withContext(dispatcher) { cancelRunCoroutine(sessionId, runId) }
        }
        return
    }

    activeClientId = null
    if (runId == null) {
        livenessWatchdogJob?.cancel(null)
        // When the result carries no error, Unknown(0) is reported instead.
        handleSendError(result.errorOrNull() ?: AgentError.Unknown(0), clientId)
        return
    }
    pendingSends.remove(clientId)
    // Cleared only when it is the value used for this send, so a value set meanwhile is kept.
    if (modelForSend != null && pendingSessionId == modelForSend) {
        pendingSessionId = null
    }

    // Hidden sends are not tracked; the model falls back to defaultModelId() and the image flag is
    // true if any attachment has type "image".
    if (!hidden) {
        analytics.trackMessageSent(
            sessionId,
            MessageSentEvent(
                displayText.length,
                attachments.size,
                modelForSend ?: defaultModelId(),
                isFirstMessage,
                attachments.any { it.type == "image" }
            )
        )
    }
    updateState(state.copy(lastResponse = runId))
    // Detención pedida durante el envío: se suelta la sesión.
    if (cancelRequested) {
        resetSession(sessionId, runId)
    }
}

private suspend fun AgentViewModel.cancelRunCoroutine(
    sessionId: String,
    runId: String
) {
    val api = cancelRunUseCase.repository.api
    // coroutineScope suspends until the cancel call finishes.
    coroutineScope { api.cancelRun(sessionId, runId) }
}

private suspend fun AgentViewModel.forceCreditsCoroutine(): Boolean {
    return walletCreditsState.refreshSpentLocally()
}

private suspend fun AgentViewModel.sendMessageCoroutine(
    sessionId: String,
    clientId: String,
    wireText: String,
    extraAppContext: Map<String, Any>,
    forceCredits: Boolean,
    attachments: List<Attachment>,
    modelForSend: String?
): Outcome<AgentError, SendMessageResponse> {
    // Put first in the context map, so a same-named key in extraAppContext overrides it, since the
    // right side of map plus wins.
    val autoApproveCost = prefs.sharedPreferences.getBoolean("auto_approve_cost", false)
    // Read once so both context arguments below get the same value.
    val currentContextId = contextId

    return sendMessageUseCase.repository.dataSource.sendMessage(
        sessionId,
        clientId,
        wireText,
        mapOf("autoApproveCost" to autoApproveCost) + extraAppContext,
        forceCredits,
        currentContextId,
        currentContextId,
        attachments,
        AgentRequestTi(
            prefs.timeZone(),
            prefs.sharedPreferences.getString("agent_autonomy", "medium") ?: "medium",
            modelForSend
        )
    )
}
