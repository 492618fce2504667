/*
 * Builds send options from stored preferences and sends the message through the session store's
 * API. It returns sendMessage's result untyped.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.AgentOptions
import unnamed.Attachment

internal class DispatchResultCoroutine(
    private val agent: AgentViewModel,
    private val sessionId: String,
    private val clientId: String,
    private val wireText: String,
    private val forceCredits: Boolean,
    private val attachments: List<Attachment>,
) {
    suspend operator fun invoke(): Any {
        val session = agent.sessionStore.repository.api
        // The credits map holds only autoApproveCost, which is false when the preference is unset.
        val credits =
            mapOf(
                "autoApproveCost" to agent.preferences.prefs.getBoolean("auto_approve_cost", false),
            )
        // Mode falls back to "execute" and autonomy to "medium", whether the key is missing or
        // holds null. Model stays null when unset.
        val options =
            AgentOptions(
                mode = agent.preferences.prefs.getString("agent_mode", "execute") ?: "execute",
                autonomy = agent.preferences.prefs.getString("agent_autonomy", "medium") ?: "medium",
                model = agent.preferences.prefs.getString("agent_model", null),
            )
        return session.sendMessage(sessionId, clientId, wireText, credits, forceCredits, attachments, options)
    }
}
