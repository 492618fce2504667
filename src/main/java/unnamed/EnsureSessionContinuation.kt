/*
 * Creates a session through the agent view model's session repository.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel

private suspend fun AgentViewModel.ensureSession() = sessionRepository.createSession()
