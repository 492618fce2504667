package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Separate IDs keep the gate notification and the finished notification from replacing each other.
 */
private const val AGENT_GATE_NOTIFICATION_ID = 42721
private const val AGENT_FINISHED_NOTIFICATION_ID = 42722

/**
 * Follows an adopted agent run's stream until it settles, then raises a notification:
 * one when the run waits for the user's answer, another when it ended otherwise.
 * Stream failures are only logged.
 */
internal class AgentRunAdoptCoroutine(
    private val scoped: ScopedRepository,
    private val state: StreamSessionState,
    private val sessionId: String,
) {
    /** Consumes the adopted stream to its outcome, then posts the matching notification. */
    suspend fun run() {
        // firstOrNull stops collecting at the first settled state. A failing stream is logged and
        // then completes empty.
        val outcome =
            scoped.runStreams.observe(state, sessionId, state.runId)
                .catch { e ->
                    val tree = Timber.a
                    tree.n("Lumora Debug")
                    tree.l(e, "Lumora debug - agent watcher: stream failed, staying silent")
                }.firstOrNull { state ->
                    // Settled once the run waits for an answer or is neither processing nor streaming.
                    AgentQuestionParser.isAwaitingUserAnswer(state.messages) ||
                        !state.isProcessing && !state.isStreaming
                }
        // errorMessage is cleared whether or not an outcome arrived.
        scoped.errorMessage = null

        // A null outcome means the stream ended or failed before settling, so no notification is
        // shown.
        if (outcome == null) {
            val tree = Timber.a
            tree.n("Lumora Debug")
            tree.a("Lumora debug - agent watcher: stream ended without outcome")
            return
        }

        val messages: List<AgentMessage> = outcome.messages
        val tree = Timber.a
        tree.n("Lumora Debug")
        tree.a("Lumora debug - agent watcher: outcome gate=%s", AgentQuestionParser.isAwaitingUserAnswer(messages))
        val waiting = AgentQuestionParser.isAwaitingUserAnswer(messages)
        if (waiting) {
            scoped.repository.showNotification(AGENT_GATE_NOTIFICATION_ID, R.string.agent_notification_gate_opened, sessionId)
        } else {
            scoped.repository.showNotification(AGENT_FINISHED_NOTIFICATION_ID, R.string.agent_notification_run_finished, sessionId)
        }
    }
}
