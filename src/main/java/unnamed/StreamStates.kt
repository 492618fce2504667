package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus

/** Rules on the agent transcript shared by the stream and the view model. */
object StreamStates {
    /** True while some message of the transcript is still being written or a tool still runs. */
    fun hasPendingWork(messages: List<AgentMessage>): Boolean =
        messages.any { it.status == AgentMessageStatus.STREAMING || it.status == AgentMessageStatus.WAITING }

    /**
     * Ends the run: nothing streams or waits any more, and unfinished messages are closed as done,
     * or as errors when [failed].
     */
    fun finishRun(state: AgentSessionState, workspace: String?, failed: Boolean): AgentSessionState {
        val end = if (failed) AgentMessageStatus.ERROR else AgentMessageStatus.DONE
        val messages = state.messages.map {
            if (it.status == AgentMessageStatus.STREAMING || it.status == AgentMessageStatus.WAITING) it.copy(status = end) else it
        }
        return state.copy(
            workspace = workspace,
            messages = messages,
            isStreaming = false,
            isAwaitingInput = false,
            errorKey = if (failed) "Assistant failed" else state.errorKey,
        )
    }
}
