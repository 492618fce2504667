/*
 * Resumes a pending job by running the turn use case with the message text on the view model's
 * dispatcher, and passes each event to handleTurnEvent with the message's item id. isSending is
 * cleared however the flow ends, including on error or cancellation.
 */
package unnamed

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

suspend fun resumePendingJob(viewModel: VideoModifierViewModel, jobId: String, message: ConversationMessage) {
    viewModel.turnUseCase.execute(jobId, message.text)
        .flowOn(viewModel.dispatcher)
        .onCompletion {  viewModel._uiState.update { it.copy(isSending = false) } }
        .collect { event ->
            viewModel.handleTurnEvent(event, message.itemId)
        }
}
