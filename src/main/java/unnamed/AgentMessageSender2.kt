/*
 * Sends the content through the sender wrapped in safeCallSuspend, and its onSuccess step then
 * persists the same content through the history mapper.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseClient

class AgentMessageSender2(
	private val repository: AgentMessageSender,
	private val messageRepository: AgentHistoryMapper,
	private val sseClient: AgentSseClient,
	supportedLanguages: SupportedLanguages,
) {
	suspend fun sendMessage(content: String): Result2<Unit> = safeCallSuspend { repository.sendMessage(content) }
		.onSuccess { messageRepository.persistMessage(content) }
}
