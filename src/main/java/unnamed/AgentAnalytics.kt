package unnamed

import androidx.core.os.bundleOf

/** The agent chat's analytics events, each sent through [AnalyticsTracker] with the session id. */
class AgentAnalytics(val tracker: AnalyticsTracker) {
    private fun send(name: String, vararg params: Pair<String, Any?>) =
        tracker.sendEvent(bundleOf(*params), name)

    fun inputShown(options: Int, sessionId: String?, toolId: String) =
        send("agent_input_shown", "options" to options, "session_id" to sessionId, "tool_id" to toolId)

    fun approvalShown(sessionId: String?, toolId: String, kind: Any?) =
        send("agent_approval_shown", "session_id" to sessionId, "tool_id" to toolId, "kind" to kind?.toString())

    fun toolReplayed(trigger: ToolConfirmation, source: ReplaySource) =
        send("agent_tool_replayed", "session_id" to trigger.sessionId, "tool_id" to trigger.toolId,
            "action" to trigger.action, "source" to source.name.lowercase())

    fun toolDecision(trigger: ToolConfirmation, source: ReplaySource, decision: ApprovalDecision) =
        send("agent_tool_decision", "session_id" to trigger.sessionId, "tool_id" to trigger.toolId,
            "action" to trigger.action, "source" to source.name.lowercase(), "decision" to decision.name.lowercase())

    fun reference(sessionId: String?, mediaType: String, isLocal: Boolean) =
        send("agent_reference_added", "session_id" to sessionId, "media_type" to mediaType, "local" to isLocal)

    fun queued(queueSize: Int, sessionId: String?) =
        send("agent_message_queued", "queue_size" to queueSize, "session_id" to sessionId)

    fun dequeued(queueSize: Int, sessionId: String?, waitedMs: Long) =
        send("agent_message_dequeued", "queue_size" to queueSize, "session_id" to sessionId, "waited_ms" to waitedMs)

    fun costError(amount: Int, sessionId: String?, currency: String?) =
        send("agent_cost_error", "amount" to amount, "session_id" to sessionId, "currency" to currency)

    fun livenessLost(sessionId: String) = send("agent_liveness_lost", "session_id" to sessionId)

    fun sessionOpened(sessionId: String) = send("agent_session_opened", "session_id" to sessionId)

    fun modeChanged(sessionId: String?, mode: String) =
        send("agent_mode_changed", "session_id" to sessionId, "mode" to mode)

    fun modelChanged(sessionId: String?, modelId: String, previous: String?) =
        send("agent_model_changed", "session_id" to sessionId, "model" to modelId, "previous_model" to previous)

    fun resend(sessionId: String?) = send("agent_resend", "session_id" to sessionId)

    fun voiceRecordingStarted(sessionId: String?) = send("agent_voice_started", "session_id" to sessionId)

    fun creationDownloaded(creationId: String?, sessionId: String?, generator: String?, mediaType: String) =
        send("agent_creation_downloaded", "creation_id" to creationId, "session_id" to sessionId,
            "generator" to generator, "media_type" to mediaType)

    fun promptCopied(variantIndex: Int, variantsCount: Int, promptLength: Int, sessionId: String?, variantTitle: String) =
        send("agent_prompt_copied", "variant_index" to variantIndex, "variants_count" to variantsCount,
            "prompt_length" to promptLength, "session_id" to sessionId, "variant_title" to variantTitle)

    fun copy(length: Int, sessionId: String?) = send("agent_message_copied", "length" to length, "session_id" to sessionId)

    fun upgradePlansClicked(sessionId: String?, model: String?) =
        send("agent_upgrade_plans_clicked", "session_id" to sessionId, "model" to model)

    fun support(origin: String) = send("agent_support", "origin" to origin)

    fun cancel(sessionId: String?) = send("agent_cancel", "session_id" to sessionId)

    /** A conversation opened from the history list, by its position among the listed ones. */
    fun historyOpened(position: Int, fromSearch: Boolean) =
        send("agent_history_opened", "position" to position, "from_search" to fromSearch)

    /** Starts a new chat's events; nothing is sent. */
    fun reset() = Unit
}
