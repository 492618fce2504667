/*
 * Declares agent action calls in continuation-passing form: each of the four methods takes its
 * arguments plus a continuation object and returns an untyped Any? result.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.PersistSnapshotCoroutine

interface AgentActionApi {

	fun getStep(
		actionId: String?,
		continuation: LoadSummariesContinuation
	): Any?

	fun sendMessage(
		message: String?,
		continuation: DeleteSessionContinuation2
	): Any?

	fun cancelAction(
		actionId: Int,
		continuation: AgentRoomLoadContinuation
	): Any?

	fun performAction(
		request: AgentSessionEntity?,
		continuation: PersistSnapshotCoroutine
	): Any?
}
