package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

internal suspend fun AgentViewModel.openSession(sessionId: String) {
    val remote = withContext(ioDispatcher) {
        val api = cancelUseCase.settings.api
        safeApiCall {
            api.getSession(sessionId)
        }
    }

    // A NotFound error skips the local fallback and is reported below; any other
    // outcome without a session falls back to the locally stored copy.
    val notFound = remote.errorOrNull() as? ApiError.NotFound
    val cached = if (notFound == null) remote.getOrNull() else null
    val session = cached ?: if (notFound == null) withContext(ioDispatcher) {
        streamRepository.content.sessionStore.getSession(sessionId)
    } else null
    // A newer open request replaced this one while loading, so this result is dropped rather than
    // overwrite that session's state.
    if (pendingSessionId != sessionId) return
    pendingSessionId = null
    if (session == null) {
        // Nothing to show: republish the current state and reconnect if it is still live.
        updateState(state)
        if (state.isStreaming || state.isWaitingForApproval) reconnect()
        notFound?.let { showError(it) }
        return
    }
    val statusEnum = session.status
    // Only RUNNING and WAITING sessions count as active; any other status is shown as a finished,
    // non-streaming session.
    val backendStates = statusEnum == SessionStatus.RUNNING || statusEnum == SessionStatus.WAITING
    // An active session whose messages wait for the user's answer is not shown as streaming.
    val approval = backendStates && AgentQuestionParser.isAwaitingUserAnswer(session.messages)
    val live = backendStates && !approval
    updateState(
        AgentState(
            session.sessionId,
            session.runId, session.messages, session.lastEventId,
            session.lastSequence, isStreaming = live,
            isWaitingForApproval = approval
        )
    )
    if (backendStates) {
        // The retry count restarts so the resumed session gets a full set of reconnect attempts.
        retries = 0
        reconnect()
        onSessionResumed()
        startPolling(0L)
    }
}
