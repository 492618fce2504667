/*
 * Sends the new session title through clock.updateTitle on the view model's dispatcher. It then
 * applies the returned title locally, or on failure restores the previous title and reports the
 * error.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

private suspend fun AgentViewModel.renameSessionContinuation(
    sessionId: String,
    optimistic: String,
    previous: String?
) {
    val after = withContext(dispatcher) {
        clock.updateTitle(sessionId, optimistic)
    }
    when (after) {
        is Either.Right -> renameSessionLocally(sessionId, after.value)

        is Either.Left -> {
            renameSessionLocally(sessionId, previous ?: "")
            handleError(after.value)
        }
    }
}
