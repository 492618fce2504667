/*
 * Turns each AgentUiState emission into notification posts and cancellations by comparing it with
 * flags saved on the view model from the previous emission: isInitialized holds the previous busy
 * flag and isRestoring the previous awaiting flag.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import androidx.core.app.NotificationManagerCompat
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AgentUiState
import unnamed.isAwaitingUserAnswer

internal class AgentNotificationCollector(
    private val agent: AgentViewModel,
) : FlowCollector<AgentUiState> {

    override suspend fun emit(value: AgentUiState) {
        val awaiting = value.messages.isAwaitingUserAnswer()
        val wasBusy = agent.isInitialized
        val nowBusy = value.isBusy
        // Posts the run-finished notification only when busy goes from true to false and no user
        // answer is awaited.
        if (wasBusy && !nowBusy && !awaiting) {
            agent.featureFlags.showAgentNotification(
                42722,
                R.string.agent_notification_run_finished,
                agent.state.sessionId,
            )
        }
        // Fires on every emission while awaiting, unless the previous emission was already
        // awaiting.
        if (awaiting && !agent.isRestoring) {
            agent.featureFlags.showAgentNotification(
                42721,
                R.string.agent_notification_gate_opened,
                agent.state.sessionId,
            )
        }
        // When the awaiting state ends, this clears the notification posted under the same id
        // above.
        if (agent.isRestoring && !awaiting) {
            NotificationManagerCompat
                .from(agent.featureFlags.getContext())
                .cancel(42721)
        }
        // At the start of a new busy period, the run-finished notification is cleared.
        if (nowBusy && !agent.isInitialized) {
            NotificationManagerCompat
                .from(agent.featureFlags.getContext())
                .cancel(42722)
        }
        // These writes must stay after every check, since the checks read the previous emission's
        // values.
        agent.isInitialized = nowBusy
        agent.isRestoring = awaiting
    }
}
