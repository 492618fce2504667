/*
 * Suspending call that cancels one run of a session through the agent run service and returns what
 * FlowObserver.awaitResult yields.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel

class CancelAndSettleCoroutine(
	private val viewModel: AgentViewModel,
	private val sessionId: String,
	private val runId: String,
) {
	suspend operator fun invoke(): Any? {
		val service = viewModel.runRepository.dataSource.service

		return FlowObserver.awaitResult(
			CancelRunBlock(service, null, sessionId, runId)
		)
	}
}
