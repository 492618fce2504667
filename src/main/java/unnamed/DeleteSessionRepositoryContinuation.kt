package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel

/**
 * Deletion goes through the settings of createSessionUseCase rather than through a separate use
 * case.
 */
suspend fun DeleteSessionRepositoryContinuation(viewModel: AgentViewModel, sessionId: String) = viewModel.createSessionUseCase.settings.deleteSession(sessionId)
